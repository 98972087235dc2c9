/*
 * Builds BroadcastSettingViewModel instances through the assisted factory interface, taking a
 * ChannelApi from the injected provider each time one is created.
 */
package app.broadcast.setting.dialog;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.kakao.playball.network.api.v1.ChannelApi;
import com.kakao.playball.ui.camera.setting.dialog.BroadcastSettingViewModel;

import javax.inject.Provider;

public final class BroadcastSettingViewModelFactory implements ViewModelAssistedFactory<BroadcastSettingViewModel> {
    public final Provider<ChannelApi> apiProvider;

    public BroadcastSettingViewModelFactory(Provider<ChannelApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public BroadcastSettingViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is ignored, and each call asks the provider again, so every view
        // model gets whatever API instance the provider yields at that moment.
        return new BroadcastSettingViewModel(apiProvider.get());
    }
}
