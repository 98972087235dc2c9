/*
 * Writes a count string to a TextView, formatted by FormatUtils only when it is all digits.
 */
package com.kakao.playball.utils;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import org.apache.commons.lang3.StringUtils;

public class ViewUtils {

    public static void showCcuCountNumericFormatOrBasic(@NonNull final TextView textView,
                                                        @Nullable final String ccuCount) {
       // Null becomes ""; isNumeric rejects "" and signed or decimal text such as "-3", which is
       // shown unchanged.
       String ccuCountParsed = Optional.fromNullable(ccuCount).or("");

        if (StringUtils.isNumeric(ccuCountParsed)) {
            textView.setText(FormatUtils.parse(Long.valueOf(ccuCountParsed)));
        } else {
            textView.setText(ccuCountParsed);
        }
    }
}
