/*
 * Common base for search-history item bindings. It holds the image and title views and the current
 * item and listener, and declares the two setters that a subclass implements to bind them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.history.SearchHistoryItem;
import app.search.history.SearchHistoryListAdapter;

public abstract class ContentBaseBinding extends ViewDataBinding {

    public static final int sDefault;

    // variables
    public SearchHistoryItem.History mItemModel;
    /**
     * The subclass reads these public variables at two different times: the item when it binds the
     * title, and the listener only when a click arrives.
     */
    public SearchHistoryListAdapter.SearchHistoryListener mItemListener;

    // views
    public final ImageView imageView;
    public final TextView titleText;

    static {
        sDefault = 0;
    }

    public ContentBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public abstract void setItemModel(SearchHistoryItem.History ItemModel);

    public abstract void setItemListener(SearchHistoryListAdapter.SearchHistoryListener ItemListener);
}
