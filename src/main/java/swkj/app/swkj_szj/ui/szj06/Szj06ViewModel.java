/*
 * Backs Szj06Fragment, supplying the caption that its observer writes into the text view; the
 * value is set once in the constructor.
 */
package swkj.app.swkj_szj.ui.szj06;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj06ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj06ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("古近史 第61页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
