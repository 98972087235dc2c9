/*
 * Reports whether accessibility and touch exploration are both on, and builds button content
 * descriptions by putting a label into one shared format string resource, either as given text or
 * as text resolved from a string resource id.
 */
package com.kakao.tv.player.utils;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.kakao.tv.player.R;

public class AccessibilityUtils {
    public static boolean checkAccessibilityEnabled(@NonNull Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isAccessibilityEnabled = manager.isEnabled();
        boolean isExploreByTouchEnabled = manager.isTouchExplorationEnabled();
        // Both must hold, so an enabled accessibility service without touch exploration gives
        // false.
        return isAccessibilityEnabled && isExploreByTouchEnabled;
    }

    public static String getAccessibilityButtonDescription(@NonNull Context context, String btnDesc) {
        return context.getString(R.string.content_description_btn_message, btnDesc);
    }

    public static String getAccessibilityButtonDescription(@NonNull Context context, @StringRes int descId) {
        return context.getString(R.string.content_description_btn_message, context.getString(descId));
    }
}
