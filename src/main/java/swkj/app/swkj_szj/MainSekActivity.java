package swkj.app.swkj_szj;

import android.support.v4.app.Fragment;

import swkj.app.swkj_szj.ui.szj08.Szj08Fragment;

/** The reading screen opened on the last page (nav_szj08). */
public class MainSekActivity extends MainActivity {

    /**
     * Only the first page differs; MainActivity shows it on a fresh start.
     */
    @Override
    protected Fragment firstPage() {
        return new Szj08Fragment();
    }
}
