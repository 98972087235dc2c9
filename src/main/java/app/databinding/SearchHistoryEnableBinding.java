/*
 * Abstract binding for the footer row of a search history list. It holds the enable text view plus
 * the footer item and listener variables that a subclass sets through setHistory and
 * setHistoryOptions.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.history.SearchHistoryListAdapter.SearchHistoryListener;
import app.search.history.SearchHistoryItem.Footer;

public abstract class SearchHistoryEnableBinding extends ViewDataBinding {
    public Footer mHistory;
    /**
     * The subclass reads this at click time, and while it is null, clicks do nothing.
     */
    public SearchHistoryListener mHistoryOptions;

    public SearchHistoryEnableBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView enableText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enableText = enableText;
    }

    public abstract void setHistory(Footer history);

    public abstract void setHistoryOptions(SearchHistoryListener historyOptions);

    public final TextView enableText;

    public static final int DEFAULT_INDEX = 0;

}
