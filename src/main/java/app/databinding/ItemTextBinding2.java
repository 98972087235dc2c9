/*
 * Holds a message text view and its root group for view binding; the constructor stores both, and
 * getRoot returns the root for the caller to attach.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTextBinding2 implements ViewBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ViewGroup rootView;

  public ItemTextBinding2(@NonNull ViewGroup rootView, @NonNull TextView messageText,
      @NonNull ViewGroup frameText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
