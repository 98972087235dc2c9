/*
 * Handles cancelling the update dialog. For an optional update it records the cancel for this
 * version and proceeds home, and it always finishes the splash without animation.
 */
package app.splash.version;

import android.content.DialogInterface;

import com.kakao.playball.domain.model.var.AppVersionInfo;
import com.kakao.playball.ui.splash.SplashActivity;

public final class CancelUpdateListener implements DialogInterface.OnCancelListener {
    public final AppVersionInfo versionInfo;
    public final SplashActivity activity;

    public CancelUpdateListener(AppVersionInfo appVersionInfo, SplashActivity splashActivity) {
        this.versionInfo = appVersionInfo;
        this.activity = splashActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // For a forced update nothing is recorded, and the splash closes without proceeding.
        if (!this.versionInfo.isForcedUpdate()) {
            // ShowUpdateDialogFunction reads this flag and then shows no dialog for this version.
            this.activity.getPref().updateCancelled(this.versionInfo.getVersion()).save(true);
            // Home at once: the splash finishes below, and its view model with it.
            this.activity.proceed();
        }
        SplashActivity.finishWithoutAnimation(this.activity);
    }
}
