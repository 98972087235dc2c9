/*
 * Delayed task that TermsFragment posts after selecting both images. When it runs, it reports
 * imageFirst's current selection to the fragment's listener.
 */
package app.join.terms;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import app.databinding.FragmentTermsBinding;


public final class AgreeCallbackRunnable implements Runnable {
    @Override
    public final void run() {
      TermsFragment.TermsListener listener = fragment.listener;
      // Nothing is reported when the fragment has no listener at run time or the binding has no
      // imageFirst.
      if (listener != null) {
        ImageView imageFirst = binding.imageFirst;
        if (imageFirst != null) {
          Intrinsics.checkNotNull(listener);
          listener.onTermsChecked(binding.imageFirst.isSelected());
        }
      }
    }

    public AgreeCallbackRunnable(TermsFragment fragment,
      FragmentTermsBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
    }

    public final TermsFragment fragment;
    public final FragmentTermsBinding binding;
  }
