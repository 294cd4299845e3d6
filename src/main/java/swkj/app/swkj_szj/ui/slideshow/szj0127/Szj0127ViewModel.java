/*
 * Supplies this page's fixed label: the constructor sets it in MutableLiveData, and getText
 * returns it as read-only LiveData.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0127;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0127ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0127ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("常识 第27页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
