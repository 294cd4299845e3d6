/*
 * Stores one page label when constructed; getText returns it as LiveData, so observers get it
 * right after subscribing.
 */
package swkj.app.swkj_szj.ui.szj01.szj0105;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0105ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0105ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("孝礼\\人文 第5页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
