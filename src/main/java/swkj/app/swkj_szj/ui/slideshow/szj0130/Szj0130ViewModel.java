/*
 * Holds one page label set by the constructor; getText hands out the holder typed as LiveData so
 * callers cannot change it.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0130;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0130ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0130ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("常识 第30页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
