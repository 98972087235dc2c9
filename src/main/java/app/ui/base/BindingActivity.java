/*
 * An activity base that builds its data binding in onCreate and makes that binding's root the
 * content view. Subclasses provide createBinding, and getBinding works only after onCreate.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingActivity<BINDING extends ViewDataBinding> extends AppCompatActivity {
    public BINDING binding;

    public abstract BINDING createBinding();

    /**
     * Throws UninitializedPropertyAccessException if used before onCreate.
     */
    public final BINDING getBinding() {
        BINDING binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createBinding runs after super.onCreate, so the activity is already set up when the
        // subclass inflates.
        BINDING binding = createBinding();
        binding.setLifecycleOwner(this);
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;

        setContentView(getBinding().getRoot());
    }
}
