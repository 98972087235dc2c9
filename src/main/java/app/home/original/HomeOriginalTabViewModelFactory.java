/*
 * Builds HomeOriginalTabViewModel for Hilt's assisted view-model factory. create takes one value
 * from each of the three providers and passes them to the view model's constructor in api,
 * scheduler, prefs order.
 */
package app.home.original;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.network.api.v1.ExApi;
import com.kakao.playball.ui.home.original.HomeOriginalTabViewModel;

import app.data.AuthPrefs;

import javax.inject.Provider;

public final class HomeOriginalTabViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<ExApi> exApiProvider;
    public final Provider<io.reactivex.Scheduler> scopeProvider;
    public final Provider<AuthPrefs> configProvider;

    public HomeOriginalTabViewModelFactory(Provider<ExApi> exApiProvider, Provider<io.reactivex.Scheduler> scopeProvider, Provider<AuthPrefs> configProvider) {
        this.exApiProvider = exApiProvider;
        this.scopeProvider = scopeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each create call asks the providers anew, so the view model gets whatever instances
        // their bindings yield at that moment.
        return new HomeOriginalTabViewModel(this.exApiProvider.get(), this.scopeProvider.get(), this.configProvider.get());
    }
}
