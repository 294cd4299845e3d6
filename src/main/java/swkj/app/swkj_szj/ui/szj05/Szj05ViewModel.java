/*
 * Puts a fixed caption into MutableLiveData in the constructor and exposes it as LiveData, so
 * observers can read it but never set it.
 */
package swkj.app.swkj_szj.ui.szj05;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj05ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj05ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("四书六经 第49页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
