package app.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity base that creates a data binding in onCreate and uses its root as the content view.
 */
public abstract class BindingActivity<BINDING extends ViewDataBinding> extends AppCompatActivity {
    public BINDING binding;

    public abstract BINDING createBinding();

    public final BINDING getBinding() {
        BINDING binding2 = this.binding;
        if (binding2 != null) {
            return binding2;
        }
        // Reading binding before onCreate throws instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BINDING binding2 = createBinding();
        // The lifecycle owner is set before the view is shown, so bound LiveData follows this
        // activity.
        binding2.setLifecycleOwner(this);
        Intrinsics.checkNotNullParameter(binding2, "<set-?>");
        this.binding = binding2;

        setContentView(getBinding().getRoot());
    }
}
