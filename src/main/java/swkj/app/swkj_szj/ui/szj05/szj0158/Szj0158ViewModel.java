/*
 * Supplies one constructor-set caption as LiveData; the mutable field stays private, so only this
 * class could ever update it.
 */
package swkj.app.swkj_szj.ui.szj05.szj0158;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0158ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0158ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("四书六经 第58页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
