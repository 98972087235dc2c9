/*
 * setOnClickListeners attaches one listener to every given view. setTextOrHide shows text that
 * parses as a Long through FormatUtils.formatLong without touching visibility, so "1500" is
 * formatted and a previously hidden view stays hidden; any other text is set as is, with the view
 * GONE when null or blank and VISIBLE otherwise.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/** A class containing some utility methods for {@link View}. */
public final class ViewUtils {
    public static final void setOnClickListeners(View.OnClickListener listener, View... views) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(views, "views");
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public static final void setTextOrHide(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Long valueOf = str == null ? null : kotlin.text.StringsKt.toLongOrNull(str);
        if (valueOf != null) {
            textView.setText(FormatUtils.formatLong(valueOf));
            return;
        }
        textView.setText(str);
        boolean z = true;
        if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
            z = false;
        }
        textView.setVisibility(z ? View.GONE : View.VISIBLE);
    }
}
