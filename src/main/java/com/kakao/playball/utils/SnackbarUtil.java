/*
 * Shows short messages in a Snackbar anchored to a view, and keeps the latest bar in a static weak
 * reference. Later calls for the same context then change that bar's text instead of stacking new
 * bars. Every show overload ends in the text-and-duration variant. That variant skips null views
 * and finishing activities, then reuses or builds the bar, styles new bars and sets the duration
 * before showing.
 */
package com.kakao.playball.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.kakao.playball.R;

import java.lang.ref.WeakReference;

@Deprecated
public class SnackbarUtil {

    /**
     * Held weakly so that a dismissed bar and its views can be collected; once get() returns null,
     * the next call builds a new bar.
     */
    public static WeakReference<Snackbar> snackbarRef;

    public static Snackbar create(View view, String text) {
        // Create the Snackbar
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        return snackbar;
    }

    public static void show(View view, String strResID) {
        show(view, strResID, Snackbar.LENGTH_SHORT);
    }

    /**
     * The context argument is not read; the string is resolved from the view's own context.
     */
    public static void show(Context context, View view, int resId) {
        show(view, resId, Snackbar.LENGTH_SHORT);
    }

    public static void show(View view, int strResID, int duration) {
        if (view == null) {
            return;
        }

        // Returns before the string resource is resolved; the string overload then repeats the
        // same null and finishing guards.
        if (view.getContext() instanceof Activity) {
            if (((Activity) view.getContext()).isFinishing()) {
                return;
            }
        }
        show(view, view.getContext().getString(strResID), duration);
    }

    public static void show(View view, String text, int duration) {
        if (view == null) {
            return;
        }

        if (view.getContext() instanceof Activity) {
            if (((Activity) view.getContext()).isFinishing()) {
                return;
            }
        }

        Snackbar snackbar;

        if (snackbarRef != null) {
            snackbar = snackbarRef.get();
        } else {
            snackbar = null;
        }

        // A snackbar is reused only when it was made for the same context as the view passed now;
        // otherwise a new one is created for that view.
        if (snackbar != null && snackbar.getContext() == view.getContext()) {
            snackbar.setText(text);
        } else {
            snackbar = SnackbarUtil.create(view, text);

            // Only new bars are styled. The message is centred by text alignment above API 16,
            // which setTextAlignment needs, and by gravity on older versions.
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.ktv_c_BB0E0E0E));

            // Only a newly built bar replaces the reference; a reused bar keeps the existing one.
            snackbarRef = new WeakReference<Snackbar>(snackbar);
        }
        // The duration is set on every call, so a reused bar takes the latest caller's duration.
        snackbar.setDuration(duration);
        snackbar.show();
    }
}
