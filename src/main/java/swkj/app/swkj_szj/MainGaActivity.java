package swkj.app.swkj_szj;

import android.support.v4.app.Fragment;

import swkj.app.swkj_szj.ui.gallery.GalleryFragment;

/** The reading screen opened on the 天文地理 section (nav_gallery). */
public class MainGaActivity extends MainActivity {

    /**
     * Opens on page 13, which sends a locked app on to the unlock page.
     */
    @Override
    protected Fragment firstPage() {
        return new GalleryFragment();
    }
}
