/*
 * Holds the caption "天文地理 第13页", set once in the constructor and exposed read-only as LiveData
 * that GalleryFragment observes into text_gallery.
 */
package swkj.app.swkj_szj.ui.gallery;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public GalleryViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("天文地理 第13页");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
