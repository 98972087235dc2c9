/*
 * Builds FanRankViewModel for assisted creation. Each view model pairs the SavedStateHandle passed
 * to create with a LiveLinkApiHolder taken from an injected provider.
 */
package app.player.fanrank;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.provider.user.LiveLinkApiHolder;

import com.kakao.playball.ui.player.live.rank.fan.FanRankViewModel;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class FanRankViewModelFactory implements ViewModelAssistedFactory<FanRankViewModel> {

    /**
     * Read on every create, so each view model gets whatever the provider returns at that moment.
     */
    public final Provider<LiveLinkApiHolder> repositoryProvider;

    public FanRankViewModelFactory(Provider<LiveLinkApiHolder> liveLinkApiHolderProvider) {
        this.repositoryProvider = liveLinkApiHolderProvider;
    }

    @NotNull
    @Override
    public FanRankViewModel create(@NotNull SavedStateHandle handle) {
        return new FanRankViewModel(this.repositoryProvider.get(), handle);
    }
}
