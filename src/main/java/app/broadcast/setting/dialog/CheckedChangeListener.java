/*
 * Shows or hides the fields that depend on a broadcast setting dialog's toggles, reading the
 * dialog's binding, channel and portrait-start flag at each change. The clip-upload and donation
 * toggles act only while that flag is set, while the password toggle acts in every case.
 */
package app.broadcast.setting.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import app.databinding.ChannelSettingBinding;
import app.util.UiUtils;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;

import java.util.Objects;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final BroadcastSettingDialog owner;

    public CheckedChangeListener(BroadcastSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final ChannelSettingBinding binding = owner.binding;

        switch (buttonView.getId()) {
            case R.id.switch_enable_clip_upload:
                if (owner.isPortraitAndStartSetting) {
                    final Channel channel = owner.channel;
                    final Boolean canAutoUploadLiveClip = channel != null ? Boolean.valueOf(channel.getCanAutoUploadLiveClip()) : null;
                    final FrameLayout clipUploadLayout = binding.containerClipIsPrivate;
                    // Shown only when switched on and the channel allows automatic live clip
                    // upload; a null channel gives null, which is not TRUE, so the container
                    // hides.
                    final int visibility = isChecked && Objects.equals(canAutoUploadLiveClip, Boolean.TRUE) ? View.VISIBLE : View.GONE;
                    clipUploadLayout.setVisibility(visibility);
                }
                break;
            case R.id.switch_enable_donation:
                if (owner.isPortraitAndStartSetting) {
                    // Hides the keyboard first when the count field has focus, so it does not stay
                    // open over a field that is about to be hidden.
                    if (!isChecked && binding.editTtsCount.isFocused()) {
                        UiUtils.hideKeyboardFromContext(owner.requireContext(), binding.editTtsCount);
                    }

                    final int visibility = isChecked ? View.VISIBLE : View.GONE;
                    binding.containerTtsCount.setVisibility(visibility);
                }
                break;
            case R.id.switch_enable_password:
                // Same keyboard step for the password field, which then toggles its own
                // visibility.
                if (!isChecked && binding.editPassword.isFocused()) {
                    UiUtils.hideKeyboardFromContext(owner.requireContext(), binding.editPassword);
                }

                binding.editPassword.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
