/*
 * Places its caption into LiveData when constructed; getText gives every caller the same read-only
 * instance.
 */
package swkj.app.swkj_szj.ui.szj06.szj0166;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0166ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0166ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("古近史 第66页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
