/*
 * Keeps page 72's fixed caption in a LiveData set once by the constructor; getText hands it out
 * typed as LiveData, without a setter.
 */
package swkj.app.swkj_szj.ui.szj06.szj0172;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0172ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0172ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("古近史 第72页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
