package g.a.b.recycler.lifecycle;

import c2.r.h;
import c2.r.o;
import c2.v.b.m;
import c2.v.b.t;

import java.util.ArrayList;

/**
 * List-adapter counterpart of LifecycleRecyclerAdapter, with the same attach and detach handling
 * of holder lifecycles.
 */
public abstract class LifecycleListAdapter<T, VH extends LifecycleViewHolder> extends t<T, VH> {

    public final h2.b holders = f2.a.u.a.O(() -> new ArrayList<>());

    public LifecycleListAdapter(m.d<T> callback) {
        super(callback);
    }

    /** Called when the holder's view is attached to the window. */
    @Override
    public void m(VH vh) {
        vh.updateLifecycleState();
    }

    /** Called when the holder's view is detached from the window. */
    @Override
    public void n(VH vh) {
        ViewHolderLifecycleOwner owner = vh.lifecycleOwner;
        // Read on the next attach so that updateLifecycleState picks RESUMED.
        owner.needs = true;
        o lifecycle = owner.layout;
        lifecycle.e("setCurrentState");
        lifecycle.h(h.b.CREATED);
    }
}
