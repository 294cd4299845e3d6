/*
 * Initialises a caption once in the constructor and hands it to observers as read-only LiveData
 * through getText on every call.
 */
package swkj.app.swkj_szj.ui.szj05.szj0159;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0159ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0159ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("四书六经 第59页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
