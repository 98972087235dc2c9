/*
 * Runnable that opens the soft keyboard for the name input through UiUtils.showKeyboard;
 * LoadedCompletedFunction posts it 200 ms after setting the name. requireContext throws if the
 * fragment is no longer attached when it runs.
 */
package app.auth.ui;

import android.content.Context;
import android.widget.EditText;

import app.databinding.ProfileEditBinding;
import app.util.UiUtils;

public final class ShowKeyboardRunnable implements Runnable {
  public final ProfileEditFragment fragment; public final ProfileEditBinding binding;

  public ShowKeyboardRunnable(ProfileEditFragment fragment, ProfileEditBinding binding) {
    this.fragment = fragment;
    this.binding = binding;
  }

  @Override
  public final void run() {
    Context context = this.fragment.requireContext();
    EditText nameInput = this.binding.nameInput;
    UiUtils.showKeyboard(context, nameInput);
  }
}
