// Stand-in for androidx.hilt.lifecycle.HiltViewModelFactory (hilt-lifecycle-viewmodel, not served):
// makes the ViewModels that have a ViewModelAssistedFactory (keyed by the ViewModel's class name) with
// their SavedStateHandle, and hands every other ViewModel to the delegate factory.
package androidx.hilt.lifecycle;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

/**
 * The ViewModel's canonical class name is looked up twice: create checks that the map contains it,
 * then the anonymous AbstractSavedStateViewModelFactory fetches the provider under it and passes
 * in a SavedStateHandle built from the owner and defaultArgs.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory delegateFactory;
    private final AbstractSavedStateViewModelFactory savedStateFactory;
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;

    public HiltViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
            @NonNull ViewModelProvider.Factory delegateFactory,
            @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        this.delegateFactory = delegateFactory;
        this.viewModelFactories = viewModelFactories;
        this.savedStateFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                    @NonNull SavedStateHandle handle) {
                return (T) HiltViewModelFactory.this.viewModelFactories.get(modelClass.getCanonicalName()).get().create(handle);
            }
        };
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return viewModelFactories.containsKey(modelClass.getCanonicalName())
                ? savedStateFactory.create(modelClass) : delegateFactory.create(modelClass);
    }
}
