package swkj.app.swkj_szj;

import android.support.v4.app.Fragment;

import swkj.app.swkj_szj.ui.slideshow.SlideshowFragment;

/** The reading screen opened on the 常识 section (nav_slideshow). */
public class MainSefActivity extends MainActivity {

    /**
     * Only the first page differs; MainActivity shows it on a fresh start.
     */
    @Override
    protected Fragment firstPage() {
        return new SlideshowFragment();
    }
}
