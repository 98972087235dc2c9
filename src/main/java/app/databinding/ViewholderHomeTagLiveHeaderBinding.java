/*
 * Binds the two sort radio buttons of a live list's header row. bind looks both up by id under the
 * given root and throws if either is absent; otherwise it wraps the root and the two buttons. The
 * constructor does no lookup, so it suits callers that already hold the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kakao.playball.R;

/**
 * View binding of viewholder_home_tag_live_header: the sort buttons (by viewers, latest) of the
 * live list's header row.
 */
public final class ViewholderHomeTagLiveHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadioButton buttonSortViewer;

  @NonNull
  public final RadioButton buttonSortLatest;

  public ViewholderHomeTagLiveHeaderBinding(@NonNull View rootView,
      @NonNull RadioButton buttonSortViewer, @NonNull RadioButton buttonSortLatest) {
    this.rootView = rootView;
    this.buttonSortViewer = buttonSortViewer;
    this.buttonSortLatest = buttonSortLatest;
  }

  @NonNull
  public static ViewholderHomeTagLiveHeaderBinding bind(@NonNull View rootView) {
    // Both lookups run before the check, so one condition covers the two of them.
    RadioButton viewer = rootView.findViewById(R.id.radio_sort_ccu_count);
    RadioButton latest = rootView.findViewById(R.id.radio_sort_start_time);
    if (viewer == null || latest == null) {
      // If both are missing, the message names only radio_sort_ccu_count, because the viewer
      // button is tested first. getResourceName turns the id into its full resource name for the
      // message.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(viewer == null ? R.id.radio_sort_ccu_count : R.id.radio_sort_start_time));
    }
    return new ViewholderHomeTagLiveHeaderBinding(rootView, viewer, latest);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
