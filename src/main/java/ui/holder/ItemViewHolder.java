/*
 * A bindable view holder whose bind step does nothing, so the item view shows whatever it was
 * inflated with.
 */
package ui.holder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import g.a.b.recycler.lifecycle.BindableViewHolder;

public final class ItemViewHolder extends BindableViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    @Override
    public void bind2(Object item) {}
}
