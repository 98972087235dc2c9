/*
 * Shows the user's "My" screen: name, level icon, profile image, cookie count, and a two-tab pager
 * of alarm and plus-friend lists, with buttons for back, broadcast, settings, profile edit and
 * cookie charging. Injection through MyFragmentComponent supplies the presenter, a shared message
 * dialog and an image delegator. The presenter is bound to this view and calls back through
 * MyFragmentView methods such as bindMyInfo, bindCookieInfo and showNewBadge. onInitView builds
 * the pager, tabs, listeners and the collapsing-header fade, and onUnInitView detaches and clears
 * them. Starting a broadcast runs a network check, the presenter's identity check, an optional
 * verification web view, a multi-window check on 7.0+, and finally the host activity's
 * TTSListener.
 */
package com.kakao.playball.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.base.fragment.TabFragment;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.listener.ViewScroller;
import app.glide.CircleCropTransformation;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.cookie.CountSummary;
import com.kakao.playball.domain.model.cookie.MyCookieInfo;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.ui.auth.profile.ProfileFormEditFragment;
import com.kakao.playball.ui.camera.media.common.BroadcastConstants;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.my.alarm.AlarmFragment;
import com.kakao.playball.ui.my.edit.EditAlarmFragment;
import com.kakao.playball.ui.my.plus.PlusFriendFragment;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.ApiCompat;
import com.kakao.playball.utils.ChannelImageUtils;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.LevelUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.NetworkUtils;
import com.kakao.playball.utils.VersionUtils;
import com.squareup.phrase.Phrase;

import java.util.List;

import javax.inject.Inject;

@ScreenName(id = "마이")
public class MyFragment extends BaseFragment implements MyFragmentView {
    /**
     * Request code for the cookie charge screen. A RESULT_OK reply makes onActivityResult reload
     * the user's info through the presenter.
     */
    private static final int REQUEST_CODE_CHARGE = 2000;

