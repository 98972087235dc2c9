/*
 * A Fragment base that inflates a data binding through a subclass hook during onCreateView and
 * keeps it for later access. The binding's lifecycle owner is the view lifecycle, and the root
 * view returned to the framework is the binding's root.
 */
package app.tracking.ext;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingHostFragment<BINDING extends ViewDataBinding> extends AnnotatedFragment {
    public BINDING binding;

    /**
     * Throws UninitializedPropertyAccessException before the first onCreateView.
     */
    public final BINDING getBinding() {
        BINDING binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public abstract BINDING inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A null result from the subclass fails the check that follows, before anything is stored.
        BINDING binding = inflateBinding(inflater, container, savedInstanceState);
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
        // Tying the binding to getViewLifecycleOwner keeps its LiveData observers from outliving
        // the view.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflateBinding(\n        inflater,\n        container,\n        savedInstanceState\n    ).apply {\n        binding = this\n        lifecycleOwner = viewLifecycleOwner\n    }.root");
        return root;
    }
}
