package g.a.b.recycler.lifecycle;

import android.view.View;

/**
 * Lifecycle-aware holder whose subclasses receive the bound item as a plain Object.
 */
public abstract class BindableViewHolder extends LifecycleViewHolder {
    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    /** Binds the given item to this holder. */
    public abstract void bind2(Object obj);
}
