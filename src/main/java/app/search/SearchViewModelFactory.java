package app.search;

import c2.r.c0;
import c2.r.y;

import app.analytics.tracking.CompositeTracker;
import app.data.search.SearchHistoryDao;
import app.data2.SettingPrefs;

import com.kakao.playball.ui.search.SearchViewModel;

/**
 * The providers are queried on each a() call, not at construction. Every call returns a new
 * SearchViewModel built from whatever the three providers return at that moment.
 */
public final class SearchViewModelFactory implements c2.o.a.b {

    public final g2.a.a<SearchHistoryDao> repositoryProvider;
    public final g2.a.a<SettingPrefs> cacheProvider;
    public final g2.a.a<CompositeTracker> trackerProvider;

    public SearchViewModelFactory(
            g2.a.a<SearchHistoryDao> repositoryProvider,
            g2.a.a<SettingPrefs> cacheProvider,
            g2.a.a<CompositeTracker> trackerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public c0 a(y handle) {
        return new SearchViewModel(
                repositoryProvider.get(),
                cacheProvider.get(),
                trackerProvider.get()
        );
    }
}
