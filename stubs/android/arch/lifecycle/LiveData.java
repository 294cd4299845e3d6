// Stand-in for android.arch.lifecycle.LiveData (android.arch.lifecycle:livedata-core, not served):
// a value whose observers hear of it while their owner is at least STARTED, and are removed when
// their owner is DESTROYED.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {

    private final Map<Observer<T>, Binding> observers = new LinkedHashMap<>();
    private T value;
    private int version = -1;

    /**
     * The library's LiveData throws IllegalArgumentException when an observer already bound to a
     * different owner is added again; this stub silently ignores any repeat and makes no
     * main-thread check.
     */
    public void observe(LifecycleOwner owner, Observer<T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED
                || observers.containsKey(observer)) {
            return;
        }
        Binding binding = new Binding(owner, observer);
        observers.put(observer, binding);
        owner.getLifecycle().addObserver(binding);
    }

    public void removeObserver(Observer<T> observer) {
        Binding binding = observers.remove(observer);
        if (binding != null) {
            binding.owner.getLifecycle().removeObserver(binding);
        }
    }

    public T getValue() {
        return value;
    }

    protected void setValue(T value) {
        this.value = value;
        version++;
        for (Binding binding : new ArrayList<>(observers.values())) {
            binding.dispatch();
        }
    }

    private class Binding implements GenericLifecycleObserver {

        final LifecycleOwner owner;
        final Observer<T> observer;
        int seenVersion = -1;

        Binding(LifecycleOwner owner, Observer<T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            } else {
                dispatch();
            }
        }

        void dispatch() {
            if (seenVersion < version
                    && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                seenVersion = version;
                observer.onChanged(value);
            }
        }
    }
}
