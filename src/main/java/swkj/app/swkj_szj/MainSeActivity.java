package swkj.app.swkj_szj;

import android.support.v4.app.Fragment;

import swkj.app.swkj_szj.ui.szj01.szj0103.Szj0103Fragment;

/** The reading screen opened on the 孝礼\人文 section (nav_szj0103). */
public class MainSeActivity extends MainActivity {

    /**
     * Only the first page differs; MainActivity shows it on a fresh start.
     */
    @Override
    protected Fragment firstPage() {
        return new Szj0103Fragment();
    }
}
