/*
 * Holds a fixed page label assigned in the constructor and exposes it as LiveData, which sends it
 * to observers on subscription.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0135;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0135ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0135ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("常识 第35页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
