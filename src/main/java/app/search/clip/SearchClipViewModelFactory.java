/*
 * Assisted view-model factory: each create() call asks the provider for a search API and builds a
 * new SearchClipViewModel with it. The saved-state handle is ignored.
 */
package app.search.clip;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.network.api.v1.SearchApi;
import com.kakao.playball.ui.search.clip.SearchClipViewModel;

import javax.inject.Provider;

public final class SearchClipViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Queried on each create(), not at construction.
     */
    public final Provider<SearchApi> searchApiProvider;

    public SearchClipViewModelFactory(Provider<SearchApi> provider) {
        searchApiProvider = provider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new SearchClipViewModel(searchApiProvider.get());
    }
}
