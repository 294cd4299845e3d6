/*
 * Exposes a single fixed caption as read-only LiveData, set once when the ViewModel is constructed
 * and never changed afterwards.
 */
package swkj.app.swkj_szj.ui.szj04.szj0145;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0145ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0145ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("蒙学 第45页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
