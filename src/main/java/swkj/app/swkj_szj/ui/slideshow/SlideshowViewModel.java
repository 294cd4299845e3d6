/*
 * Holds the section's first page label in a MutableLiveData set once by the constructor, read
 * through getText as LiveData.
 */
package swkj.app.swkj_szj.ui.slideshow;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SlideshowViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("常识 第25页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
