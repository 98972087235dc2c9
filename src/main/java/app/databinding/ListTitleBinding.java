/*
 * View-binding holder for a LinearLayout root with a title text, a recycler and an empty-state
 * text. Its fields are set once in the constructor and it has no other logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListTitleBinding implements ViewBinding {
    public final LinearLayout rootView;

    // views
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final TextView titleText;

    /**
     * The inner LinearLayout argument is taken but not kept in a field.
     */
    public ListTitleBinding(
                LinearLayout rootView
           , TextView titleText2
           , LinearLayout layout
           , RecyclerView recyclerView2
           , TextView emptyText2
    ) {
        this.rootView = rootView;
        this.titleText = titleText2;
        this.recyclerView = recyclerView2;
        this.emptyText = emptyText2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
