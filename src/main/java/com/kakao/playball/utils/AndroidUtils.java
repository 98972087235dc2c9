/*
 * Static helpers with no state of their own, each reading or changing something of the platform.
 * They cover the soft keyboard, screen and status bar sizes, dp conversion, HTML text, system
 * bars, device capabilities, and tab layout. The Context-only keyboard overloads resolve a view
 * and then defer to the two-argument forms, where the null checks live.
 */
package com.kakao.playball.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

public class AndroidUtils {

    /**
     * Only an Activity knows its focused view, so any other context, or an Activity with no focus,
     * does nothing.
     */
    public static void hideSoftKeyboard(@Nullable Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null) {
                hideSoftKeyboard(context, focus);
            }
        }
    }

    public static void hideSoftKeyboard(@NonNull View view) {
        hideSoftKeyboard(view.getContext(), view);
    }

    public static void hideSoftKeyboard(@Nullable Context context, @Nullable View view) {
        if (context == null || view == null) {
            return;
        }
        // The view's window token tells the input method which window's keyboard to close.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(@NonNull View view) {
        showSoftKeyboard(view.getContext(), view);
    }

    public static void showSoftKeyboard(@Nullable Context context, @Nullable View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus is requested first so the input method has an editor to attach to when asked to
        // show.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * System resources describe the whole display, not this app's window, so the size can differ
     * in split screen.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static float getDpToPixel(@NonNull Context context, float dp) {
        // For example, 16 dp at a density of 2.0 gives 32.0 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight(@NonNull Context context) {
        // The framework dimension is looked up by name, and an id of 0 means it was not found,
        // which gives a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getOrientation(@NonNull Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String text) {
        // Below N only the one-argument form exists, and the legacy mode used on N and above keeps
        // the same result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Html.fromHtml(text);
        }
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    public static String getSelectedItemString(@NonNull Context context, @ArrayRes int arrayResId, int index) {
        String[] items = context.getResources().getStringArray(arrayResId);
        // An out-of-range index gives "", for example index 3 on a three-item array.
        return index >= 0 && index < items.length ? items[index] : "";
    }

    /**
     * True when the list is scrolled past its first screen of items: the scroll-to-top button shows.
     */
    public static boolean itemViewState(@Nullable Context context, @Nullable LinearLayoutManager layoutManager) {
        if (context == null || layoutManager == null) {
            return false;
        }
        // The position is -1 when the list has no items. The child count is the number of item
        // views laid out, about one screen, so with 8 children a first position of 8 gives true
        // and a position of 5 gives false.
        int first = layoutManager.findFirstVisibleItemPosition();
        return first != -1 && first >= layoutManager.getChildCount();
    }

    public static boolean isAccessibilityEnabled(@NonNull Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Both checks must pass, so accessibility being on without touch exploration counts as
        // off.
        return am != null && am.isEnabled() && am.isTouchExplorationEnabled();
    }

    public static boolean isLowRamDevice(@NonNull Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isLowRamDevice();
    }

    public static boolean isInMultiWindowMode(@Nullable Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }

    public static boolean isIntentAvailable(@NonNull Context context, @NonNull Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities in the default category, the ones an implicit
        // startActivity can reach.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static void hideSystemUi(@Nullable Activity activity) {
        if (activity != null) {
            // Sticky immersive mode hides both bars and lets a swipe show them for a moment. The
            // layout flags keep content sized as if the bars were gone, so it does not jump when
            // they appear.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void showSystemUi(@Nullable Activity activity) {
        if (activity != null) {
            // Setting only LAYOUT_STABLE clears the hide and fullscreen flags, bringing the bars
            // back.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Makes each tab as wide as its title, with externalMargin outside the first and last tab and
     * internalMargin between tabs, so that the indicator follows the title.
     */
    public static void wrapTabIndicatorToTitle(@NonNull TabLayout tabLayout, int externalMargin, int internalMargin, int padding) {
        // The tabs are looked for in the layout's first child; if that is not a ViewGroup, nothing
        // is changed.
        View tabStrip = tabLayout.getChildAt(0);
        if (!(tabStrip instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabStrip;
        int count = strip.getChildCount();
        for (int i = 0; i < count; i++) {
            View tabView = strip.getChildAt(i);
            // Clearing the minimum width lets each tab shrink to its title plus padding.
            tabView.setMinimumWidth(0);
            tabView.setPadding(padding, tabView.getPaddingTop(), padding, tabView.getPaddingBottom());
            if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                // With 3 tabs, tab 0 gets externalMargin at its start, tab 2 gets it at its end,
                // and every other margin is internalMargin.
                lp.setMarginStart(i == 0 ? externalMargin : internalMargin);
                lp.setMarginEnd(i == count - 1 ? externalMargin : internalMargin);
            }
        }
        // Margins and padding were changed directly on the children, so a new layout pass is
        // needed for them to apply.
        tabLayout.requestLayout();
    }
}
