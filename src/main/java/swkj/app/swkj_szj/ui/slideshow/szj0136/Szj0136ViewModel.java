/*
 * Stores one page label in MutableLiveData when constructed and returns it through getText typed
 * as read-only LiveData.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0136;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0136ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0136ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("常识 第36页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
