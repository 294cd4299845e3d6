// Stand-in for android.arch.lifecycle.ViewModelProvider (android.arch.lifecycle:viewmodel, not
// served): hands out one ViewModel per class from a store, making it with a factory on first use.
package android.arch.lifecycle;

import android.app.Application;

public class ViewModelProvider {

    private static final String DEFAULT_KEY = "android.arch.lifecycle.ViewModelProvider.DefaultKey";

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    /** Makes models through their no-argument constructor. */
    public static class AndroidViewModelFactory implements Factory {

        private static AndroidViewModelFactory instance;

        public static AndroidViewModelFactory getInstance(Application application) {
            if (instance == null) {
                instance = new AndroidViewModelFactory(application);
            }
            return instance;
        }

        public AndroidViewModelFactory(Application application) {
        }

        /**
         * The application passed in is ignored here, whereas the library's factory builds
         * AndroidViewModel subclasses through their Application constructor; this stub always
         * calls the no-argument constructor.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = DEFAULT_KEY + ":" + modelClass.getCanonicalName();
        ViewModel model = store.get(key);
        if (modelClass.isInstance(model)) {
            return (T) model;
        }
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
