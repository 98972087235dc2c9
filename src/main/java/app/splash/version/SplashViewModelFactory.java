/*
 * Assisted factory that builds a SplashViewModel from a VarApi and SettingPrefs. Both are taken
 * from their providers on each create call.
 */
package app.splash.version;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.network.api.v1.VarApi;
import com.kakao.playball.ui.splash.SplashViewModel;

import app.data.SettingPrefs;

import javax.inject.Provider;

public final class SplashViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<VarApi> varApiProvider;
    public final Provider<SettingPrefs> repositoryProvider;

    public SplashViewModelFactory(Provider<VarApi> varApiProvider, Provider<SettingPrefs> repositoryProvider) {
        this.varApiProvider = varApiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The providers are resolved on each call, so each view model gets whatever instance they
        // hand out then; the SavedStateHandle is not passed on.
        return new SplashViewModel(this.varApiProvider.get(), this.repositoryProvider.get());
    }
}
