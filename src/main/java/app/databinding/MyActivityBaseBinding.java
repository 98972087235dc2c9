/*
 * Abstract data-binding base that passes the binding component, root and observed-field count to
 * ViewDataBinding, and declares a setViewModel hook for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.my.MyActivityViewModel;

public abstract class MyActivityBaseBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public MyActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    public abstract void setViewModel(MyActivityViewModel viewModel);
}
