/*
 * Abstract data-binding base for a ranking screen. It keeps the coordinator root, close image, tab
 * layout, pager and tooltip image that code drives directly, and declares the view-model setter.
 * RankBindingImpl supplies the views from its bindings array and implements the setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.rank.fragment.RankViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;

public abstract class RankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final BadgeTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView tooltipView;

  /**
   * RankBindingImpl passes slots 1, 2, 0, 4, 5, 6 and 3 in this parameter order; only five of them
   * are kept in fields, each assigned by parameter name.
   */
  public RankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout rootLayout, ImageView closeImage, BadgeTabLayout tabLayout,
      ViewPager viewPager, ImageView tooltipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.tooltipView = tooltipView;
  }

  /**
   * Implemented by RankBindingImpl, which accepts the model through setVariable id 4 and keeps
   * nothing from it.
   */
  public abstract void setViewModel(@Nullable RankViewModel viewModel);
}
