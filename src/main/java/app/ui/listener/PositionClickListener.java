package app.ui.listener;

import android.view.View;

/**
 * The click listener a binding sets on a view: it passes the click to the binding with the number
 * the binding gave that view, so one callback serves several views.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
