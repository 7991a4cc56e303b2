// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's HiltViewModelFactory (not served): the
// ViewModelProvider.Factory of a SavedStateRegistryOwner (an activity or fragment, with its default
// arguments) that makes a view model through the ViewModelAssistedFactory mapped to its class name,
// handing it the view model's SavedStateHandle, and leaves any other class to the delegate factory.
package androidx.hilt.lifecycle;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory delegateFactory;
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;
    private final AbstractSavedStateViewModelFactory hiltFactory;

    public HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs,
            ViewModelProvider.Factory delegateFactory,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        this.delegateFactory = delegateFactory;
        this.viewModelFactories = viewModelFactories;
        this.hiltFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                return (T) viewModelFactories.get(modelClass.getName()).get().create(handle);
            }
        };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (viewModelFactories.containsKey(modelClass.getName())) {
            return hiltFactory.create(modelClass);
        }
        return delegateFactory.create(modelClass);
    }
}
