/*
 * Holds the views of the profile screen layout for the data binding library: the app bar,
 * collapsing toolbar, image buttons, text fields, spacer, swipe-to-refresh container, badge tab
 * layout and view pager. The constructor receives the views in the order the binding framework
 * supplies them and stores them in final fields. The view model is held in mViewModel and set
 * through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kakao.playball.ui.my.MyFragmentViewModel;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;

public abstract class MyFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Left for the implementing subclass to assign when the view model is set.
   */
  public MyFragmentViewModel mViewModel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView profileUserImageView;

  @NonNull
  public final ImageView profileUserEditView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView buttonBroadcast;

  @NonNull
  public final ImageView profileLevelImageView;

  @NonNull
  public final ImageView buttonCookieCharge;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView buttonSetting;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final Space spacer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final BadgeTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then stores the
   * kept views. Each field is assigned from the parameter written next to it, not by matching
   * names.
   */
  public MyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView profileImage, ImageView coverImage, ImageView menuIcon,
      ImageView notificationIcon, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, ImageView backImage, ImageView editIcon,
      TextView titleText, ImageView searchIcon, ImageView settingIcon, Space space1, Space space2,
      Space space3, SwipeRefreshLayout swipeRefresh, BadgeTabLayout tabLayout, TextView labelText,
      TextView countText, TextView nameText, TextView textview4, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonBack = profileImage;
    this.buttonBroadcast = coverImage;
    this.buttonCookieCharge = menuIcon;
    this.buttonSetting = notificationIcon;
    this.collapsingToolbar = collapsingToolbar;
    this.profileLevelImageView = editIcon;
    this.titleText = titleText;
    this.profileUserEditView = searchIcon;
    this.profileUserImageView = settingIcon;
    this.spacer = space2;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.countText = countText;
    this.nameText = nameText;
    this.viewPager = viewPager;
  }

  /**
   * The implementation assigns the view model and schedules rebinding.
   */
  public abstract void setViewModel(@Nullable MyFragmentViewModel viewModel);
}
