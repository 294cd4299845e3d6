package swkj.app.swkj_szj;

import android.support.v4.app.Fragment;

import swkj.app.swkj_szj.ui.szj06.Szj06Fragment;

/** The reading screen opened on the 古近史 section (nav_szj06). */
public class MainSeiActivity extends MainActivity {

    /**
     * Only the first page differs; MainActivity shows it on a fresh start.
     */
    @Override
    protected Fragment firstPage() {
        return new Szj06Fragment();
    }
}
