package app.search.list.fragment;

import c2.r.c0;
import c2.r.y;

import com.kakao.playball.network.api.v1.SearchApi;
import com.kakao.playball.ui.search.channel.SearchChannelViewModel;

/**
 * Asks searchApiProvider for a SearchApi on every a() call and returns a new
 * SearchChannelViewModel each time.
 */
public final class SearchChannelViewModelFactory implements c2.o.a.b {
    public final g2.a.a<SearchApi> searchApiProvider;

    public SearchChannelViewModelFactory(g2.a.a<SearchApi> searchApiProvider) {
        this.searchApiProvider = searchApiProvider;
    }

    @Override
    public c0 a(y handle) {
        return new SearchChannelViewModel(
                searchApiProvider.get()
        );
    }
}
