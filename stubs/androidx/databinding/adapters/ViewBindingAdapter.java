// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (databinding-adapters, not served):
// the relative paddings set from dimensions.
package androidx.databinding.adapters;

import android.view.View;

/**
 * Always sets relative padding, where the library falls back to setPadding below API 17; its other
 * View adapters are absent.
 */
public class ViewBindingAdapter {
    public static void setPaddingStart(View view, float paddingStart) {
        view.setPaddingRelative(pixelsToDimensionPixelSize(paddingStart), view.getPaddingTop(),
                view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setPaddingEnd(View view, float paddingEnd) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(),
                pixelsToDimensionPixelSize(paddingEnd), view.getPaddingBottom());
    }

    private static int pixelsToDimensionPixelSize(float pixels) {
        int result = (int) (pixels + 0.5f);
        if (result != 0) {
            return result;
        } else if (pixels == 0) {
            return 0;
        } else if (pixels > 0) {
            return 1;
        } else {
            return -1;
        }
    }
}
