/*
 * Stores a fixed page label at construction and returns it as LiveData from getText, so observers
 * get it right after subscribing.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0129;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0129ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0129ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("常识 第29页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
