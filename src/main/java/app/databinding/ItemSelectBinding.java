/*
 * Holds the item picker's views under a FrameLayout root: a dim view, a content container with a
 * recycler view, cancel and save buttons, and a divider.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the item picker (fragment_broadcast_setting_item_select and its _land form).
 * ItemSelectDialog finds the views itself and passes them in.
 */
public final class ItemSelectBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView buttonCancel;
    @NonNull
    public final TextView buttonSave;
    @NonNull
    public final LinearLayout containerContent;
    @NonNull
    public final View divider1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View viewDim;

    /**
     * The arguments are positional. divider1 and viewDim are both plain Views, and the two buttons
     * are both TextViews, so swapping either pair compiles and binds the wrong view.
     */
    public ItemSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonCancel, @NonNull TextView buttonSave,
            @NonNull LinearLayout containerContent, @NonNull View divider1, @NonNull RecyclerView recyclerView, @NonNull View viewDim) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.containerContent = containerContent;
        this.divider1 = divider1;
        this.recyclerView = recyclerView;
        this.viewDim = viewDim;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout type itself, so callers don't have to cast.
        return rootView;
    }
}
