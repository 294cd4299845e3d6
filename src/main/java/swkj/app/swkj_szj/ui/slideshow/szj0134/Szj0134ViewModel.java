/*
 * Supplies one constant page label: set in the constructor and returned through getText as
 * read-only LiveData.
 */
package swkj.app.swkj_szj.ui.slideshow.szj0134;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class Szj0134ViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public Szj0134ViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("常识 第34页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
