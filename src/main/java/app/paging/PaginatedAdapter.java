/*
 * Base RecyclerView adapter that holds a non-null Paginator for its subclasses and adds no paging
 * logic of its own.
 */
package app.paging;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaginatedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Paginator paginator;

    public PaginatedAdapter(Paginator paginator) {
        super();
        Intrinsics.checkNotNullParameter(paginator, "paginator");
        this.paginator = paginator;
    }
}
