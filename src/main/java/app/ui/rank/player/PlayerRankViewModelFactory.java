/*
 * Builds PlayerRankViewModel from the SavedStateHandle it is given and a LiveLinkApiHolder taken
 * from a provider. It implements the assisted-factory interface, so the handle arrives at creation
 * time while the holder comes from injection.
 */
package app.ui.rank.player;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.ui.player.live.rank.player.PlayerRankViewModel;

import app.provider.user.LiveLinkApiHolder;

import javax.inject.Provider;

public final class PlayerRankViewModelFactory implements ViewModelAssistedFactory<ViewModel> {

    public final Provider<LiveLinkApiHolder> repositoryProvider;

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // repositoryProvider.get() runs on every create, so each view model gets whatever instance
        // the provider yields at that moment.
        return new PlayerRankViewModel(
                repositoryProvider.get(),
                handle);
    }

    public PlayerRankViewModelFactory(Provider<LiveLinkApiHolder> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

}
