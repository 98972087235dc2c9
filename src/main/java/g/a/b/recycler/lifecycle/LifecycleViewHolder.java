package g.a.b.recycler.lifecycle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c2.r.h;
import c2.r.o;

/**
 * Custom [RecyclerView.ViewHolder] that owns a [ViewHolderLifecycleOwner] whose lifecycle is
 * updated by its adapter.
 */
public abstract class LifecycleViewHolder extends RecyclerView.b0 {

    /**
     * Final, so a recycled holder keeps the same owner and lifecycle across every item it binds.
     */
    public final ViewHolderLifecycleOwner lifecycleOwner = new ViewHolderLifecycleOwner();

    public LifecycleViewHolder(View itemView) {
        super(itemView);
    }

    /** Moves the lifecycle to RESUMED if the holder was detached before, else to STARTED. */
    public final void updateLifecycleState() {
        o lifecycle = lifecycleOwner.layout;
        // Nothing here clears needs, so after the first detach every later attach picks RESUMED.
        h.b state = lifecycleOwner.needs ? h.b.RESUMED : h.b.STARTED;
        lifecycle.e("setCurrentState");
        lifecycle.h(state);
    }
}
