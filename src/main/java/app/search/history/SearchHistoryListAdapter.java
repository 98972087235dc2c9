/*
 * RecyclerView adapter for the search history list that renders SearchHistoryItem rows in four
 * view types and diffs submitted lists through ListAdapter. Each item's subclass picks a view
 * type. onCreateViewHolder inflates the matching layout and wires the shared listener into its
 * binding, and onBindViewHolder hands the item to the holder. The listener is fixed at
 * construction and passed to the header, row and footer bindings.
 */
package app.search.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.coroutine.ContextExtensionsKt;
import app.databinding.ContentBaseBinding;
import app.databinding.ItemTextBindingBase;
import app.databinding.SearchHistoryEnableBinding;
import app.databinding.SimpleLinearBinding;

import com.kakao.playball.R;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryListAdapter extends ListAdapter<SearchHistoryItem, SearchHistoryViewHolder> {
    public final SearchHistoryListener listener;
    /**
     * Static and stateless, so one callback serves every adapter instance.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            SearchHistoryItem oldSearchItem = (SearchHistoryItem)oldItem;
            SearchHistoryItem newSearchItem = (SearchHistoryItem)newItem;
            Intrinsics.checkNotNullParameter(oldSearchItem, "oldItem");
            Intrinsics.checkNotNullParameter(newSearchItem, "newItem");
            // Delegates to equals: History rows compare keywords, Footer rows compare the save
            // flag, and Header and NoItems compare identity.
            return Intrinsics.areEqual(oldSearchItem, newSearchItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            SearchHistoryItem oldSearchItem = (SearchHistoryItem)oldItem;
            SearchHistoryItem newSearchItem = (SearchHistoryItem)newItem;
            Intrinsics.checkNotNullParameter(oldSearchItem, "oldItem");
            Intrinsics.checkNotNullParameter(newSearchItem, "newItem");
            // Any two rows of the same subclass count as the same item. So History("a") replaced
            // by History("b") at one position is treated as an update of that row:
            // areContentsTheSame then finds it different and it is rebound, not removed and
            // inserted.
            return (oldSearchItem instanceof SearchHistoryItem.Header && newSearchItem instanceof SearchHistoryItem.Header) ||
                    (oldSearchItem instanceof SearchHistoryItem.NoItems && newSearchItem instanceof SearchHistoryItem.NoItems) ||
                    (oldSearchItem instanceof SearchHistoryItem.History && newSearchItem instanceof SearchHistoryItem.History) ||
                    (oldSearchItem instanceof SearchHistoryItem.Footer && newSearchItem instanceof SearchHistoryItem.Footer);
        }
    };

    public SearchHistoryListAdapter(SearchHistoryListener searchHistoryListener) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(searchHistoryListener, "listener");
        this.listener = searchHistoryListener;
    }

    @Override
    public int getItemViewType(int i) {
        // View types 0 to 3 here must match the branches in onCreateViewHolder. Header and NoItems
        // are matched by equals against their singletons, so any other instance of either falls
        // through and throws.
        SearchHistoryItem item = getItem(i);
        int viewType;
        if (Intrinsics.areEqual(item, SearchHistoryItem.Header.INSTANCE)) viewType = 0;
        else if (Intrinsics.areEqual(item, SearchHistoryItem.NoItems.INSTANCE)) {
            viewType = 1;
        } else if (item instanceof SearchHistoryItem.History) {
            viewType = 2;
        } else if (item instanceof SearchHistoryItem.Footer) {
            viewType = 3;
        } else throw new NoWhenBranchMatchedException();
        return viewType;
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder searchHistoryViewHolder, int i) {
        SearchHistoryViewHolder holder = searchHistoryViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binding only passes the item along; the holder chosen from the view type decides what is
        // shown.
        SearchHistoryItem item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(item);
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SearchHistoryViewHolder holder;
        if (i == 0) {
            LayoutInflater inflater = ContextExtensionsKt.getLayoutInflater(parent);
            // Each bound layout gets the adapter's listener once, at creation, so recycled holders
            // keep it without rebinding.
            ItemTextBindingBase inflate = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.viewholder_search_history_header, parent, false);
            inflate.setViewModel(listener);

            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(parent.layoutInflater, parent, false)\n                    .apply {\n                        listener = this@SearchHistoryListAdapter.listener\n                    }");
            holder = new SearchHistoryViewHolder.HeaderViewHolder(inflate);
        } else if (i == 1) {
            // The empty-state row is inflated directly, not through data binding. Its root must be
            // a LinearLayout or the cast fails.
            View view = ContextExtensionsKt.getLayoutInflater(parent).inflate(R.layout.viewholder_search_history_no_items, parent, false);
            // Throws NullPointerException with the message rootView if inflation returned null.
            View rootView = Objects.requireNonNull(view, "rootView");
            SimpleLinearBinding noItemsBinding = new SimpleLinearBinding((LinearLayout) rootView);
            Intrinsics.checkNotNullExpressionValue(noItemsBinding, "inflate(parent.layoutInflater, parent, false)");
            holder = new SearchHistoryViewHolder.NoItemsViewHolder(noItemsBinding);
        } else if (i == 2) {
            LayoutInflater inflater = ContextExtensionsKt.getLayoutInflater(parent);
            ContentBaseBinding inflate = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.viewholder_search_history_item, parent, false);
            inflate.setItemListener(listener);

            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(parent.layoutInflater, parent, false)\n                    .apply {\n                        listener = this@SearchHistoryListAdapter.listener\n                    }");
            holder = new SearchHistoryViewHolder.ItemViewHolder(inflate);
        } else if (i == 3) {
            LayoutInflater inflater = ContextExtensionsKt.getLayoutInflater(parent);
            SearchHistoryEnableBinding inflate = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.viewholder_search_history_footer, parent, false);
            inflate.setHistoryOptions(listener);

            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(parent.layoutInflater, parent, false)\n                    .apply {\n                        listener = this@SearchHistoryListAdapter.listener\n                    }");
            holder = new SearchHistoryViewHolder.FooterViewHolder(inflate);
        } else
            throw new IllegalStateException(Intrinsics.stringPlus("Invalid viewType ", i));

        return holder;
    }

    /**
     * Handed to the header, history-row and footer bindings; those layouts decide what triggers
     * each callback.
     */
    public interface SearchHistoryListener {
        void onHistoryClick(SearchHistoryItem.History history);

        void onClearAllClick();

        void onSaveToggle(SearchHistoryItem.Footer footer);

        void onHistoryRemove(SearchHistoryItem.History history);
    }
}
