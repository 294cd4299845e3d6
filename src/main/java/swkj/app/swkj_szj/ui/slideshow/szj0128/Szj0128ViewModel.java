/*
 * Keeps one constant page label in MutableLiveData, set in the constructor and exposed read-only
 * by getText to observers.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0128;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0128ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0128ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("常识 第28页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
