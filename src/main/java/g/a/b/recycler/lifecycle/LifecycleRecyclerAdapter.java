package g.a.b.recycler.lifecycle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Extension of [RecyclerView.Adapter] that uses [ViewHolderLifecycleOwner] which provides properly
 * updated lifecycle of a holder through [LifecycleViewHolder.updateLifecycleState].
 */
public abstract class LifecycleRecyclerAdapter<VH extends LifecycleViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Filled only by addHolder and read only by destroyAll. Holders that never pass through
     * addHolder are not destroyed by destroyAll.
     */
    public final kotlin.Lazy holders = kotlin.LazyKt.lazy(() -> new ArrayList<>());

    /** Called when the holder's view is attached to the window. */
    @Override
    public void onViewAttachedToWindow(VH holder) {
        holder.updateLifecycleState();
    }

    /** Called when the holder's view is detached from the window. */
    @Override
    public void onViewDetachedFromWindow(VH holder) {
        ViewHolderLifecycleOwner owner = holder.lifecycleOwner;
        // Marks the holder as detached, so its next attach picks RESUMED instead of STARTED in
        // updateLifecycleState.
        owner.needs = true;
        LifecycleRegistry lifecycle = owner.layout;
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    /** Tracks the holder so that [destroyAll] can destroy its lifecycle. */
    public final void addHolder(VH holder) {
        ((List) holders.getValue()).add(holder);
    }

    /**
     * Walks every holder ever added, since entries are never removed here. With no holders added,
     * nothing happens.
     */
    public final void destroyAll() {
        Iterator<VH> it = ((List<VH>) holders.getValue()).iterator();
        while (it.hasNext()) {
            LifecycleRegistry lifecycle = it.next().lifecycleOwner.layout;
                lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }
}
