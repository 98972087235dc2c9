/*
 * Copies a boolean stream onto the notification switch in the dialog section of the settings
 * layout by setting its checked state.
 */
package app.setting.coroutine;

import androidx.appcompat.widget.SwitchCompat;

import com.kakao.playball.ui.setting.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwitchCheckedObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SettingActivity activity;

    public SwitchCheckedObserver(SettingActivity settingActivity) {
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public Unit invoke(Boolean bool) {
        SwitchCompat switchCompat = ((app.databinding.ActivitySettingBinding) this.activity.getBinding()).dialogSection.notificationSwitch;
        // A null value fails here with a Kotlin null-check error before unboxing. setChecked fires
        // the switch's change listener whenever the state actually changes.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        switchCompat.setChecked(bool.booleanValue());
        return Unit.INSTANCE;
    }
}
