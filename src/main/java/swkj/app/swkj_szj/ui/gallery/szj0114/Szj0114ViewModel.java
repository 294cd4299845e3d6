/*
 * Holds the caption "天文地理 第14页", set once in the constructor, which Szj0114Fragment observes
 * through read-only LiveData into text_szj0114.
 */
package swkj.app.swkj_szj.ui.gallery.szj0114;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0114ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0114ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("天文地理 第14页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
