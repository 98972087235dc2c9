/*
 * When an ad or donation toggle request fails, turns both the ad and donation switches off and
 * stores 0 in both settings for this channel. This keeps the switches and the saved values in
 * agreement. The channel given at construction decides which settings are reset.
 */
package app.broadcast.setting.dialog;

import com.kakao.playball.domain.model.channel.Channel;

import app.databinding.ChannelSettingBinding;

public final class ToggleErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    public final BroadcastSettingDialog owner;
    public final Channel channel;

    @Override
    public void accept(Throwable throwable) {
        ChannelSettingBinding binding = this.owner.binding;
        binding.switchEnableAd.setChecked(false);
        this.owner.getSettingPref().adSetting(channel.getId()).set(0);
        binding.switchEnableDonation.setChecked(false);
        this.owner.getSettingPref().donation(channel.getId()).set(0);
    }

    public ToggleErrorHandler(BroadcastSettingDialog broadcastSettingDialog, Channel channel) {
        this.owner = broadcastSettingDialog;
        this.channel = channel;
    }
}
