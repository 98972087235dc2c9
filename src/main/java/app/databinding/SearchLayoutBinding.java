/*
 * Abstract data-binding base for a search screen. It keeps the back and clear buttons, the search
 * input, the result list, an empty-state frame, a toolbar container, the tab layout and the pager.
 * The constructor forwards the component, root and field count to ViewDataBinding and then stores
 * the views. No bindable variables or setters are declared, so a subclass needs only the
 * ViewDataBinding contract.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final BadgeTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Several fields take parameters under other names: searchInput comes from editSearch,
   * backButton from buttonBack, and toolbarLayout from the toolbarContainer parameter rather than
   * the toolbarLayout one. Callers must pass views in this parameter order.
   */
  public SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      EditText editSearch, ImageView clearButton, CoordinatorLayout rootLayout,
      FrameLayout emptyFrame, ImageView buttonBack, RecyclerView recyclerView,
      RelativeLayout toolbarLayout, RelativeLayout toolbarContainer, BadgeTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = editSearch;
    this.clearButton = clearButton;
    this.emptyFrame = emptyFrame;
    this.backButton = buttonBack;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
