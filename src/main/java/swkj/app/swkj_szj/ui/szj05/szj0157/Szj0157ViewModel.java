/*
 * Keeps a caption fixed at construction inside MutableLiveData, returned as LiveData so the value
 * cannot be changed from outside.
 */
package swkj.app.swkj_szj.ui.szj05.szj0157;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0157ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0157ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("四书六经 第57页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
