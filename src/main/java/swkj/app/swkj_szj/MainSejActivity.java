package swkj.app.swkj_szj;

import android.support.v4.app.Fragment;

import swkj.app.swkj_szj.ui.szj07.szj0212.Szj0212Fragment;

/** The reading screen opened on the 名人事迹 section (nav_szj07). */
public class MainSejActivity extends MainActivity {

    /**
     * Only the first page differs; MainActivity shows it on a fresh start.
     */
    @Override
    protected Fragment firstPage() {
        return new Szj0212Fragment();
    }
}
