/*
 * Binds HomeActivity's toolbar, tabs, pager, container, app bar and phase text, attaches the title
 * image click handler, and reads three tab dimensions. unbind releases all of these. The
 * one-argument constructor binds against the window's decor view, so the content view must already
 * be set, and each required lookup throws if its id is absent. unbind may run only once.
 */
package com.kakao.playball.ui.home;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.kakao.playball.R;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the title image.
   */
  public View view7f090191;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_home, "field 'tabLayout'", BadgeTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_home, "field 'viewPager'", ViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'container'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout_home, "field 'appBarLayout'", AppBarLayout.class);
    target.textPhaseInfo = Utils.findRequiredViewAsType(source, R.id.text_phase_info, "field 'textPhaseInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_home_title, "method 'onHomeImageClick'");
    view7f090191 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive before the previous click has
    // been handled, so onHomeImageClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHomeImageClick();
      }
    });

    // The tab padding and margins are converted to pixels once, at bind time, from the source
    // view's resources.
    Resources res = source.getContext().getResources();
    target.padding = res.getDimensionPixelSize(R.dimen.home_tab_padding);
    target.externalMargin = res.getDimensionPixelSize(R.dimen.home_tab_margin);
    target.internalMargin = res.getDimensionPixelSize(R.dimen.home_tab_margin_mid);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws instead of touching released fields.
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.container = null;
    target.appBarLayout = null;
    target.textPhaseInfo = null;

    // The listener is removed so the title image no longer holds the activity through the
    // anonymous listener.
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
  }
}
