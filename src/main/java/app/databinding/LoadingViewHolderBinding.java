/*
 * Abstract binding for the viewholder_loading layout, which exposes no views beyond the root and
 * no variables; inflate returns the library's binding for that layout, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LoadingViewHolderBinding extends ViewDataBinding {
    public LoadingViewHolderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LoadingViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultState = DataBindingUtil.getDefaultComponent();
        // The cast holds only if the library's binding for viewholder_loading extends this class.
        return (LoadingViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_loading, root, attachToRoot, null);
    }
}
