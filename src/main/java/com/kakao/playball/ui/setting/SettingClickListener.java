/*
 * Click handler for SettingActivity rows, with one action per kind fixed at construction. Kind 0
 * asks for logout confirmation in the activity's MessageDialog and kind 1 requests withdrawal.
 * Kind 2 opens a bottom sheet with allow-LTE and Wi-Fi-only items. Kinds 3 and 4 add the alarm and
 * quality settings fragments on top of the settings container, with back stack entries. Kind 5
 * checks for an update, and kind 6 counts taps on the app info title using a counter and a reset
 * runnable held by the activity.
 */
package com.kakao.playball.ui.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kakao.playball.R;

import app.util.PlayBallUtils;
import app.ui.dialog.MessageDialog;
import app.setting.coroutine.DialogDismissClickListener;
import app.setting.coroutine.LogoutClickListener;
import app.setting.coroutine.NetworkModeListener;
import app.alarm.push.AlarmSetFragment;
import app.setting.quality.QualitySettingFragment;
import app.ui.bottomsheet.BottomSheetMenu;
import kotlin.jvm.internal.Intrinsics;

public final class SettingClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SettingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment;
        androidx.fragment.app.FragmentManager fm;
        androidx.fragment.app.FragmentTransaction transaction;
        switch (kind) {
            case 0:
                SettingActivity activity0 = (SettingActivity) target;
                MessageDialog messageDialog = activity0.messageDialog;
                // The error names playballMessageDialog, so an unset dialog is reported under that
                // name rather than messageDialog.
                if (messageDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playballMessageDialog");
                    throw null;
                }
                int i = MessageDialog.DEFAULT_FLAGS;
                MessageDialog.Builder builder = new MessageDialog.Builder(activity0);
                builder.title = activity0.getString(R.string.setting_alert_logout);
                builder.message = activity0.getString(R.string.setting_alert_logout_desc);
                String string = activity0.getString(R.string.player_alert_positive_default);
                // The confirm button hands the activity to a new LogoutClickListener; cancel uses
                // the shared DialogDismissClickListener instance.
                LogoutClickListener listener = new LogoutClickListener(activity0);
                builder.positiveText = string;
                builder.positiveListener = listener;
                String cancelText = activity0.getString(R.string.cancel);
                DialogDismissClickListener dismissListener = DialogDismissClickListener.INSTANCE;
                builder.negativeText = cancelText;
                builder.negativeListener = dismissListener;
                messageDialog.showWithBuilder(builder);
                break;
            case 1:
                SettingActivity activity1 = (SettingActivity) target;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                activity1.requestWithdraw();
                break;
            case 2:
                SettingActivity activity2 = (SettingActivity) target;
                int defaultFlag2 = SettingActivity.DEFAULT_FLAG;
                // Auto-play enabled maps to item 5001, allow LTE, and disabled maps to 5000, Wi-Fi
                // only, so the sheet opens with the current mode marked.
                int selectedId = activity2.getViewModel().isAutoPlayEnabled() ? 5001 : 5000;
                BottomSheetMenu.Builder bottomSheetBuilder = new BottomSheetMenu.Builder();
                BottomSheetMenu.Builder.addFromResourceDefaults$default(bottomSheetBuilder, 5001, R.string.setting_menu_item_allow_lte, null, false, 12);
                BottomSheetMenu.Builder.addFromResourceDefaults$default(bottomSheetBuilder, 5000, R.string.setting_menu_item_only_wifi, null, false, 12);
                bottomSheetBuilder.markSelected(selectedId);
                // The chosen item goes to a NetworkModeListener bound to this activity.
                PlayBallUtils.showBottomSheet(activity2, bottomSheetBuilder.build(), new NetworkModeListener(activity2));
                break;
            case 3:
                SettingActivity activity3 = (SettingActivity) target;
                int defaultFlag3 = SettingActivity.DEFAULT_FLAG;
                fm = activity3.getSupportFragmentManager();

                transaction = fm.beginTransaction();
                Bundle bundle = new Bundle();
                fragment = new AlarmSetFragment();
                // An empty Bundle is set as the arguments, so AlarmSetFragment gets non-null
                // arguments even with no values in them.
                fragment.setArguments(bundle);
                // add, not replace, keeps the settings screen under the new fragment, and the back
                // stack entry lets Back remove the added fragment again.
                transaction.add(R.id.frame_setting_container, fragment, "FRAGMENT_STACK_ALARM_SET");
                // Kinds 3 and 4 record their entries under the same back stack name.
                transaction.addToBackStack("FRAGMENT_STACK_SETTING_PROFILE");
                transaction.commit();
                break;
            case 4:
                activity3 = (SettingActivity) target;
                defaultFlag3 = SettingActivity.DEFAULT_FLAG;
                fm = activity3.getSupportFragmentManager();
                transaction = fm.beginTransaction();
                fragment = new QualitySettingFragment();
                transaction.add(R.id.frame_setting_container, fragment, "FRAGMENT_STACK_QUALITY_SET");
                transaction.addToBackStack("FRAGMENT_STACK_SETTING_PROFILE");
                transaction.commit();
                break;
            case 5:
                activity3 = (SettingActivity) target;
                defaultFlag3 = SettingActivity.DEFAULT_FLAG;
                activity3.checkForUpdate();
                break;
            case 6:
                // Each tap tints the title a bit redder; the 50th tap resets the counter and the color.
                SettingActivity activity6 = (SettingActivity) target;
                // The counter is increased before it is logged and before the alpha is computed,
                // so even the first tap shows a tint.
                timber.log.Timber.i("Click count : %s", ++activity6.appInfoClickCount);
                // Alpha is count * 255 / 50 in integer math: tap 1 gives 5, tap 25 gives 127 and
                // tap 49 gives 249.
                activity6.getAppInfoTitleView().setBackgroundColor(Color.argb(activity6.appInfoClickCount * 255 / 50, 255, 0, 0));

                // No delayed reset is posted on this branch; the color and counter are cleared at
                // once.
                if (activity6.appInfoClickCount == 50) {
                    activity6.getAppInfoTitleView().setBackgroundColor((0));
                    activity6.appInfoClickCount = 0;
                } else {
                    // Removing before posting keeps a single pending resetAppInfoTitle, which runs
                    // 1000 ms after the latest tap instead of once per tap.
                    activity6.getAppInfoTitleView().removeCallbacks(activity6.resetAppInfoTitle);
                    activity6.getAppInfoTitleView().postDelayed(activity6.resetAppInfoTitle, 1000L);
                }

                break;
            default:
                // Any kind outside 0 to 6 throws a NullPointerException.
                throw null;
        }
    }
}
