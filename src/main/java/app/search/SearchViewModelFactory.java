/*
 * Builds the search screen's view model for Hilt's assisted view model factory, taking a history
 * store, settings and an analytics tracker from injected providers. Each create call asks every
 * provider for get again, so whether instances are shared depends on how those providers are
 * scoped. The SavedStateHandle argument is not passed on.
 */
package app.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import app.analytics.tracking.CompositeTracker;
import app.data.search.SearchHistoryDao;
import app.data.SettingPrefs;

import com.kakao.playball.ui.search.SearchViewModel;

public final class SearchViewModelFactory implements androidx.hilt.lifecycle.ViewModelAssistedFactory {

    public final javax.inject.Provider<SearchHistoryDao> repositoryProvider;
    public final javax.inject.Provider<SettingPrefs> cacheProvider;
    public final javax.inject.Provider<CompositeTracker> trackerProvider;

    public SearchViewModelFactory(
            javax.inject.Provider<SearchHistoryDao> repositoryProvider,
            javax.inject.Provider<SettingPrefs> cacheProvider,
            javax.inject.Provider<CompositeTracker> trackerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Argument order must match the view model constructor: history store, settings, then
        // tracker.
        return new SearchViewModel(
                repositoryProvider.get(),
                cacheProvider.get(),
                trackerProvider.get()
        );
    }
}
