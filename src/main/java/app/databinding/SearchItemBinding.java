/*
 * Abstract binding for a list row built from a ConstraintLayout with title, subtitle and status
 * text views. It keeps two variable slots, a TotalSection in dataModel and a SearchListener in
 * item, both null after construction; subclasses implement setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.search.SearchListAdapter.SearchListener;
import app.search.SearchSection.TotalSection;

public abstract class SearchItemBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final ConstraintLayout itemLayout;
    public final AppCompatTextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public TotalSection dataModel;
    /**
     * Typed as a SearchListener, matching setItem's parameter; the TotalSection is kept in
     * dataModel.
     */
    public SearchListener item;

    public SearchItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout itemLayout, TextView titleText, TextView subtitleText, AppCompatTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    public abstract void setItem(SearchListener searchListener);
}
