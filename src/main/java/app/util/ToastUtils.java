/*
 * Shows toasts from any thread: each public show method checks whether it runs on the main looper
 * and, if not, posts the same work to mainHandler, which is bound to the main looper. All display
 * goes through displayToast or displayToastWithGravity, which share one Toast held weakly in
 * lastToast and reuse it with setText instead of making a new one each time. lastToastHasGravity
 * records whether that shared Toast was last positioned, so plain toasts do not reuse a positioned
 * one.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.kakao.playball.AppApplication;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ToastUtils {
    public static final ToastUtils instance = null;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak, so a collected Toast just leads to a new one being made on the next display.
     */
    public static WeakReference<Toast> lastToast;
    /**
     * Set while the shared Toast carries a gravity from displayToastWithGravity.
     */
    private static boolean lastToastHasGravity;

    public static final void showResToast(final int i, final int duration) {
        // A thread without a looper has Looper.myLooper() null, which also differs from the main
        // looper, so such calls are posted too.
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    ToastUtils toastUtils = instance;
                    // The string is looked up inside the posted Runnable, on the main thread, from
                    // the captured resource id.
                    String string = AppApplication.Companion.getContext().getString(i);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
                    toastUtils.displayToast(string, duration);
                }
            });
            return;
        }
        ToastUtils toastUtils = instance;
        String string = AppApplication.Companion.getContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
        toastUtils.displayToast(string, duration);
    }

    public static final void showResToastWithGravity(final int i, final int duration, final int gravity) {
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    ToastUtils toastUtils = instance;
                    String string = AppApplication.Companion.getContext().getString(i);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
                    toastUtils.displayToastWithGravity(string, duration, gravity);
                }
            });
            return;
        }
        ToastUtils toastUtils = instance;
        String string = AppApplication.Companion.getContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
        toastUtils.displayToastWithGravity(string, duration, gravity);
    }

    public static final void showToast(final String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    // Duration 0 equals Toast.LENGTH_SHORT, so messages passed as strings always
                    // show short.
                    ToastUtils.instance.displayToast(message, 0);
                }
            });
        } else {
            ToastUtils.instance.displayToast(message, 0);
        }
    }

    public static final void showToastWithGravity(final String message, final int i) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    ToastUtils.instance.displayToastWithGravity(message, 0, i);
                }
            });
        } else {
            ToastUtils.instance.displayToastWithGravity(message, 0, i);
        }
    }

    /**
     * When bit 2 of defaults is set, duration is ignored and duration 0 is used. For example, defaults = 2 shows a
     * short toast.
     */
    public static void showResToastDefault(int i, int duration, int defaults) {
        // defaults 3 also has the value-2 bit set and forces 0, while defaults 1 keeps the given
        // duration.
        showResToast(i, (defaults & 2) != 0 ? 0 : duration);
    }

    public static final void displayToast(String message, int i) {
        Intrinsics.checkNotNullParameter(message, "message");
        Toast toast = null;
        WeakReference<Toast> weakReference = lastToast;
        if (weakReference != null) {
            toast = weakReference.get();
        }
        // A Toast keeps the gravity set on it, so a positioned one is cancelled and dropped and a
        // fresh default-positioned Toast is made below.
        if (toast != null && lastToastHasGravity) {
            toast.cancel();
            toast = null;
        }
        if (toast == null) {
            // The LENGTH_SHORT given here is overridden by setDuration below.
            toast = Toast.makeText(AppApplication.Companion.getContext(), message, Toast.LENGTH_SHORT);
            Intrinsics.checkNotNullExpressionValue(toast, "makeText(context, message, Toast.LENGTH_SHORT)");
            lastToast = new WeakReference<>(toast);
            lastToastHasGravity = false;
        } else {
            toast.setText(message);
        }
        // Applies to new and reused toasts alike, so the caller's duration always wins.
        toast.setDuration(i);
        toast.show();
    }

    public static final void displayToastWithGravity(String str, int i, int gravity) {
        Intrinsics.checkNotNullParameter(str, "message");
        WeakReference<Toast> toast = lastToast;
        Toast lastShown = null;
        if (toast != null) {
            lastShown = toast.get();
        }
        // Unlike displayToast, an existing Toast is reused whatever its current gravity, because
        // the new gravity is set on it below.
        if (lastShown == null) {
            lastShown = Toast.makeText(AppApplication.Companion.getContext(), str, Toast.LENGTH_SHORT);
            Intrinsics.checkNotNullExpressionValue(lastShown, "makeText(context, message, Toast.LENGTH_SHORT)");
            lastToast = new WeakReference<>(lastShown);
        } else {
            lastShown.setText(str);
        }
        lastShown.setDuration(i);
        // Uses the given gravity with zero x and y offsets.
        lastShown.setGravity(gravity, 0, 0);
        // Marks the shared Toast as positioned so the next displayToast replaces it instead of
        // reusing it.
        lastToastHasGravity = true;
        lastShown.show();
    }
}
