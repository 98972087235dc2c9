/*
 * Detaches a global layout listener from the view's current tree observer.
 */
package com.kakao.playball.utils;

import android.view.View;
import android.view.ViewTreeObserver;

public class ApiCompat {

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
