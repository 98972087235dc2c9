/*
 * Turns a boolean loading state into showing (true) or dismissing (false) the activity's loading
 * dialog.
 */
package app.setting.coroutine;

import android.app.Dialog;

import com.kakao.playball.ui.setting.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingDialogVisibilityAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SettingActivity activity;

    public LoadingDialogVisibilityAction(SettingActivity settingActivity) {
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // Both branches read loadingDialog, so the activity must set it before the first value
        // arrives. If it is null, Kotlin's uninitialized-property exception is thrown, and the
        // throw null after it is never reached.
        if (bool.booleanValue()) {
            Dialog dialog = this.activity.loadingDialog;
            if (dialog != null) {
                dialog.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
        } else {
            Dialog dialog = this.activity.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
