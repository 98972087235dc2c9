/*
 * Builds PlayerViewModel instances for the assisted ViewModel factory mechanism. The two
 * preference dependencies are held as Providers and resolved inside create.
 */
package app.nextvideo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.ui.viewmodel.PlayerViewModel;

import javax.inject.Provider;

import app.data.AuthPrefs;
import app.data.SettingPrefs;

public final class PlayerViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<AuthPrefs> authPrefs;
    public final Provider<SettingPrefs> settingPrefs;

    public PlayerViewModelFactory(Provider<AuthPrefs> authPrefs, Provider<SettingPrefs> settingPrefs) {
        this.authPrefs = authPrefs;
        this.settingPrefs = settingPrefs;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Both providers are queried on each create call. The SavedStateHandle is ignored because
        // PlayerViewModel takes only the two preference objects.
        return new PlayerViewModel(this.authPrefs.get(), this.settingPrefs.get());
    }
}
