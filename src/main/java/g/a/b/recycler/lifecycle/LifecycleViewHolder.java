package g.a.b.recycler.lifecycle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Custom [RecyclerView.ViewHolder] that owns a [ViewHolderLifecycleOwner] whose lifecycle is
 * updated by its adapter.
 */
public abstract class LifecycleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Final, so a recycled holder keeps the same owner and lifecycle across every item it binds.
     */
    public final ViewHolderLifecycleOwner lifecycleOwner = new ViewHolderLifecycleOwner();

    public LifecycleViewHolder(View itemView) {
        super(itemView);
    }

    /** Moves the lifecycle to RESUMED if the holder was detached before, else to STARTED. */
    public final void updateLifecycleState() {
        LifecycleRegistry lifecycle = lifecycleOwner.layout;
        // Nothing here clears needs, so after the first detach every later attach picks RESUMED.
        Lifecycle.State state = lifecycleOwner.needs ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED;
        lifecycle.setCurrentState(state);
    }
}
