/*
 * Static helpers for views and device details. They convert dp to pixels, parse HTML across API
 * levels, show and hide the soft keyboard, copy text to the clipboard, list live fragments, press
 * a row briefly and space TabLayout tabs. The static initializer computes deviceName once, when
 * the class loads.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import app.request.PlayerConstants;

import androidx.fragment.app.FragmentManager;
import com.google.common.base.Optional;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;

import com.kakao.playball.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class UiUtils {

    /**
     * Set in the static block only when org.apache.commons.lang3.StringUtils.isEmpty(deviceName) is true.
     */
    public static String deviceName = null;

    /**
     * Returns "" for null or empty input and leaves strings that already start with an upper-case
     * letter untouched. Only the first char changes, e.g. "model x" becomes "Model x".
     */
    public static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    static {
        if (org.apache.commons.lang3.StringUtils.isEmpty(deviceName)) {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // The match is case-sensitive. When the model already starts with the manufacturer it
            // is used alone: manufacturer "maker" with model "maker one" gives "Maker one", and
            // model "one" gives "Maker one".
            if (model.startsWith(manufacturer)) {
                deviceName = capitalize(model);
            } else {
                deviceName = capitalize(manufacturer) + " " + model;
            }
        }

        for (String blacklistedDevice : PlayerConstants.BLACKLISTED_DEVICES) {
            if (org.apache.commons.lang3.StringUtils.equals(blacklistedDevice, deviceName)) {
                break;
            }
        }
    }

    public static void copyToClipboard(Context context, String message, String value) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboard != null) {
            // The clip label always comes from the device-id string resource, whatever value is
            // copied.
            ClipData clip = ClipData.newPlainText(context.getString(R.string.setting_menu_device_id), value);
            clipboard.setPrimaryClip(clip);
            // The toast appears only when a clipboard service exists, with message inserted into a
            // fixed text.
            ToastUtils.showToast("\uD074\uB9BD\uBCF4\uB4DC\uC5D0 " + message + "\uB97C \uBCF5\uC0AC\uD558\uC600\uC2B5\uB2C8\uB2E4.");
        }
    }

    public static float dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adds 0.5 to dp × density, e.g. 10 dp at density 2 gives 20.5, so truncating to int
        // rounds to nearest.
        return (dp * metrics.density) + 0.5f;
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String text) {
        // Before Android N only the single-argument Html.fromHtml exists. From N on, legacy mode
        // gives the same parsing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Html.fromHtml(text);
        }

        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    public static float dpiToPx(Context context, float dp) {
        // Uses densityDpi over 160, e.g. 480 dpi and 10 dp give 30.0. Unlike dpToPx, it adds no
        // rounding offset.
        return context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * dp;
    }

    public static List<Fragment> getFragments(FragmentManager fragmentManager) {
        // A null manager gives null, not an empty list.
        if (fragmentManager == null)
            return null;

        // A null fragment list from the manager is treated as empty. The result keeps only added
        // fragments and is immutable.
        List<Fragment> allFragments = Optional.fromNullable(fragmentManager.getFragments()).or(new ArrayList<>());
        // All Non Null, and Alive Fragments, copied into an immutable list
        return FluentIterable.from(allFragments).filter(Predicates.notNull()).filter(FragmentAliveFilter.INSTANCE).toList();
    }

    public static void hideKeyboardFromActivity(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so nothing is hidden.
        View view = activity.getCurrentFocus();

        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Flashes a menu row as if it were touched, to point the user at it (the settings screen's timer row). */
    public static void highlightMenuItem(Context context, View view) {
        view.setPressed(true);
        // The pressed state is cleared 300 ms later through the view's message queue. context is
        // not used.
        view.postDelayed(() -> view.setPressed(false), 300L);
    }

    public static void hideKeyboardFromContext(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Both the service and the view must be present; otherwise the call does nothing.
        if(imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(View view) {
        // The input method service comes from the view's own context.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 첫번째 자식 뷰 그룹에 포함된 자식 뷰 마진과 패딩을 주어진 값으로 재설정한다.
     * @param container 뷰 컨테이너
     * @param startMargin 왼쪽 마진 값
     * @param endMargin 오른쪽 마진 값
     * @param distanceBetwinChild 자식 뷰의 좌우 패딩 값
     */
    public static void applyChildMargins(com.google.android.material.tabs.TabLayout container, int startMargin, int endMargin, int distanceBetwinChild) {
        // Only the TabLayout's first child is walked, and only if it is a ViewGroup. Otherwise
        // nothing changes and no layout is requested.
        View firstChild = container.getChildAt(0);

        if (firstChild instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) firstChild;
            int count = layout.getChildCount();
            for (int idx = 0; idx < count; ++idx) {
                View child = layout.getChildAt(idx);
                // Clearing the minimum width lets the new padding decide the tab width.
                child.setMinimumWidth(0);
                child.setPadding(distanceBetwinChild, child.getPaddingTop(), distanceBetwinChild, child.getPaddingBottom());
                // With startMargin 16, endMargin 8 and padding 4, the first tab gets margins 12
                // and 4, the last 4 and 12, and middle tabs 4 and 4. A single tab takes the
                // first-tab branch.
                if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    if (idx == 0) {//첫번째 뷰는 시작 마진과 끝 마진에서 각각 가로 패딩값을 뺀다.
                        marginLayoutParams.setMarginStart(startMargin - distanceBetwinChild);
                        marginLayoutParams.setMarginEnd(endMargin - distanceBetwinChild);
                    } else if (idx == count - 1) {//마지막 뷰인경우 시작과 끝이 반대다.
                        marginLayoutParams.setMarginStart(endMargin - distanceBetwinChild);
                        marginLayoutParams.setMarginEnd(startMargin - distanceBetwinChild);
                    } else {// 중간 뷰는 좌우 마진 모두 endMargin에서 가로 패딩값을 뺀 값이다.
                        marginLayoutParams.setMarginStart(endMargin - distanceBetwinChild);
                        marginLayoutParams.setMarginEnd(endMargin - distanceBetwinChild);
                    }
                }
            }

            // Margin changes take effect on the next layout pass, which requestLayout schedules.
            container.requestLayout();
        }
    }
}
