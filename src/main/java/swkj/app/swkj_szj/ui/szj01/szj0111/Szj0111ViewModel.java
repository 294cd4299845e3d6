/*
 * Supplies a constructor-set caption as read-only LiveData; in the literal, the escaped backslash
 * yields a single backslash in the displayed text.
 */
package swkj.app.swkj_szj.ui.szj01.szj0111;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0111ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0111ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("孝礼\\人文 第11页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
