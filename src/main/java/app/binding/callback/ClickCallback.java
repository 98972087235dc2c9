package app.binding.callback;

import android.view.View;

/**
 * Data-binding click callback: a click on a bound view is passed to the binding's listener with the
 * source id of the view's binding expression.
 */
public final class ClickCallback implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(sourceId, view);
    }

    public interface Listener {
        void onItemClick(int sourceId, View view);
    }
}
