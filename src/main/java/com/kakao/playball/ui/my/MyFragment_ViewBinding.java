/*
 * Binds MyFragment's views, click handlers and resource values when its layout is created, and
 * clears them again on unbind. The constructor looks up each required view under source and
 * assigns it to a field of the fragment. For clickable views it installs a debouncing listener
 * that forwards to one of the fragment's handlers, and it also keeps those views in this object's
 * fields so unbind can detach the listeners. unbind may be called once only; after it, the
 * fragment's view fields are null and every listener set here is removed.
 */
package com.kakao.playball.ui.my;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.kakao.playball.R;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    public MyFragment target;

    /**
     * Views that received click listeners, kept so unbind can detach them. The last three have no
     * fragment field and are held only here.
     */
    public View view7f0902b0;
    public View view7f0902ae;
    public View view7f090066;
    public View view7f09008a;
    public View view7f090065;
    public View view7f0902af;
    public View view7f090068;

    /**
     * Must run on the UI thread. Each findRequiredView throws if the id is absent under source, so
     * a layout missing any of these views fails here instead of leaving a null field for later.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The profile image and the title text both call onProfileImageClick, so tapping either
        // one triggers the same action.
        view = Utils.findRequiredView(source, R.id.profile_user_image_view, "field 'profileUserImage' and method 'onProfileImageClick'");
        target.profileUserImage = Utils.castView(view, R.id.profile_user_image_view, "field 'profileUserImage'", ImageView.class);
        view7f0902b0 = view;
        // The debouncing listener ignores a repeat click that arrives before the pending one has
        // cleared, so a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProfileImageClick();
            }
        });
        target.imageUserLevel = Utils.findRequiredViewAsType(source, R.id.profile_level_image_view, "field 'imageUserLevel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.profile_title_text_view, "field 'profileTextView' and method 'onProfileImageClick'");
        target.profileTextView = Utils.castView(view, R.id.profile_title_text_view, "field 'profileTextView'", TextView.class);
        view7f0902ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProfileImageClick();
            }
        });
        target.textMyCookieCount = Utils.findRequiredViewAsType(source, R.id.text_my_cookie, "field 'textMyCookieCount'", TextView.class);
        target.textPlusCookieCount = Utils.findRequiredViewAsType(source, R.id.text_plus_cookie, "field 'textPlusCookieCount'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_my, "field 'tabLayout'", BadgeTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_my, "field 'viewPager'", ViewPager.class);
        // The broadcast button, the setting button and the back button below all share onClickMenu
        // and pass the clicked view. The fragment has to tell them apart by that view.
        view = Utils.findRequiredView(source, R.id.button_broadcast, "field 'buttonBroadcast' and method 'onClickMenu'");
        target.buttonBroadcast = Utils.castView(view, R.id.button_broadcast, "field 'buttonBroadcast'", ImageView.class);
        view7f090066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMenu(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_setting, "field 'buttonSetting' and method 'onClickMenu'");
        target.buttonSetting = Utils.castView(view, R.id.button_setting, "field 'buttonSetting'", ImageView.class);
        view7f09008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMenu(v);
            }
        });
        target.textNicknameCollapse = Utils.findRequiredViewAsType(source, R.id.text_nickname_collapse, "field 'textNicknameCollapse'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout_my, "field 'appBarLayout'", AppBarLayout.class);
        target.collapsingToolbar = Utils.findRequiredView(source, R.id.collapsing_toolbar_layout_my, "field 'collapsingToolbar'");
        target.spaceDummy = Utils.findRequiredView(source, R.id.space_dummy, "field 'spaceDummy'");
        target.textCookieBadge = Utils.findRequiredViewAsType(source, R.id.text_cookie_badge, "field 'textCookieBadge'", TextView.class);
        // The back, edit-profile and charge views are only wired to handlers; the fragment gets no
        // field for them.
        view = Utils.findRequiredView(source, R.id.button_back, "method 'onClickMenu'");
        view7f090065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMenu(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_user_edit, "method 'onClickEditProfile'");
        view7f0902af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEditProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_charge, "method 'onClickCharge'");
        view7f090068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCharge();
            }
        });

        // Resource values are read through the source view's context, so they follow that
        // context's configuration. getDimensionPixelSize converts each dimension to whole pixels.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.borderColor = ContextCompat.getColor(context, R.color.ktv_c_0F000000);
        target.profileUserImageSize = resources.getDimensionPixelSize(R.dimen.profile_user_image_size);
        target.tabViewMargin = resources.getDimensionPixelSize(R.dimen.my_tab_view_margin);
        target.profileBorderSize = resources.getDimensionPixelSize(R.dimen.profile_border_size);
        target.collapsingSize = resources.getDimensionPixelSize(R.dimen.my_collapsing_height);
    }

    /**
     * The target is cleared first so that a repeat call throws. Then the fragment's view fields
     * are nulled, and finally each stored view has its listener detached.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind fails here with IllegalStateException instead of reaching the field
        // clearing below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.profileUserImage = null;
        target.imageUserLevel = null;
        target.profileTextView = null;
        target.textMyCookieCount = null;
        target.textPlusCookieCount = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.buttonBroadcast = null;
        target.buttonSetting = null;
        target.textNicknameCollapse = null;
        target.appBarLayout = null;
        target.collapsingToolbar = null;
        target.spaceDummy = null;
        target.textCookieBadge = null;

        // Each listener is removed before the view reference is dropped, so the views stop holding
        // the anonymous listeners that capture the fragment.
        view7f0902b0.setOnClickListener(null);
        view7f0902b0 = null;
        view7f0902ae.setOnClickListener(null);
        view7f0902ae = null;
        view7f090066.setOnClickListener(null);
        view7f090066 = null;
        view7f09008a.setOnClickListener(null);
        view7f09008a = null;
        view7f090065.setOnClickListener(null);
        view7f090065 = null;
        view7f0902af.setOnClickListener(null);
        view7f0902af = null;
        view7f090068.setOnClickListener(null);
        view7f090068 = null;
    }
}
