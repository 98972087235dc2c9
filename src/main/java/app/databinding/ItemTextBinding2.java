package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root frame and the message text. There are no variables, so updates go straight to the
 * views.
 */
public final class ItemTextBinding2 implements ViewBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout rootView;

  public ItemTextBinding2(@NonNull FrameLayout rootView, @NonNull TextView messageText,
      @NonNull FrameLayout frameText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
