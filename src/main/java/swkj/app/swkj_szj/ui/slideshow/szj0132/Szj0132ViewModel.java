/*
 * Wraps a single fixed page label in MutableLiveData at construction and exposes it read-only
 * through getText.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0132;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0132ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0132ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("常识 第32页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
