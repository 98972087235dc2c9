/*
 * Shows toasts from any thread and reuses one Toast held in a static weak reference, so a new
 * message replaces the text on screen instead of queueing another toast. Public show overloads
 * resolve string resources through the application context. When called off the main looper, they
 * post the work to a main-thread Handler. The showToast variants then fetch or create the toast,
 * set the duration and optional gravity, and show it.
 */
package com.kakao.playball.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.kakao.playball.AppApplication;

import java.lang.ref.WeakReference;

public class ToastUtils {

    /**
     * Weak, so an unreferenced toast can be collected; a null from get() leads to a new toast.
     */
    public static WeakReference<Toast> toastRef;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread, where toasts are created
     * and shown.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static Toast create(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(final String text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> showToast(text, Toast.LENGTH_SHORT));
        } else {
            showToast(text, Toast.LENGTH_SHORT);
        }
    }

    public static void showToast(final String text, int duration) {
        // Without an application context nothing is shown and no error is raised.
        if (AppApplication.getContext() == null) {
            return;
        }

        Toast toast;

        if (toastRef != null) {
            toast =  toastRef.get();
        } else {
            toast = null;
        }

        if (toast != null) {
            // A reused toast keeps any gravity set by an earlier gravity call, because this path
            // does not reset it.
            toast.setText(text);
        } else {
            toast = ToastUtils.create(AppApplication.getContext(), text);
            toastRef = new WeakReference<>(toast);
        }
        toast.setDuration(duration);
        toast.show();
    }

    public static void show(final String text, final int gravity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> showToast(text, Toast.LENGTH_SHORT, gravity));
        } else {
            showToast(text, Toast.LENGTH_SHORT, gravity);

        }
    }

    public static void show(final @StringRes int textResId) {
        show(textResId, Toast.LENGTH_SHORT);
    }

    public static void show(final @StringRes int textResId, final int duration) {
        // Checked before posting so that a missing context returns early; the posted runnable
        // reads the context again when it runs.
        if (AppApplication.getContext() == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> showToast(AppApplication.getContext().getString(textResId), duration));
        } else {
            showToast(AppApplication.getContext().getString(textResId), duration);
        }
    }

    public static void showToast(final String text, int duration, int gravity) {
        if (AppApplication.getContext() == null) {
            return;
        }

        Toast toast;

        if (toastRef != null) {
            toast =  toastRef.get();
        } else {
            toast = null;
        }

        if (toast != null) {
            toast.setText(text);
        } else {
            toast = ToastUtils.create(AppApplication.getContext(), text);
            toastRef = new WeakReference<>(toast);
        }
        toast.setDuration(duration);
        // The offsets are zero, so the toast sits exactly at the given gravity position.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void show(final @StringRes int textResId, final int duration, final int gravity) {
        if (AppApplication.getContext() == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> showToast(AppApplication.getContext().getString(textResId), duration, gravity));
        } else {
            showToast(AppApplication.getContext().getString(textResId), duration, gravity);
        }
    }
}
