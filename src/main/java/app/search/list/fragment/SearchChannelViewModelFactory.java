/*
 * Hilt assisted factory that builds a SearchChannelViewModel from the search API provider on each
 * create call, ignoring the saved state handle.
 */
package app.search.list.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.kakao.playball.network.api.v1.SearchApi;
import com.kakao.playball.ui.search.channel.SearchChannelViewModel;

public final class SearchChannelViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory {
    public final javax.inject.Provider<SearchApi> searchApiProvider;

    public SearchChannelViewModelFactory(javax.inject.Provider<SearchApi> searchApiProvider) {
        this.searchApiProvider = searchApiProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The provider is asked again on every create, so sharing of the API instance follows the
        // provider's own scope.
        return new SearchChannelViewModel(
                searchApiProvider.get()
        );
    }
}
