package swkj.app.swkj_szj;

import android.support.v4.app.Fragment;

import swkj.app.swkj_szj.ui.appJSFragment;

/** The reading screen opened on the unlock page. */
public class MainRdActivity extends MainActivity {

    /**
     * Opens straight on the unlock page, without setting swkjszj_from.
     */
    @Override
    protected Fragment firstPage() {
        return new appJSFragment();
    }
}
