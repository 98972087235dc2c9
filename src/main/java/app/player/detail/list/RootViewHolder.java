/*
 * Wraps an already built row view in a ViewHolder with no extra state or binding.
 */
package app.player.detail.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RootViewHolder extends RecyclerView.ViewHolder {

    public RootViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "root");
    }
}
