/*
 * Creates a SearchTotalViewModel on every create call, taking a SearchApi from the provider each
 * time. The SavedStateHandle is dropped, so ViewModels built here receive no saved state.
 */
package search.total;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.network.api.v1.SearchApi;
import com.kakao.playball.ui.search.total.SearchTotalViewModel;

import javax.inject.Provider;

public final class SearchTotalViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Held as a Provider so that each create call obtains the SearchApi at that moment rather than
     * at factory construction.
     */
    public final Provider<SearchApi> searchApiProvider;

    public SearchTotalViewModelFactory(Provider<SearchApi> searchApiProvider) {
        this.searchApiProvider = searchApiProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle extras) {
        return new SearchTotalViewModel(this.searchApiProvider.get());
    }
}
