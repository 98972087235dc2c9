/*
 * Abstract data-binding base for a search clip section header, exposing the count text and three
 * sort radio buttons held in a RadioGroup. The constructor hands the binding component, root and
 * local field count to ViewDataBinding, then stores the views. Subclasses must implement only
 * setSortListener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.SearchListAdapter;
import app.search.SearchSection;

/**
 * Binding of viewholder_search_clip_section: the clip count and the three clip sort buttons. The
 * section and the sort listener are set by SearchSortBindingImpl.
 */
public abstract class SearchSortBinding extends ViewDataBinding {
    public final RadioButton RadioScoreId;
    public final RadioButton RadioSubscriberId;
    public final RadioButton RadioRecentId;
    public final RadioGroup layoutSortGroup;
    public final TextView countText;
    public final LinearLayout rootLayout;
    /**
     * Neither field is assigned in this class, so both stay null until a subclass or caller sets
     * them.
     */
    public SearchSection.ClipSection mViewModel;
    public SearchListAdapter.SearchListener mSortListener;

    /**
     * The three radio parameters are stored in fields whose names start with a capital letter.
     * Code reading them must use RadioScoreId, RadioSubscriberId and RadioRecentId.
     */
    public SearchSortBinding(Object bindingComponent, View root, int localFieldCount, RadioButton radioScoreId,
                             RadioButton radioSubscriberId, RadioButton radioRecentId, RadioGroup layoutSortGroup,
                             TextView countText, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.RadioScoreId = radioScoreId;
        this.RadioSubscriberId = radioSubscriberId;
        this.RadioRecentId = radioRecentId;
        this.layoutSortGroup = layoutSortGroup;
        this.countText = countText;
        this.rootLayout = rootLayout;
    }

    public abstract void setSortListener(SearchListAdapter.SearchListener sortListener);
}
