/*
 * Keeps page 74's fixed caption in a LiveData set once by the constructor; getText hands it out
 * typed as LiveData, without a setter.
 */
package swkj.app.swkj_szj.ui.szj06.szj0174;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0174ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0174ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("古近史 第74页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
