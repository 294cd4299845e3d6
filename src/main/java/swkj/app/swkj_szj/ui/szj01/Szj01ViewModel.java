/*
 * Holds the second page's label in MutableLiveData from construction and exposes it read-only
 * through getText.
 */
package swkj.app.swkj_szj.ui.szj01;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj01ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj01ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("孝礼\\人文 第2页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
