/*
 * A DialogFragment-based base that inflates a data binding in onCreateView and keeps it for later
 * use. Subclasses provide the inflation, and the base stores the result and binds it to the view
 * lifecycle. getBinding only works after onCreateView has run.
 */
package app.tracking.ext;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFragment<BINDING extends ViewDataBinding> extends AnnotatedBaseFragment {
    public BINDING binding;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has stored a
     * binding.
     */
    public final BINDING getBinding() {
        BINDING b = this.binding;
        if (b != null) {
            return b;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public abstract BINDING inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The subclass hook receives the container and saved state unchanged, and it must not
        // return null.
        BINDING binding = inflateBinding(inflater, container, bundle);
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
        // The owner is the view lifecycle, not the fragment's, so LiveData in the layout stops
        // updating when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflateBinding(\n        inflater,\n        container,\n        savedInstanceState\n    ).apply {\n        binding = this\n        lifecycleOwner = viewLifecycleOwner\n    }.root");
        return root;
    }
}
