package app.home.original;

import c2.r.c0;
import c2.r.y;

import app.data2.AuthPrefs;
import com.kakao.playball.network.api.v1.ExApi;
import com.kakao.playball.ui.home.original.OriginalTotalViewModel;

public final class OriginalTotalViewModelFactory implements c2.o.a.b {

    public final g2.a.a<ExApi> exApi;

    public final g2.a.a<AuthPrefs> storage;

    public OriginalTotalViewModelFactory(g2.a.a<ExApi> exApi, g2.a.a<AuthPrefs> storage) {
        this.exApi = exApi;
        this.storage = storage;
    }

    /**
     * Each call reads both providers again and ignores handle, giving one new view model per call.
     */
    @Override
    public c0 a(y handle) {
        return new OriginalTotalViewModel(this.exApi.get(), this.storage.get());
    }

}
