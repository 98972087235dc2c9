/*
 * ListAdapter base that asks its Paginator for more items while rows near the end are bound. A
 * subclass that overrides onBindViewHolder must call this version, or paging will not happen.
 */
package app.paging;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaginatedListAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    public final Paginator paginator;

    public PaginatedListAdapter(Paginator paginator, DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(paginator, "paginator");
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        this.paginator = paginator;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Paginator paginator = this.paginator;
        int itemCount = getItemCount();
        // Asks for the next page once the bound item is within the threshold of the end.
        if (paginator.isLoadingMore && itemCount - position <= paginator.threshold) {
            // The flag is cleared before the callback, so later binds do nothing until it is set
            // true again. With 20 items and threshold 3, binding position 17 (20 − 17 = 3) fires
            // the request once.
            paginator.isLoadingMore = false;
            paginator.onBindViewHolder();
        }
    }
}
