/*
 * Keeps page 88's fixed caption in a LiveData set once by the constructor; getText hands it out
 * typed as LiveData, without a setter.
 */
package swkj.app.swkj_szj.ui.szj06.szj0188;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0188ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0188ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("古近史 第88页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
