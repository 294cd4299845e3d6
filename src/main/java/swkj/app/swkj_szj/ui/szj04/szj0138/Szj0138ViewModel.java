/*
 * Holds one caption, set synchronously in the constructor, and returns it as LiveData so observers
 * receive it as soon as they become active.
 */
package swkj.app.swkj_szj.ui.szj04.szj0138;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0138ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0138ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("蒙学 第38页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
