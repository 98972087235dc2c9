/*
 * Wraps a string in a Spannable with one foreground colour span over its whole length.
 */
package com.kakao.playball.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

public class SpannableUtils {

    public static CharSequence colorize(final @NonNull String text, final int color) {
        Spannable spannable = new SpannableString(text);
        // INCLUSIVE_INCLUSIVE makes text inserted at either end take the colour too.
        spannable.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }
}
