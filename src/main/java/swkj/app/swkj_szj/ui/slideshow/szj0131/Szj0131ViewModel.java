/*
 * Provides a constant page label through LiveData, set once in the constructor and delivered to
 * each observer as it subscribes.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0131;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0131ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0131ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("常识 第31页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
