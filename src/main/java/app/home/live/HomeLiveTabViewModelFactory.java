/*
 * Builds a HomeLiveTabViewModel for the Hilt assisted-factory mechanism, pulling an ExApi and a
 * SettingPrefs from their providers each time create runs rather than when the factory is built.
 * The SavedStateHandle passed to create is not handed on to the view model.
 */
package app.home.live;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.SettingPrefs;

import com.kakao.playball.network.api.v1.ExApi;
import com.kakao.playball.ui.home.live.HomeLiveTabViewModel;

import javax.inject.Provider;

/**
 * The constructor takes the API provider first, but the view model receives the API first too, so
 * the argument order matches at both ends.
 */
public final class HomeLiveTabViewModelFactory implements ViewModelAssistedFactory<HomeLiveTabViewModel> {
    public final Provider<SettingPrefs> dataSourceProvider;
    public final Provider<ExApi> exApiProvider;

    public HomeLiveTabViewModelFactory(Provider<ExApi> exApiProvider, Provider<SettingPrefs> dataSourceProvider) {
        this.exApiProvider = exApiProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public HomeLiveTabViewModel create(SavedStateHandle handle) {
        return new HomeLiveTabViewModel(this.exApiProvider.get(), this.dataSourceProvider.get());
    }
}
