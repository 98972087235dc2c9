/*
 * Runnable that calls fullScroll on the form's scroll view; LoadedCompletedFunction posts it 200
 * ms after filling the form.
 */
package app.auth.ui;

import app.databinding.ProfileEditBinding;

public final class ScrollToBottomRunnable implements Runnable {
  public final ProfileEditBinding binding;

  public ScrollToBottomRunnable(ProfileEditBinding binding) {
    this.binding = binding;
  }

  @Override
  public final void run() {
    this.binding.scrollView.fullScroll(130);
  }
}
