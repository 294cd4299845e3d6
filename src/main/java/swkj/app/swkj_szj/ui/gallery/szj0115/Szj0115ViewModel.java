/*
 * Holds the fixed caption "天文地理 第15页", set in the constructor and handed out as read-only
 * LiveData, so observers cannot change it.
 */
package swkj.app.swkj_szj.ui.gallery.szj0115;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0115ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0115ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("天文地理 第15页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
