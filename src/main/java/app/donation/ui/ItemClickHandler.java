/*
 * Kotlin click callback for an item row. It passes the row view and the holder's current
 * selectedItem and itemPosition to the selection callback; with no callback the click does
 * nothing.
 */
package app.donation.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler implements Function1<View, Unit> {
    public final CookieItemViewHolder controls;
    public final CookieItemViewHolder.ItemSelectCallback listener;
    public final View itemView;

    public ItemClickHandler(CookieItemViewHolder controls, CookieItemViewHolder.ItemSelectCallback listener, View itemView) {
        this.controls = controls;
        this.listener = listener;
        this.itemView = itemView;
    }

    @Override
    public final Unit invoke(View view) {
        if (listener != null) {
            listener.onItemSelected(itemView, controls.selectedItem, controls.itemPosition);
        }
        return null;
    }
}
