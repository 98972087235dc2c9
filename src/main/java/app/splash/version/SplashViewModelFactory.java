package app.splash.version;

import c2.r.c0;
import c2.r.y;

import com.kakao.playball.network.api.v1.VarApi;
import com.kakao.playball.ui.splash.SplashViewModel;

import app.data2.SettingPrefs;

public final class SplashViewModelFactory implements c2.o.a.b {
    public final g2.a.a<VarApi> varApiProvider;
    public final g2.a.a<SettingPrefs> repositoryProvider;

    public SplashViewModelFactory(g2.a.a<VarApi> varApiProvider, g2.a.a<SettingPrefs> repositoryProvider) {
        this.varApiProvider = varApiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Both providers are queried on every call, so each view model gets what they return at that
     * moment.
     */
    @Override
    public c0 a(y handle) {
        return new SplashViewModel(this.varApiProvider.get(), this.repositoryProvider.get());
    }
}
