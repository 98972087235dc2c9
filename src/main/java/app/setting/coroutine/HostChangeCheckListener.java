/*
 * Reacts to the host-change switch in the settings debug section. Checking it shows the dialog
 * section's container layout. Unchecking hides it with GONE, so it takes no space. Either way, the
 * new state is saved to the debug preference hostChange.
 */
package app.setting.coroutine;

import android.view.View;
import app.databinding.ActivitySettingBinding;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.kakao.playball.ui.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HostChangeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public HostChangeCheckListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LinearLayout linearLayout = ((ActivitySettingBinding) this.activity.getBinding()).dialogSection.containerLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.dialogSection.containerLayout");
        linearLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // The layout is updated before the value is saved, so the screen reflects the switch even
        // if saving throws.
        this.activity.getDebugPref().hostChange().save(isChecked);
    }
}
