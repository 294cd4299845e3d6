/*
 * Keeps page 119's fixed caption in a LiveData set once by the constructor; getText hands it out
 * typed as LiveData, without a setter.
 */
package swkj.app.swkj_szj.ui.szj07.szj0219;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0219ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0219ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("名人事迹 第119页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
