/*
 * Function bound to a SplashActivity that acts on app version info. It closes any dialog already
 * showing, then either shows an update alert or sends the view model home. Only WindowType.ALERT
 * can show the alert; any other window type goes straight home, and so does an optional update the
 * user already cancelled for this version.
 */
package app.splash.version;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.var.AppVersionInfo;
import com.kakao.playball.domain.model.var.WindowType;
import com.kakao.playball.ui.splash.SplashActivity;

import app.ui.dialog.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShowUpdateDialogFunction implements Function1<AppVersionInfo, Unit> {
    /**
     * Held as Object and cast back to SplashActivity in invoke.
     */
    public final Object receiver;

    public ShowUpdateDialogFunction(SplashActivity splashActivity) {
        // A reference to SplashActivity.showUpdateDialog(AppVersionInfo) on this receiver.
        this.receiver = splashActivity;
    }

    @Override
    public Unit invoke(AppVersionInfo appVersionInfo) {
        AppVersionInfo versionInfo = appVersionInfo;
        Intrinsics.checkNotNullParameter(versionInfo, "p0");
        final SplashActivity splashActivity = (SplashActivity) this.receiver;
        int i = SplashActivity.DEFAULT_FLAG;
        // One shared message dialog is reused, so a dialog still showing is closed before it is
        // rebuilt.
        if (splashActivity.getPlayballMessageDialog().isShowing()) {
            splashActivity.getPlayballMessageDialog().dismiss();
        }
        if (versionInfo.getWindowType() == WindowType.ALERT) {
            // Second button label: exit for a forced update, pending for an optional update not
            // yet cancelled. It is null when this version's update was cancelled before, which
            // skips the dialog.
            String string = versionInfo.isForcedUpdate() ? splashActivity.getString(R.string.exit) : splashActivity.getPref().updateCancelled(versionInfo.getVersion()).getValue().booleanValue() ? null : splashActivity.getString(R.string.pending);
            if (string != null) {
                MessageDialog.Builder builder = new MessageDialog.Builder(splashActivity);
                builder.title = versionInfo.getTitle();
                builder.message = versionInfo.getMessage();
                builder.positiveText = versionInfo.getButtonLabel();
                // One listener class serves both buttons, told apart by the first argument, 0 or
                // 1.
                builder.positiveListener = new AppUpdateDialogListener(0, versionInfo, splashActivity);
                builder.negativeText = string;
                builder.negativeListener = new AppUpdateDialogListener(1, versionInfo, splashActivity);
                // Cancelling records the cancel for optional updates and finishes the splash.
                builder.cancelListener = new CancelUpdateListener(versionInfo, splashActivity);
                splashActivity.getPlayballMessageDialog().showWithBuilder(builder);
            } else {
                splashActivity.getViewModel().goHome();
            }
        } else {
            splashActivity.getViewModel().goHome();
        }
        return Unit.INSTANCE;
    }
}
