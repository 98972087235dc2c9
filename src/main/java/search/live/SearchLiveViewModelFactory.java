/*
 * Creates a SearchLiveViewModel on every create call, taking a SearchApi from the provider each
 * time. The SavedStateHandle is not passed on, so ViewModels built here get no saved state.
 */
package search.live;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.network.api.v1.SearchApi;
import com.kakao.playball.ui.search.live.SearchLiveViewModel;

import javax.inject.Provider;

public final class SearchLiveViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Held as a Provider so that the SearchApi is fetched when create runs, not when the factory
     * is built.
     */
    public final Provider<SearchApi> searchApiProvider;

    public SearchLiveViewModelFactory(Provider<SearchApi> searchApiProvider) {
        this.searchApiProvider = searchApiProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle extras) {
        return new SearchLiveViewModel(this.searchApiProvider.get());
    }
}
