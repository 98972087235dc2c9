/*
 * Pairs a single-row layout with its one text view, so an adapter can fill the text and hand the
 * row to a list through getRoot. The constructor stores both views as given, without lookup or
 * checks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for viewholder_bottom_sheet_list: one row of a bottom sheet.
 */
public final class ViewholderBottomSheetListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView textView;

    public ViewholderBottomSheetListBinding(LinearLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
