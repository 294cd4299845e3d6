/*
 * Holds the home page label in a MutableLiveData set once in the constructor and returns it
 * through getText as read-only LiveData.
 */
package swkj.app.swkj_szj.ui.home;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public HomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("《三字经》首页 第1页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
