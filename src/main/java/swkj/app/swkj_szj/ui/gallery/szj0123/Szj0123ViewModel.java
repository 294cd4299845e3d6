/*
 * Provides a single constant page label: the constructor stores it in MutableLiveData, and getText
 * returns that holder typed as read-only LiveData.
 */
package swkj.app.swkj_szj.ui.gallery.szj0123;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0123ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0123ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("天文地理 第23页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
