/*
 * Keeps the closing page's fixed caption in a LiveData set once by the constructor; getText
 * returns it typed as LiveData, without a setter.
 */
package swkj.app.swkj_szj.ui.szj08;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj08ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj08ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("《三字经》尾页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
