package g.a.b.recycler.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * This is implementation of LifecycleOwner which provides mutable lifecycle that is updated by
 * the adapter of its holder.
 */
public final class ViewHolderLifecycleOwner implements LifecycleOwner {
    /** Set once the holder has been detached; the next attach then resumes the lifecycle. */
    public boolean needs;
    public LifecycleRegistry layout = new LifecycleRegistry(this);

    /**
     * A new owner starts at CREATED. Its adapter moves it to STARTED or RESUMED on attach and back
     * to CREATED on detach.
     */
    public ViewHolderLifecycleOwner() {
        layout.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public Lifecycle getLifecycle() {
        // Returns the same object the adapters change, so observers tied to this owner follow
        // attach and detach.
        return this.layout;
    }
}
