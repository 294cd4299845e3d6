/*
 * Backs Szj0144Fragment, whose observer copies this constructor-set caption into its TextView once
 * the view is active.
 */
package swkj.app.swkj_szj.ui.szj04.szj0144;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0144ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0144ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("蒙学 第44页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
