/*
 * Holds the text view and the SearchHistoryListener slot for the search-history text item,
 * forwarding the component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.search.history.SearchHistoryListAdapter.SearchHistoryListener;

public abstract class ItemTextBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;

    /**
     * The subclass reads this at click time, so a new value takes effect without a rebind.
     */
    public SearchHistoryListener viewModel;
    public final TextView textView;

    public ItemTextBindingBase(Object component, View root, int localFieldCount
        , TextView textView) {
        super(component, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(SearchHistoryListener ViewModel);

}
