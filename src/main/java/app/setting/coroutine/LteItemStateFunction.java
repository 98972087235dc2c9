/*
 * Sets the title of the first item in the settings about section from a boolean. True shows the
 * allow-LTE label and false shows the Wi-Fi-only label.
 */
package app.setting.coroutine;

import android.widget.TextView;

import com.kakao.playball.R;
import com.kakao.playball.ui.setting.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class LteItemStateFunction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    /**
     * Stored as Object and cast back to SettingActivity in invoke. The constructor accepts only a
     * SettingActivity, so the cast cannot fail.
     */
    public final Object receiver;

    public LteItemStateFunction(SettingActivity settingActivity) {
        super(1);
        this.receiver = settingActivity;
    }

    @Override
    public Unit invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        SettingActivity settingActivity = (SettingActivity) this.receiver;
        int i = SettingActivity.DEFAULT_FLAG;
        // Both branches null-check the same titleOne view before setting its text. A binding
        // without that view fails with a Kotlin null-check error naming
        // binding.aboutSection.titleOne.
        if (booleanValue) {
            TextView textView = ((app.databinding.ActivitySettingBinding) settingActivity.getBinding()).aboutSection.titleOne;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.aboutSection.titleOne");
            textView.setText(settingActivity.getString(R.string.setting_menu_item_allow_lte));
        } else {
            TextView textView = ((app.databinding.ActivitySettingBinding) settingActivity.getBinding()).aboutSection.titleOne;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.aboutSection.titleOne");
            textView.setText(settingActivity.getString(R.string.setting_menu_item_only_wifi));
        }
        return Unit.INSTANCE;
    }
}
