/*
 * Keeps this page's label in MutableLiveData from construction on; getText returns it as LiveData
 * for observers to read.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0133;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0133ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0133ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("常识 第33页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
