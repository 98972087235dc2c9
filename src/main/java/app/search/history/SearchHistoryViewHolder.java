/*
 * Holders for the four kinds of search history row, each built around a layout binding whose root
 * becomes the item view. bind() receives the row model chosen for the position. The footer and
 * keyword holders push it into their binding, while the header and empty-state holders show static
 * content and only check the item for null.
 */
package app.search.history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContentBaseBinding;
import app.databinding.ItemTextBindingBase;
import app.databinding.SearchHistoryEnableBinding;
import app.databinding.SimpleLinearBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(SearchHistoryItem obj);

    public SearchHistoryViewHolder(View view) {
        // The null check comes after super() because Java requires the superclass call first. The
        // subclasses' rootOf helpers check the binding before that call.
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    public static final class FooterViewHolder extends SearchHistoryViewHolder {
        public final SearchHistoryEnableBinding binding;
        /**
         * Static so it can run inside the super() argument, checking the binding and returning its
         * root before the holder exists.
         */
        private static View rootOf(SearchHistoryEnableBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        public FooterViewHolder(SearchHistoryEnableBinding searchHistoryEnableBinding) {
            super(rootOf(searchHistoryEnableBinding));
            binding = searchHistoryEnableBinding;
        }

        @Override
        public void bind(SearchHistoryItem obj) {
            Intrinsics.checkNotNullParameter(obj, "item");
            // A non-Footer item sets the binding's model to null instead of throwing.
            binding.setHistory(obj instanceof SearchHistoryItem.Footer ? (SearchHistoryItem.Footer)obj : null);
        }
    }

    public static final class HeaderViewHolder extends SearchHistoryViewHolder {

        private static View rootOf(ItemTextBindingBase binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        public HeaderViewHolder(ItemTextBindingBase ItemTextBindingBase) {
            super(rootOf(ItemTextBindingBase));
        }

        @Override
        public void bind(SearchHistoryItem obj) {
            // Nothing to bind here: the header layout's listener was set when the adapter created
            // it.
            Intrinsics.checkNotNullParameter(obj, "item");
        }
    }

    public static final class ItemViewHolder extends SearchHistoryViewHolder {
        private static View rootOf(ContentBaseBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        /**
         * Kept so the keyword model can be updated on each bind.
         */
        public final ContentBaseBinding binding;
        public ItemViewHolder(ContentBaseBinding ContentBaseBinding) {
            super(rootOf(ContentBaseBinding));
            binding = ContentBaseBinding;
        }

        @Override
        public void bind(SearchHistoryItem obj) {
            Intrinsics.checkNotNullParameter(obj, "item");
            // Uses the same null fallback as the footer holder when the item is not a History.
            binding.setItemModel(obj instanceof SearchHistoryItem.History ? (SearchHistoryItem.History)obj : null);
        }
    }

    public static final class NoItemsViewHolder extends SearchHistoryViewHolder {
        private static LinearLayout rootOf(SimpleLinearBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            // The cast requires the binding root to be a LinearLayout.
            LinearLayout root = (LinearLayout) binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        public NoItemsViewHolder(SimpleLinearBinding SimpleLinearBinding) {
            super(rootOf(SimpleLinearBinding));
        }

        @Override
        public void bind(SearchHistoryItem obj) {
            // The empty-state row carries no data, so binding only checks the item for null.
            Intrinsics.checkNotNullParameter(obj, "item");
        }
    }
}
