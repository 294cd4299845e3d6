/*
 * Stores a fixed caption in a MutableLiveData at construction and exposes it as LiveData, so a
 * fragment can observe it but not change it.
 */
package swkj.app.swkj_szj.ui.szj04;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj04ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj04ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("蒙学 第37页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
