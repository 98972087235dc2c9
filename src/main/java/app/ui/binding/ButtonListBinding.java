/*
 * Holds the views of a list screen: an edit button, a RecyclerView and the LinearLayout around
 * that list. They are held under a RelativeLayout root, and getRoot returns that root for the
 * ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final Button emoticonListBtnEdit;
    public final RecyclerView emoticonListRecyclerView;
    public final LinearLayout emoticonListRecyclerViewWrap;

    /**
     * The parameter order differs from the field order: the surrounding LinearLayout comes before
     * the RecyclerView, and callers must pass them in that order.
     */
    public ButtonListBinding(RelativeLayout rootView, Button emoticonListBtnEdit, LinearLayout emoticonListRecyclerViewWrap, RecyclerView emoticonListRecyclerView) {
        this.rootView = rootView;
        this.emoticonListBtnEdit = emoticonListBtnEdit;
        this.emoticonListRecyclerViewWrap = emoticonListRecyclerViewWrap;
        this.emoticonListRecyclerView = emoticonListRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
