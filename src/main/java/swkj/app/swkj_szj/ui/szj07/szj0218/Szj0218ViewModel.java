/*
 * Keeps page 118's fixed caption in a LiveData set once by the constructor; getText hands it out
 * typed as LiveData, without a setter.
 */
package swkj.app.swkj_szj.ui.szj07.szj0218;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0218ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0218ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("名人事迹 第118页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
