/*
 * Shows the activity's loading dialog when given true and dismisses it when given false. Neither
 * happens once the activity is finishing.
 */
package app.auth;

import android.app.Dialog;

import com.kakao.playball.ui.auth.AuthenticationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingToggleHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final AuthenticationActivity activity;

    public LoadingToggleHandler(AuthenticationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean isShowingLoading) {
        // The Boolean is unboxed here, so a null value throws NullPointerException instead of
        // being read as false.
        if (isShowingLoading) {
            if (!activity.isFinishing()) {
                Dialog loadingDialog = activity.loadingDialog;
                loadingDialog.show();
            }
        } else {
            if (!activity.isFinishing()) {
                Dialog loadingDialog = activity.loadingDialog;
                loadingDialog.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
