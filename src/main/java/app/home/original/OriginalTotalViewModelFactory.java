/*
 * Builds OriginalTotalViewModel instances for Hilt's assisted view model creation, taking an ExApi
 * and an AuthPrefs from their providers.
 */
package app.home.original;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.data.AuthPrefs;
import com.kakao.playball.network.api.v1.ExApi;
import com.kakao.playball.ui.home.original.OriginalTotalViewModel;

public final class OriginalTotalViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<ExApi> exApi;

    public final Provider<AuthPrefs> storage;

    public OriginalTotalViewModelFactory(Provider<ExApi> exApi, Provider<AuthPrefs> storage) {
        this.exApi = exApi;
        this.storage = storage;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The providers are read on each create call rather than in the constructor, so each view
        // model gets whatever instances the providers supply at that moment.
        return new OriginalTotalViewModel(this.exApi.get(), this.storage.get());
    }

}
