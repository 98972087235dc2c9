package g.a.b.recycler.lifecycle;

import c2.r.h;
import c2.r.m;
import c2.r.o;

/**
 * This is implementation of LifecycleOwner which provides mutable lifecycle that is updated by
 * the adapter of its holder.
 */
public final class ViewHolderLifecycleOwner implements m {
    /** Set once the holder has been detached; the next attach then resumes the lifecycle. */
    public boolean needs;
    public o layout = new o(this);

    /**
     * A new owner starts at CREATED. Its adapter moves it to STARTED or RESUMED on attach and back
     * to CREATED on detach.
     */
    public ViewHolderLifecycleOwner() {
        layout.e("setCurrentState");
        layout.h(h.b.CREATED);
    }

    @Override
    public h getLifecycle() {
        // Returns the same object the adapters change, so observers tied to this owner follow
        // attach and detach.
        return this.layout;
    }
}
