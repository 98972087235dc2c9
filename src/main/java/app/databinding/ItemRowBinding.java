/*
 * Holds the title and subtitle text views of a list row for view binding; bind fills them from ids
 * under a LinearLayout root, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kakao.playball.R;

public final class ItemRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ItemRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds a player rank row (viewholder_rank_player). */
  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, so passing any other view type throws ClassCastException;
    // the same view is passed as both root and content layout.
    return new ItemRowBinding((LinearLayout) rootView, (LinearLayout) rootView,
        rootView.findViewById(R.id.text_player_rank), rootView.findViewById(R.id.text_nickname));
  }
}
