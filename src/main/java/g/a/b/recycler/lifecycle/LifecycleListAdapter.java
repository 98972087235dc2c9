package g.a.b.recycler.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;

/**
 * List-adapter counterpart of LifecycleRecyclerAdapter, with the same attach and detach handling
 * of holder lifecycles.
 */
public abstract class LifecycleListAdapter<T, VH extends LifecycleViewHolder> extends ListAdapter<T, VH> {

    public final kotlin.Lazy holders = kotlin.LazyKt.lazy(() -> new ArrayList<>());

    public LifecycleListAdapter(DiffUtil.ItemCallback<T> callback) {
        super(callback);
    }

    /** Called when the holder's view is attached to the window. */
    @Override
    public void onViewAttachedToWindow(VH vh) {
        vh.updateLifecycleState();
    }

    /** Called when the holder's view is detached from the window. */
    @Override
    public void onViewDetachedFromWindow(VH vh) {
        ViewHolderLifecycleOwner owner = vh.lifecycleOwner;
        // Read on the next attach so that updateLifecycleState picks RESUMED.
        owner.needs = true;
        LifecycleRegistry lifecycle = owner.layout;
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }
}
