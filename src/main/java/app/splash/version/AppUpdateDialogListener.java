/*
 * Button handler for the app update dialog on the splash screen, holding the SplashActivity and
 * the AppVersionInfo the dialog shows. Kind 0 logs the click as a forced or optional update, opens
 * the app's store page and closes the splash screen. Kind 1 saves the cancel and continues for an
 * optional update; for a forced update it only closes the screen. Other kinds throw
 * NullPointerException.
 */
package app.splash.version;

import android.content.DialogInterface;

import com.kakao.playball.domain.model.var.AppVersionInfo;
import com.kakao.playball.ui.splash.SplashActivity;

import app.analytics.tracking.CompositeTracker;
import app.util.AppLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object activity;
    public final Object info;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        if (kind == 0) {
            if (((AppVersionInfo) this.info).isForcedUpdate()) {
                CompositeTracker tracker = ((SplashActivity) this.activity).tracker;
                if (tracker != null) {
                    // Only the second label differs between the forced and optional cases, and the
                    // text argument is the same.
                    tracker.logLayerClick("update", "force", "\uc571 \uc5c5\ub370\uc774\ud2b8 \uc5bc\ub7ff \ud074\ub9ad");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tracker");
                    throw null;
                }
            } else {
                CompositeTracker tracker = ((SplashActivity) this.activity).tracker;
                if (tracker != null) {
                    tracker.logLayerClick("update", "alert", "\uc571 \uc5c5\ub370\uc774\ud2b8 \uc5bc\ub7ff \ud074\ub9ad");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tracker");
                    throw null;
                }
            }
            AppLauncher.openPlayStore((SplashActivity) this.activity, "com.kakao.playball");
            SplashActivity.finishWithoutAnimation((SplashActivity) this.activity);
        } else if (kind == 1) {
            if (!((AppVersionInfo) this.info).isForcedUpdate()) {
                ((SplashActivity) this.activity).getPref().updateCancelled(((AppVersionInfo) this.info).getVersion()).save(true);
                ((SplashActivity) this.activity).proceed();
            }
            // finishWithoutAnimation runs in both cases, and for an optional update it comes right
            // after proceed.
            SplashActivity.finishWithoutAnimation((SplashActivity) this.activity);
        } else {
            throw null;
        }
    }

    /**
     * The argument order differs from the field order: the second argument is the version info and
     * the third is the activity.
     */
    public AppUpdateDialogListener(int i, Object obj, Object activity) {
        this.kind = i;
        this.info = obj;
        this.activity = activity;
    }
}
