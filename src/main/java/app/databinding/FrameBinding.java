/*
 * Abstract base for a layout whose only bound view is a FrameLayout. It holds that container and a
 * presenter listener, which subclasses store through setPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.home.original.HomeOriginalTabAdapter;

public abstract class FrameBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * Written by the subclass's setPresenter and read when a click arrives, rather than being
     * bound into any view.
     */
    public HomeOriginalTabAdapter.HomeOriginalTabListener mPresenter;
    public final FrameLayout container;

    static {
        NONE = 0;
    }

    public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setPresenter(HomeOriginalTabAdapter.HomeOriginalTabListener presenter);
}
