/*
 * Holds the views of a list layout made of an empty-state layout, a loading view and a
 * RecyclerView, all inside a RelativeLayout. getRoot returns that RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order, with recyclerView before loadingView, differs from the field order.
   * Callers must pass views in this order.
   */
  public RecyclerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull View loadingView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer RelativeLayout that the constructor received.
    return rootView;
  }
}
