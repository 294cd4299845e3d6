// Stand-in for android.arch.lifecycle.ViewModel (android.arch.lifecycle:viewmodel, not served):
// a page's data holder, kept by a ViewModelStore until its owner is gone for good.
package android.arch.lifecycle;

public abstract class ViewModel {

    /** Called when the store that keeps this model is cleared. */
    protected void onCleared() {
    }
}
