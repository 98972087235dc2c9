package app.broadcast.setting.dialog;

import com.kakao.playball.domain.model.channel.Channel;

import app.databinding.ChannelSettingBinding;

/**
 * Reverts both switches to unchecked and resets both stored preferences for this channel to 0, so
 * screen and saved state agree after a failure.
 */
public final class ToggleErrorHandler implements f2.a.s.b {
    public final BroadcastSettingDialog owner;
    public final Channel channel;

    @Override
    public void d(Object throwable) {
        ChannelSettingBinding binding = this.owner.binding;
        binding.toggleA.setChecked(false);
        this.owner.getSettingPref().toggleAPref(channel.getId()).set(0);
        binding.toggleB.setChecked(false);
        this.owner.getSettingPref().toggleBPref(channel.getId()).set(0);
    }

    public ToggleErrorHandler(BroadcastSettingDialog broadcastSettingDialog, Channel channel) {
        this.owner = broadcastSettingDialog;
        this.channel = channel;
    }
}
