package app.player.detail.list;

import androidx.databinding.ViewDataBinding;

import g.a.b.recycler.lifecycle.BindableViewHolder;

/**
 * ViewHolder that sets the bound item on its {@link ViewDataBinding} and executes pending bindings.
 */
public class DataBindingViewHolder extends BindableViewHolder {
    public final ViewDataBinding binding;

    public DataBindingViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
    }

    /**
     * Sets the item, then runs pending bindings at once so a recycled view shows the new item
     * right away instead of after the next frame.
     */
    @Override
    public void bind2(Object item) {
        this.binding.setVariable(2, item);
        this.binding.executePendingBindings();
    }
}
