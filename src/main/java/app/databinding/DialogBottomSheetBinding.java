/*
 * Keeps the five views of a bottom sheet list dialog in final fields that the constructor sets
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for dialog_bottom_sheet: an optional title, the list of items and a cancel button.
 */
public final class DialogBottomSheetBinding implements ViewBinding {
    /**
     * These fields carry no nullness marks, and the constructor stores whatever it receives, null
     * included.
     */
    public final LinearLayout rootView;
    public final TextView buttonCancel;
    public final LinearLayout containerLayout;
    public final RecyclerView recyclerView;
    public final TextView textTitle;

    public DialogBottomSheetBinding(LinearLayout rootView, TextView buttonCancel, LinearLayout containerLayout,
            RecyclerView recyclerView, TextView textTitle) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
    }

    /**
     * Returns rootView widened to View, as the ViewBinding interface declares.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
