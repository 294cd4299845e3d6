package swkj.app.swkj_szj;

import android.support.v4.app.Fragment;

import swkj.app.swkj_szj.ui.szj05.Szj05Fragment;

/** The reading screen opened on the 四书六经 section (nav_szj05). */
public class MainSehActivity extends MainActivity {

    /**
     * Only the first page differs; MainActivity shows it on a fresh start.
     */
    @Override
    protected Fragment firstPage() {
        return new Szj05Fragment();
    }
}