    @Inject
    public MyFragmentPresenterImpl presenter;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.text_my_cookie)
    public TextView textMyCookieCount;
    @BindView(R.id.text_plus_cookie)
    public TextView textPlusCookieCount;
    @BindView(R.id.text_cookie_badge)
    public TextView textCookieBadge;

    @BindView(R.id.profile_user_image_view)
    public ImageView profileUserImage;
    @BindView(R.id.profile_level_image_view)
    public ImageView imageUserLevel;
    @BindView(R.id.profile_title_text_view)
    public TextView profileTextView;

    @BindView(R.id.tablayout_my)
    public BadgeTabLayout tabLayout;
    @BindView(R.id.viewpager_my)
    public ViewPager viewPager;
    @BindView(R.id.button_broadcast)
    public ImageView buttonBroadcast;
    @BindView(R.id.button_setting)
    public ImageView buttonSetting;
    /**
     * Used as both the left and right inset when the tab indicator is wrapped to the title width.
     */
    @BindDimen(R.dimen.my_tab_view_margin)
    public int tabViewMargin;

    @BindView(R.id.collapsing_toolbar_layout_my)
    public View collapsingToolbar;
    @BindView(R.id.text_nickname_collapse)
    public TextView textNicknameCollapse;
    @BindView(R.id.space_dummy)
    public View spaceDummy;
    /**
     * Pixel distance over which the expanded header fades out; it is the divisor in the app bar
     * offset listener.
     */
    @BindDimen(R.dimen.my_collapsing_height)
    public int collapsingSize;

    @BindView(R.id.appbar_layout_my)
    public AppBarLayout appBarLayout;

    @BindDimen(R.dimen.profile_user_image_size)
    public int profileUserImageSize;
    /**
     * Border colour and width are passed to the circular crop of the profile image in bindMyInfo.
     */
    @BindColor(R.color.ktv_c_0F000000)
    public int borderColor;
    @BindDimen(R.dimen.profile_border_size)
    public int profileBorderSize;

    /**
     * One dialog instance per fragment component, reused for every alert. Most alerts dismiss it
     * first if it is showing, so only the newest message is visible.
     */
    @Inject
    public PlayballMessageDialog playballMessageDialog;

    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;

    /**
     * Created in onInitView and set to null in onUnInitView, so code running outside that window
     * must check for null, as onRequestSubList does.
     */
    public ViewPagerMyAdapter adapter;

    /**
     * Used both for profile editing while logged out and in onAuthenticationActivity.
     * onActivityResult has no branch for this code.
     */
    private static final int REQUEST_CODE_AUTHENTICATION = 2002;

    /**
     * Passed to the age-verification web view. A RESULT_OK reply continues the broadcast flow
     * through onStartBroadcast.
     */
    private static final int REQUEST_CODE_BROADCAST_VRC_CHECK_WEBVIEW = 2001;

    /**
     * Passed along with the activity, not this fragment, when settings is opened. No branch in
     * onActivityResult handles it.
     */
    private static final int REQUEST_CODE_SETTING = 2004;

    /**
     * Implemented by the host activity to check audio TTS resources before a broadcast. onAttach
     * picks it up only when the context implements it.
     */
    public interface TTSListener {
        void onCheckTTSData();
    }

    /**
     * Listener used to send messages to the Activity
     */
    public TTSListener listener;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        Fragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    public void injectComponent() {
        DaggerMyFragmentComponent.builder()
            .applicationComponent(getApplicationComponent())
            .myFragmentModule(new MyFragmentModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void onInitView(View rootView) {
        // Pull-to-refresh is switched off, and nothing in this class turns it back on.
        swipeRefreshLayout.setEnabled(false);

        // The add order fixes the page positions: 0 is the alarm list and 1 is the plus-friend
        // list. These match the two labels read from my_tab_items below.
        adapter = new ViewPagerMyAdapter(getChildFragmentManager());
        adapter.addFragment(AlarmFragment.newInstance());
        adapter.addFragment(PlusFriendFragment.newInstance());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change sends that tab's screen name to the tracker. getTabScreenName
                // yields "" when the page has no screen name.
                presenter.sendTrackerEvent(adapter.getTabScreenName(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // TabLayout
        tabLayout.setupWithViewPager(viewPager);
        // This listener runs on the first layout pass and then removes itself. It sets the tab
        // pivot and bolds the first tab's label.
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        final String[] itemLabels = getResources().getStringArray(R.array.my_tab_items);
        // Tab 0 starts selected and tab 1 unselected, matching the pager's initial page 0.
        tabLayout.with(0)
            .title(itemLabels[0])
            .selected(true)
            .build();
        tabLayout.with(1)
            .title(itemLabels[1])
            .selected(false)
            .build();

        tabLayout.with(0).contentDescription(getResources().getString(R.string.my_alarm_tab_desc));
        tabLayout.with(1).contentDescription(getResources().getString(R.string.my_plusfriend_tab_desc));

        AndroidUtils.wrapTabIndicatorToTitle(tabLayout, tabViewMargin, tabViewMargin, 0);
        tabLayout.postInvalidate();
        // The selection listener is attached only after both tabs are built, so building them does
        // not trigger it.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Any one of the three conditions hides the button. The result is applied at the end of
        // this method, after the header listener is registered.
        final boolean showBroadcastButton;
        if (com.kakao.tv.player.utils.AndroidUtils.isTablet(rootView.getContext())
            || !VersionUtils.hasLollipop()
            || BroadcastConstants.isBlackListDevice()
            ) {
            // 태블릿, 롤리팝 미만, 블랙리스트 기기에서는 방송 버튼을 감춘다
            showBroadcastButton = false;
        } else {
            showBroadcastButton = true;
        }

        // The same Lollipop check decides whether the spacer takes room. GONE removes it from the
        // layout entirely.
        if (VersionUtils.hasLollipop()) {
            spaceDummy.setVisibility(View.VISIBLE);
        } else {
            spaceDummy.setVisibility(View.GONE);
        }

        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the bar is fully expanded and becomes negative as it
            // collapses, so alpha rises from 0. For example, with collapsingSize 200 and an offset
            // of -50, alpha is 0.25: the expanded toolbar shows at 0.75 and the collapsed nickname
            // at 0.25.
            float alpha = -verticalOffset / (float) collapsingSize;
            // Clamped so that offsets beyond collapsingSize keep the expanded toolbar fully
            // hidden. For example, an offset of -300 with a size of 200 gives 1.5, which becomes
            // 1.
            if (alpha > 1f) {
                alpha = 1f;
            }
            collapsingToolbar.setAlpha(1f - alpha);
            textNicknameCollapse.setAlpha(alpha);
        });

        if (showBroadcastButton) {
            buttonBroadcast.setVisibility(View.VISIBLE);
        } else {
            buttonBroadcast.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnInitView() {
        // The listeners are removed before the tabs and pages are cleared, so neither callback
        // fires while the view is being torn down.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);

        tabLayout.removeAll();

        // The null check makes a repeated teardown harmless. Setting the field to null also makes
        // onRequestSubList return early afterwards.
        if (adapter != null) {
            adapter.removeAll();
            adapter = null;
        }

        viewPager.clearOnPageChangeListeners();
        viewPager.removeAllViews();
    }

    // 방송 시작 전에 오디오 TTS 리소스를 체크한다.
    private void onStartBroadcast() {
        // From 7.0, a broadcast is refused while the activity is in multi-window mode, and a
        // non-cancelable alert is shown instead. If the fragment has no activity, nothing happens.
        // Below 7.0 the TTS check runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  // 7.0 (누가) 이상
            final Activity activity = getActivity();
            if (activity != null) {
                if (activity.isInMultiWindowMode()) {
                    // The shared dialog is closed first so that the new message replaces any alert
                    // already on screen.
                    if (playballMessageDialog.isShowing()) {
                        playballMessageDialog.dismiss();
                    }

                    playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                        .setTitle(getString(R.string.alert))
                        .setMessage(getString(R.string.broadcast_no_multi_window_message))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.broadcast_alert_positive_default), (which, i) -> {
                            which.dismiss();
                        }));
                } else {
                    // Without a host listener, the broadcast flow ends here silently.
                    if (listener != null) {
                        listener.onCheckTTSData();
                    }
                }
            }
        } else {  // 7.0 미만
            if (listener != null) {
                listener.onCheckTTSData();
            }
        }
    }

    /**
     * 인증 확인 웹뷰를 띄운다.
     *
     * @param url webview 인증 방법 페이지
     */
    @Override
    public void goAuthCheckWebView(@NonNull String url) {
        // The literal 2 is passed through unchanged. The result comes back to onActivityResult
        // under REQUEST_CODE_BROADCAST_VRC_CHECK_WEBVIEW.
        NavigationUtils.goWebViewActivity(this, url, getString(R.string.broadcast_age_auth_web_title), 2, REQUEST_CODE_BROADCAST_VRC_CHECK_WEBVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only two request codes are acted on, and only with RESULT_OK. A cancelled charge or
        // verification leaves the screen unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHARGE) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadMyInfo();
            }
        } else if (requestCode == REQUEST_CODE_BROADCAST_VRC_CHECK_WEBVIEW) {
            if (resultCode == Activity.RESULT_OK) {
                onStartBroadcast();
            }
        }
    }

    @OnClick({R.id.button_back, R.id.button_broadcast, R.id.button_setting})
    public void onClickMenu(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.button_back:
                // getActivity returns null once the fragment is detached; in that case the back
                // press is skipped.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;

            case R.id.button_broadcast:
                // 네트워크 연결 확인
                int connectivityStatus = NetworkUtils.getConnectivityStatus(getContext());
                // A status of 0 is treated as no connection. The alert is shown and the method
                // returns before the presenter is called.
                if (connectivityStatus == 0) {
                    if (playballMessageDialog.isShowing()) {
                        playballMessageDialog.dismiss();
                    }

                    playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                        .setTitle(getString(R.string.alert))
                        .setMessage(getString(R.string.broadcast_alert_not_connected))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.broadcast_alert_positive_default), (which, i) -> {
                            which.dismiss();
                        }));
                    return;
                }

                // onStartBroadcast is handed to the presenter as the callback to run once the
                // identity check passes. goAuthCheckWebView followed by onActivityResult is a
                // second route into it.
                presenter.checkIdentityVerification(this::onStartBroadcast);
                break;


            case R.id.button_setting:
                // The activity, not this fragment, is passed as the launcher.
                NavigationUtils.goSettingActivity(getActivity(), REQUEST_CODE_SETTING);
                break;
        }
    }

    @OnClick(R.id.button_edit_my)
    public void onClickEditProfile() {
        // 네트워크 연결 확인
        int connectivityStatus = NetworkUtils.getConnectivityStatus(getContext());
        // This is the same offline guard as the broadcast button, and it stops the edit flow
        // before the login check.
        if (connectivityStatus == 0) {
            if (playballMessageDialog.isShowing()) {
                playballMessageDialog.dismiss();
            }

            playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.broadcast_alert_not_connected))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.broadcast_alert_positive_default), (which, i) -> {
                    which.dismiss();
                }));
            return;
        }

        // Logged-in users confirm in a dialog and then get the edit form; logged-out users are
        // sent to authentication instead.
        if (presenter.isLoggedIn()) {
            playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.profile_alert_change))
                .setMessage(getString(R.string.profile_alert_change_desc))
                .setPositiveButton(getString(R.string.player_alert_positive_default), (which, i) -> {
                    // add rather than replace keeps this fragment beneath the edit form. The back
                    // stack entry lets a back press return to it.
                    getFragmentManager().beginTransaction()
                        .add(R.id.container_my, ProfileFormEditFragment.newInstance(2),
                            "FRAGMENT_STACK_SETTING_PROFILE")
                        .addToBackStack("FRAGMENT_STACK_MY")
                        .commit();
                })
                .setOnDismissListener(DialogInterface::dismiss)
            );
        } else {
            NavigationUtils.goAuthenticationActivity(this, REQUEST_CODE_AUTHENTICATION);
        }
    }

    @OnClick(R.id.button_charge)
    public void onClickCharge() {
        // On return, onActivityResult reloads the user's info only when the result is RESULT_OK.
        NavigationUtils.goCookieCharge(this, REQUEST_CODE_CHARGE);
    }

    @Override
    public void onRequestSubList() {
        // 하위 프래그먼트 데이터 다시 불러오기
        if (adapter == null) {
            return;
        }

        // getItem returns the instance that instantiateItem stored, which is the one the pager
        // uses, so loadFirst reaches the live pages. Pages that are not TabFragment are skipped.
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment fragment = adapter.getItem(i);
            if (fragment instanceof TabFragment) {
                ((TabFragment) fragment).loadFirst();
            }
        }
    }

    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The listener is removed first so this body runs only once. The pivot moves to the
            // left edge at half the height; for example, a 48 px tall tab bar gets pivotY 24.
            ApiCompat.removeOnGlobalLayoutListener(tabLayout, this);
            ViewCompat.setPivotX(tabLayout, 0);
            ViewCompat.setPivotY(tabLayout, tabLayout.getHeight() / 2);
            final TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null && tab.getCustomView() != null) {
                // The tab's custom view is looked up for a badge_text_second text view. If it is
                // missing, the bolding is skipped.
                final TextView second = (TextView) tab.getCustomView().findViewById(R.id.badge_text_second);
                if (second == null) {
                    return;
                }
                // 첫 탭은 굵게
                second.setTypeface(null, Typeface.BOLD);
            }
        }
    };

    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Moves the pager with smooth scrolling. The pager's own page listener then sends the
            // tracker event.
            viewPager.setCurrentItem(tab.getPosition(), true);

            // 선택된 탭은 글자를 진하게 한다.
            if (tab.getCustomView() != null) {
                final TextView second = (TextView) tab.getCustomView().findViewById(R.id.badge_text_second);
                if (second == null) {
                    return;
                }
                second.setTypeface(null, Typeface.BOLD);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null) {
                final TextView second = (TextView) tab.getCustomView().findViewById(R.id.badge_text_second);
                if (second == null) {
                    return;
                }
                second.setTypeface(null, Typeface.NORMAL);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            final int position = tab.getPosition();
            final Fragment fragment = adapter.getItem(position);
            if (fragment instanceof ViewScroller) {
                ((ViewScroller) fragment).scrollTop(true);
            }
        }
    };

    @Override
    public void onAuthenticationActivity() {
        NavigationUtils.goAuthenticationActivity(this, REQUEST_CODE_AUTHENTICATION);
        getActivity().finish();
    }

    @Override
    public void showNewBadge(boolean isNew) {
        // Swaps the settings icon between the plain and "new" selectors to show or hide the badge.
        buttonSetting.setImageResource(isNew
            ? R.drawable.selector_icon_setting_new
            : R.drawable.selector_icon_setting);
    }

    @Override
    public void onMessageBox(String message) {
        if (playballMessageDialog.isShowing()) {
            playballMessageDialog.dismiss();
        }

        // Unlike the connection and multi-window alerts, this one does not call
        // setCancelable(false).
        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
            .setTitle(getString(R.string.alert))
            .setMessage(message)
            .setPositiveButton(getString(R.string.broadcast_alert_positive_default), (which, i) -> {
                which.dismiss();
            }));
    }

    @Override
    public void bindUserName(String displayName) {
        // The same name fills both the expanded header and the collapsed toolbar title.
        profileTextView.setText(displayName);
        textNicknameCollapse.setText(displayName);
    }

    @Override
    public void bindCookieInfo(MyCookieInfo myCookieInfo) {
        // 보유 쿠키 표시
        CountSummary countSummary = myCookieInfo.getCountSummary();
        // When the summary is missing nothing is updated, so the previous count stays on screen.
        // The content description fills the "count" placeholder of my_cookie_count_desc with the
        // raw charged count, for example 120.
        if (countSummary != null) {
            textMyCookieCount.setText(FormatUtils.parse(countSummary.getChargedCookieCount()));

            textMyCookieCount.setContentDescription(
                Phrase.from(getContext(), R.string.my_cookie_count_desc)
                    .put("count", countSummary.getChargedCookieCount())
                    .format()
                    .toString());
        }
    }

    @Override
    public void bindMyInfo(final User user) {
        // A null user is ignored and the current header stays as it is.
        if (user == null) {
            return;
        }

        bindUserName(user.getName());

        LevelUtils.drawableSmallImageViewIconLevel(imageUserLevel, user.getPdLevelForView());

        // profile image
        if (user.getUserSkinData() != null) {
            final ImageLoadingDelegator.ImageLoadingSet imageLoadingSet = imageLoadingDelegator.getImageLoadingProfile();
            GlideApp.with(this)
                .load(user.getUserSkinData().getProfileImageUrl())
                .dontAnimate()
                .placeholder(imageLoadingSet.getLoadingDrawable())
                .error(imageLoadingDelegator.getImageErrorProfile())
                .apply(RequestOptions.bitmapTransform(new CircleCropTransformation(
                    borderColor,
                    profileBorderSize)))
                .into(profileUserImage);
        } else {
            profileUserImage.setImageResource(ChannelImageUtils.getDefaultChannelImage());
        }
    }

    @OnClick({R.id.button_profile_user_image, R.id.profile_user_image_view})
    public void onProfileImageClick() {
        // Does nothing when the presenter has no user, or the user has no default channel id.
        if (presenter.getUser() != null) {
            if (presenter.getUser().getDefaultChannelId() != null) {
                // 내 채널 홈으로 이동
                NavigationUtils.goHomeActivityChannelHome(getActivity(), presenter.getUser().getDefaultChannelId(), "", "MY_프로필");
            }
        }
    }

    /**
     * Keeps its pages in a list and replaces each entry with the instance
     * FragmentStatePagerAdapter actually returns. That keeps getItem pointing at the same object
     * the pager shows.
     */
    private static class ViewPagerMyAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> fragmentList;

        public ViewPagerMyAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentList = Lists.newArrayList();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // set requires position to be less than the list size, so pages must be added through
            // addFragment before the pager instantiates them.
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        public void addFragment(Fragment fragment) {
            fragmentList.add(fragment);
            // Each change notifies the adapter, so the pager re-reads getCount and its pages.
            notifyDataSetChanged();
        }

        public boolean removeFragment(Fragment fragment) {
            // Returns false if the fragment was not in the list, but still notifies the adapter.
            boolean success = fragmentList.remove(fragment);
            notifyDataSetChanged();
            return success;
        }

        public void removeAll() {
            fragmentList.clear();
            notifyDataSetChanged();
        }

        public String getTabScreenName(int position) {
            // Each page is cast to TabFragment, so every page added must be one. A null screen
            // name becomes "".
            return Optional.fromNullable(((TabFragment) getItem(position)).getScreenName()).or("");
        }
    }

    @Override
    public void showEditAlarmView() {
        // Added over this fragment in container_my, using FRAGMENT_STACK_MY as both the tag and
        // the back stack name, so a back press returns here.
        getFragmentManager().beginTransaction()
            .add(R.id.container_my, EditAlarmFragment.newInstance(), "FRAGMENT_STACK_MY")
            .addToBackStack("FRAGMENT_STACK_MY")
            .commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener stays null when the host does not implement TTSListener. In that case the
        // broadcast flow stops at the TTS step.
        try {
            if (context instanceof TTSListener) {
                this.listener = (TTSListener) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHomeListener");
        }
    }
}
