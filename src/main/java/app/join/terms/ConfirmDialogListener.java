/*
 * Positive-button handler for the imageFirst confirmation dialog: it flips imageFirst's selection,
 * lets the fragment re-evaluate its enabled views, then closes the dialog.
 */
package app.join.terms;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.widget.ImageView;

import app.databinding.FragmentTermsBinding;


public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int i) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      ImageView imageFirst = binding.imageFirst;
      // true ^ selected inverts the flag. The dialog only opens while imageFirst is unselected, so
      // false becomes true here.
      imageFirst.setSelected(true ^ imageFirst.isSelected());
      fragment.updateNextButtons();
      dialog.dismiss();
    }

    public ConfirmDialogListener(FragmentTermsBinding binding, TermsFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    public final FragmentTermsBinding binding;
    public final TermsFragment fragment;
  }
