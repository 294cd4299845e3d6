package swkj.app.swkj_szj;

import android.support.v4.app.Fragment;

import swkj.app.swkj_szj.ui.szj04.Szj04Fragment;

/** The reading screen opened on the 蒙学 section (nav_szj04). */
public class MainSegActivity extends MainActivity {

    /**
     * Only the first page differs; MainActivity shows it on a fresh start.
     */
    @Override
    protected Fragment firstPage() {
        return new Szj04Fragment();
    }
}
