/*
 * A binding fragment base that also implements FlagListener and requires subclasses to provide a
 * refresh action.
 */
package app.tracking.ext;

import androidx.databinding.ViewDataBinding;

import app.player.callback.FlagListener;

public abstract class RefreshableBindingFragment<T extends ViewDataBinding> extends BindingHostFragment<T> implements FlagListener {
    public abstract void refresh();
}
