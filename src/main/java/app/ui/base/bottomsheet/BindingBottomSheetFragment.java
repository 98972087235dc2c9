/*
 * A DialogFragment base that shows its content in a BottomSheetDialog, styled through
 * CustomBottomSheetStyle. It inflates a ViewBinding through a subclass hook and keeps it in the
 * field B. The order matters: onCreate sets the style, onCreateDialog builds the sheet with it,
 * and onCreateView supplies the content. Unlike the data-binding bases, no lifecycle owner is set.
 */
package app.ui.base.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kakao.playball.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingBottomSheetFragment<B extends ViewBinding> extends DialogFragment {
    public B B;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has stored a
     * binding.
     */
    public final B getBinding() {
        B b = this.B;
        if (b != null) {
            return b;
        }
        Intrinsics.throwUninitializedPropertyAccessException("B");
        throw null;
    }

    public abstract B inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    @Override // DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme() gives the style set in onCreate, so the sheet uses CustomBottomSheetStyle.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL. This runs before onCreateDialog reads the theme.
        setStyle(0, R.style.CustomBottomSheetStyle);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The hook gets the container and saved state unchanged, and a null result fails the check
        // before B is set.
        B binding = inflateBinding(inflater, container, savedInstanceState);
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.B = binding;
        // The root is returned to the framework, which places it inside the bottom sheet dialog.
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflateBinding(\n        inflater,\n        container,\n        savedInstanceState\n    ).apply {\n        B = this\n    }.root");
        return root;
    }
}
