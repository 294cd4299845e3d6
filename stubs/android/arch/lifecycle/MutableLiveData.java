// Stand-in for android.arch.lifecycle.MutableLiveData (android.arch.lifecycle:livedata-core, not
// served): a LiveData whose value anyone holding it may set.
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
