package app.ui.bottomsheet;

import android.view.View;

/**
 * Routes cancel-button clicks to the fragment's dismiss; the clicked view is ignored.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetFragment fragment;

    public DismissClickListener(BottomSheetFragment bottomSheetFragment) {
        this.fragment = bottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
