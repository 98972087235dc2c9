/*
 * Dispatches SettingEvents for the settings activity. A sign-out event opens the activity's
 * message dialog with the sign-out title, description and a default positive button, whose
 * listener only closes the dialog. A web event resolves its title resource and opens the URL in a
 * web activity through CookieNavigator. Any other event type is ignored and Unit is returned.
 */
package app.setting.coroutine;

import android.app.Activity;

import app.ui.dialog.MessageDialog;
import app.util.CookieNavigator;

import com.kakao.playball.R;
import com.kakao.playball.ui.setting.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingEventHandler extends Lambda<Unit> implements Function1<SettingEvent, Unit> {
    public final SettingActivity activity;

    public SettingEventHandler(SettingActivity settingActivity) {
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public Unit invoke(SettingEvent settingEvent) {
        Intrinsics.checkNotNullParameter(settingEvent, "it");
        // SignOutEvent does not override equals, so this matches only the shared INSTANCE. A
        // separately constructed SignOutEvent falls through both branches and does nothing.
        if (Intrinsics.areEqual(settingEvent, SettingEvent.SignOutEvent.INSTANCE)) {
            SettingActivity settingActivity = this.activity;
            MessageDialog messageDialog = settingActivity.messageDialog;
            // messageDialog must be set before a sign-out event arrives. If it is null, the Kotlin
            // uninitialized-property exception is thrown, naming playballMessageDialog.
            if (messageDialog != null) {
                String string = settingActivity.getString(R.string.setting_alert_signout);
                String messageText = settingActivity.getString(R.string.setting_alert_signout_desc);
                String positiveText = settingActivity.getString(R.string.player_alert_positive_default);
                MessageDialog.Builder builder = new MessageDialog.Builder(settingActivity);
                builder.title = string;
                builder.message = messageText;
                builder.positiveText = positiveText;
                DialogCloseClickListener dialogCloseClickListener = DialogCloseClickListener.INSTANCE;
                builder.positiveListener = dialogCloseClickListener;
                builder.dismissListener = DialogDismissListener.INSTANCE;
                messageDialog.showWithBuilder(builder);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("playballMessageDialog");
                throw null;
            }
        } else if (settingEvent instanceof SettingEvent.GoWebEvent) {
            Activity activity = this.activity;
            SettingEvent.GoWebEvent goWebEvent = (SettingEvent.GoWebEvent) settingEvent;
            String url = goWebEvent.url;
            // The title is resolved here with the activity's getString, so titleRes must name an
            // existing string resource or getString throws.
            String title = activity.getString(goWebEvent.titleRes);
            Intrinsics.checkNotNullExpressionValue(title, "getString(it.titleRes)");
            CookieNavigator.startWebActivityWithDefaults(CookieNavigator.instance, activity, url, title, 0, null, 24);
        }
        return Unit.INSTANCE;
    }
}
