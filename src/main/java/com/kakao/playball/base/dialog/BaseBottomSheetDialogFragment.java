/*
 * Makes the dialog base show as a bottom sheet, while lifecycle, injection and tracking stay in
 * BaseDialogFragment.
 */
package com.kakao.playball.base.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kakao.playball.R;

public abstract class BaseBottomSheetDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because onCreateDialog runs later and reads getTheme(), so the
        // BottomSheetDialog gets this style.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }
}
