/*
 * Holds a caption set once in the constructor and hands it out as read-only LiveData; the doubled
 * backslash is one Java-escaped backslash.
 */
package swkj.app.swkj_szj.ui.szj01.szj0110;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0110ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0110ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("孝礼\\人文 第10页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
