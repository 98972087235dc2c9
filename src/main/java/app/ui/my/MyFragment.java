/*
 * Drives a screen with back, broadcast and settings buttons, profile and cookie views, and a
 * two-page tab pager of AlarmFragment instances for TV and talk channels. onViewCreated wires
 * clicks, pages, badge tabs, LiveData observers and Rx subscriptions; onStart launches the cookie
 * load and new-badge check and calls loadMyInfo; onDestroyView removes that wiring so a recreated
 * view starts clean. The broadcast button runs an identity check coroutine whose success path
 * calls startBroadcast, which refuses multi-window mode and otherwise calls the BroadcastCallback
 * captured in onAttach. All alerts reuse one MessageDialog field, and all but the profile
 * confirmation dismiss it first if showing.
 */
package app.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.cookie.MyCookieInfo;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.ui.auth.AuthenticationActivity;
import com.kakao.playball.ui.my.MyFragmentViewModel;
import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;
import com.kakao.playball.ui.setting.SettingActivity;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;

import app.alarm.coroutine.AlarmFragment;
import app.alarm.coroutine.AlarmEvent;
import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.auth.ui.ProfileEditFragment;
import app.coroutine.ContextExtensionsKt;
import app.coroutine.RequestLaunch;
import app.databinding.MyFragmentBinding;
import app.request.ChannelKind;
import app.request.CoroutineBuilder;
import app.request.CoroutineViewModel;
import app.request.prefs.AppPreferences;
import app.request.view.TopScrollable;
import app.tracking.ext.AnnotatedScreen;
import app.ui.dialog.MessageDialog;
import app.util.CookieNavigator;
import app.util.NetworkStateMonitor;
import app.util.UiUtils;
import app.util.ViewUtils;
import device.quirks.ModelQuirks;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.ObserverCallbackForwarder;

public final class MyFragment extends HiltMyFragment<MyFragmentBinding> {
    public static final int DEFAULT_INDEX = 0;


    public AppPreferences appPreferences;

    /**
     * Must be set before any alert is shown, because getPlayballMessageDialog throws while it is
     * null; one dialog instance serves every alert here, which is why callers dismiss it before
     * rebuilding it.
     */
    public MessageDialog playballMessageDialog;

    /**
     * Must be set before any click or onResume, because getTracker throws while it is null.
     */
    public CompositeTracker tracker;

    public app.ads.LoadingHolders imageLoadingDelegator;

    /**
     * Set in onAttach only when the host context implements BroadcastCallback; while it is null,
     * startBroadcast passes its checks but starts nothing.
     */
    public BroadcastCallback callback;

    /**
     * These Lazy resource values resolve against the fragment on the first getValue rather than at
     * construction, when the fragment is not yet attached.
     */
    public final Lazy<Integer> shadowColor = ContextExtensionsKt.lazyColorFromFragment(this, R.color.ktv_c_0F000000);
    public final Lazy<Integer> tabViewMargin = ContextExtensionsKt.lazyDimensionFromFragment(this, R.dimen.my_tab_view_margin);
    /**
     * Assigned in the constructor to a view model kept in this fragment's own ViewModelStore and
     * built with the default factory on the first getValue.
     */
    public final Lazy<MyFragmentViewModel> myViewModel;
    public final Lazy<Integer> tabIndicatorSize = ContextExtensionsKt.lazyDimensionFromFragment(this, R.dimen.badge_tab_indicator_size_big);
    public final Lazy<Integer> collapsingHeight = ContextExtensionsKt.lazyDimensionFromFragment(this, R.dimen.my_collapsing_height);
    /**
     * Kept in the host activity's ViewModelStore, so the same AlarmFragmentViewModel instance is
     * returned to anything else that asks that activity's store for this class.
     */
    public final Lazy<AlarmFragmentViewModel> alarmViewModel;

    /**
     * Built on the first getPagerAdapter with the child fragment manager, so the pages are child
     * fragments; the adapter object outlives each view, which is why onDestroyView empties its
     * list.
     */
    public final Lazy<TabPagerAdapter> pagerAdapter = kotlin.LazyKt.lazy(new Function0<TabPagerAdapter>() {
        @Override
        public TabPagerAdapter invoke() {
            return new TabPagerAdapter(MyFragment.this.getChildFragmentManager());
        }
    });

    /**
     * Assigned in the constructor; runs once after the tab strip's first layout to set its pivot
     * and bold the first tab's second badge text.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Keeps the pager page and the bold second badge text in step with the selected tab;
     * reselecting a tab scrolls its page back to the top.
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Holds the subscriptions made to the alarm view model's events in onViewCreated;
     * onDestroyView clears it, and clear, unlike dispose, leaves it usable for the next view.
     */
    private final io.reactivex.disposables.CompositeDisposable alarmDisposables = new io.reactivex.disposables.CompositeDisposable();

    public MyFragment() {

        // Supplies this fragment itself to ViewModelStoreProducer mode 1, so myViewModel lives in
        // this fragment's store; the null factory producer means the fragment's default factory
        // builds it.
        ParentFragmentProvider parentFragment = new ParentFragmentProvider(this);
        myViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MyFragmentViewModel.class),
                new ViewModelStoreProducer(1, parentFragment),
                null);

        // Mode 0 with this fragment selects the activity's store, and ActivityViewModelFactory
        // supplies the activity's default factory to build the view model there.
        alarmViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(AlarmFragmentViewModel.class),
                new ViewModelStoreProducer(0, this),
                new ActivityViewModelFactory(this)
        );

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                MyFragmentBinding this_runWithBinding = getBinding();
                // Unregisters before doing anything else so the work runs only once; left
                // registered, it would repeat on every layout pass of the tree.
                getBinding().tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(MyFragment.this.globalLayoutListener);
                // Pivot at the left edge and the vertical centre, so any scale applied to the tab
                // strip is anchored there; the height is halved as an int first, so a height of 97
                // gives a pivotY of 48.
                this_runWithBinding.tabLayout.setPivotX(0.0f);
                HorizontalScrollView tabView = this_runWithBinding.tabLayout;
                tabView.setPivotY(tabView.getHeight() / 2);
                // Tab 0 is the badge marked selected in onViewCreated, so its second badge text
                // starts bold to match what onTabSelected does.
                TabLayout.Tab tabAt = this_runWithBinding.tabLayout.getTabAt(0);
                if (tabAt != null) {
                    View it = tabAt.getCustomView();
                    if (it != null) {
                        TextView badgeSecondTextView = (TextView) it.findViewById(R.id.badge_text_second);
                        if (badgeSecondTextView != null) {
                            badgeSecondTextView.setTypeface(null, Typeface.BOLD);
                        }
                    }
                }
            }
        };

        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Looks up the page fragment for the reselected position; instantiateItem returns
                // the fragment already in the manager if there is one, and the transaction it
                // opens is committed only by finishUpdate, hence the startUpdate/finishUpdate
                // bracket.
                int position = tab.getPosition();
                MyFragmentBinding binding = getBinding();
                getPagerAdapter().startUpdate(binding.viewPager);
                Object fragment = getPagerAdapter().instantiateItem(binding.viewPager, position);
                getPagerAdapter().finishUpdate(binding.viewPager);
                // Only pages implementing TopScrollable react; other pages ignore the reselect.
                if (fragment instanceof TopScrollable) {
                    ((TopScrollable) fragment).scrollToTop(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns the second badge text of the unselected tab to normal weight; a tab
                // without a custom view or without that text view is left unchanged.
                View it = tab.getCustomView();
                if (it != null) {
                    TextView badgeSecondTextView = (TextView) it.findViewById(R.id.badge_text_second);
                    if (badgeSecondTextView != null) {
                        badgeSecondTextView.setTypeface(null, Typeface.NORMAL);
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the selected tab's position with a smooth scroll.
                getBinding().viewPager.setCurrentItem(tab.getPosition(), true);
                View it = tab.getCustomView();
                if (it != null) {
                    TextView badgeSecondTextView = (TextView) it.findViewById(R.id.badge_text_second);
                    if (badgeSecondTextView != null) {
                        badgeSecondTextView.setTypeface(null, Typeface.BOLD);
                    }
                }
            }
        };

    }

    /**
     * The first call creates the adapter, and getChildFragmentManager throws IllegalStateException
     * if the fragment is not yet attached.
     */
    public final TabPagerAdapter getPagerAdapter() {
        return pagerAdapter.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is still null.
     */
    public final MessageDialog getPlayballMessageDialog() {
        MessageDialog messageDialog = playballMessageDialog;
        if (messageDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playballMessageDialog");
            throw null;
        } else {
            return messageDialog;
        }
    }

    public final CompositeTracker getTracker() {
        CompositeTracker compositeTracker = tracker;
        if (compositeTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
            throw null;
        } else {
            return compositeTracker;
        }
    }

    public final MyFragmentViewModel getMyViewModel() {
        return myViewModel.getValue();
    }

    /**
     * Static helper that takes the fragment explicitly: it dismisses the shared dialog if it is
     * showing, then rebuilds it with the given message and a single positive button, leaving
     * cancelable unset.
     */
    public static final void showPlayballMessage(MyFragment myFragment, String str) {
        if (myFragment.getPlayballMessageDialog().isShowing()) {
            myFragment.getPlayballMessageDialog().dismiss();
        }
        MessageDialog playballMessageDialog = myFragment.getPlayballMessageDialog();
        ContextWrapper contextWrapper = myFragment.contextWrapper;
        MessageDialog.Builder builder = new MessageDialog.Builder(contextWrapper);
        builder.title = myFragment.getString(R.string.alert);
        builder.message = str;
        String positiveText = myFragment.getString(R.string.broadcast_alert_positive_default);
        DismissDialogListener onClickListener = DismissDialogListener.INSTANCE;
        builder.positiveText = positiveText;
        builder.positiveListener = onClickListener;
        playballMessageDialog.showWithBuilder(builder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled results are ignored; 2000 is the code
        // openCookieCharge uses, so a finished charge reloads user info, and 2001 continues into
        // startBroadcast, while other codes do nothing here.
        if (resultCode == -1) {
            if (requestCode == 2000) {
                getMyViewModel().loadMyInfo();
            } else if (requestCode == 2001) {
                startBroadcast();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is taken only from the attaching context; a host that does not implement
        // BroadcastCallback leaves it null.
        if (context instanceof BroadcastCallback) {
            callback = (BroadcastCallback) context;
        }
    }

    @Override
    public MyFragmentBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container and hands the layout the view model, which
        // also creates myViewModel at this point if nothing has read it yet.
        MyFragmentBinding inflate = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_my, container, false);
        inflate.setViewModel(getMyViewModel());
        return inflate;
    }

    public final void openCookieCharge() {
        TrackingKt.click(getTracker(), "my", "my_gnb", "gnb", "cookie_charge", "충천하기 버튼 클릭");
        // Request code 2000 ties the charge result back to the user-info reload in
        // onActivityResult.
        CookieNavigator.openCookieCharge(this, 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes what onViewCreated registered; the adapter and its list outlive the view, and
        // onViewCreated appends two pages each time, so without the clear below a second view
        // would see four pages.
        MyFragmentBinding this_runWithBinding = getBinding();
        TabLayout tabLayout = this_runWithBinding.tabLayout;
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        this_runWithBinding.tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        this_runWithBinding.tabLayout.badges.clear();
        TabPagerAdapter adapter = getPagerAdapter();
        adapter.fragments.clear();
        // Tells the pager its count is now zero before its child views are removed.
        adapter.notifyDataSetChanged();
        this_runWithBinding.viewPager.clearOnPageChangeListeners();
        this_runWithBinding.viewPager.removeAllViews();
        // Ends the alarm event subscriptions that belong to this view.
        alarmDisposables.clear();
    }

    public final void openProfileEdit() {
        TrackingKt.click(getTracker(), "my", "my_gnb", "gnb", "profile_edit", "프로필 수정 버튼 클릭");
        // There are three outcomes: with no network a non-cancelable alert, when logged in a
        // confirmation that opens profile editing, and otherwise the login screen.
        if (NetworkStateMonitor.isDisconnected()) {
            if (getPlayballMessageDialog().isShowing()) {
                getPlayballMessageDialog().dismiss();
            }
            MessageDialog messageDialog = getPlayballMessageDialog();
            ContextWrapper contextWrapper = this.contextWrapper;
            MessageDialog.Builder builder = new MessageDialog.Builder(contextWrapper);
            builder.title = getString(R.string.alert);
            builder.message = getString(R.string.broadcast_alert_not_connected);
            builder.cancelable = false;
            String positiveText = getString(R.string.broadcast_alert_positive_default);
            DialogDismissClickListener onClickListener = DialogDismissClickListener.INSTANCE;
            builder.positiveText = positiveText;
            builder.positiveListener = onClickListener;
            messageDialog.showWithBuilder(builder);
        } else if (getMyViewModel().authPref.isLoggedIn()) {
            MessageDialog messageDialog = getPlayballMessageDialog();
            ContextWrapper contextWrapper = this.contextWrapper;
            MessageDialog.Builder builder = new MessageDialog.Builder(contextWrapper);
            builder.title = getString(R.string.profile_alert_change);
            builder.message = getString(R.string.profile_alert_change_desc);
            String positiveText = getString(R.string.player_alert_positive_default);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    // Adds ProfileEditFragment on top in the parent manager's container_my instead
                    // of replacing, and records it under a back stack name, so back removes it and
                    // returns here.
                    FragmentManager fragmentManager = MyFragment.this.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Bundle bundle = new Bundle();
                    bundle.putInt("PROFILE_MODE", 2);
                    Fragment fragment = new ProfileEditFragment();
                    fragment.setArguments(bundle);
                    transaction.add(R.id.container_my, fragment, "FRAGMENT_STACK_SETTING_PROFILE");
                    transaction.addToBackStack("FRAGMENT_STACK_MY");
                    transaction.commit();
                }
            };
            builder.positiveText = positiveText;
            builder.positiveListener = onClickListener;
            builder.dismissListener = DialogDismissListener.INSTANCE;
            messageDialog.showWithBuilder(builder);
        } else {
            // Starts the login screen for result with request code 2002.
            Integer requestCode = 2002;
            Intent intent = new Intent(this.contextWrapper, AuthenticationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (requestCode != null) {
                startActivityForResult(intent, requestCode);
            } else {
                startActivity(intent);
            }
        }
    }

    public final void handleButtonClick(View view) {
        // Clicks that arrive while the fragment is detached from an activity are ignored.
        if (getActivity() != null) {
            switch (view.getId()) {
                case R.id.button_back:
                    // Each button logs a click event before it acts.
                    TrackingKt.click(getTracker(), "my", "my_gnb", "gnb", "back", "뒤로가기 버튼 클릭");
                    if (getActivity() != null) {
                        requireActivity().onBackPressed();
                        return;
                    }
                    return;
                case R.id.button_broadcast:
                    TrackingKt.click(getTracker(), "my", "my_gnb", "gnb", "broadcasting_start", "방송 시작 버튼 클릭");
                    // With no network the broadcast flow stops at a non-cancelable alert.
                    if (NetworkStateMonitor.isDisconnected()) {
                        if (getPlayballMessageDialog().isShowing()) {
                            getPlayballMessageDialog().dismiss();
                        }
                        MessageDialog messageDialog = getPlayballMessageDialog();
                        ContextWrapper contextWrapper = this.contextWrapper;
                        MessageDialog.Builder builder = new MessageDialog.Builder(contextWrapper);
                        builder.title = getString(R.string.alert);
                        builder.message = getString(R.string.broadcast_alert_not_connected);
                        builder.cancelable = false;
                        String positiveText = getString(R.string.broadcast_alert_positive_default);
                        AlertDismissClickListener onClickListener = AlertDismissClickListener.INSTANCE;
                        builder.positiveText = positiveText;
                        builder.positiveListener = onClickListener;
                        messageDialog.showWithBuilder(builder);
                        return;
                    }
                    MyFragmentViewModel myViewModel = getMyViewModel();
                    Runnable onBroadcastReady = new Runnable() {
                        @Override
                        public final void run() {
                            MyFragment.this.startBroadcast();
                        }
                    };
                    // Runs the identity verification in the view model's scope, so it is cancelled
                    // when that view model is cleared; the success result goes to RunOnVerified,
                    // which holds the runnable that calls startBroadcast, and failures go to
                    // IdentityVerificationErrorHandler.
                    IdentityVerificationLoader checkBlock = new IdentityVerificationLoader(myViewModel);
                    CoroutineScope scope = ViewModelKt.getViewModelScope(myViewModel);
                    CoroutineBuilder request = new CoroutineBuilder<>((s, c) -> checkBlock.invoke(c));
                    request.setOnSuccess(new RunOnVerified(onBroadcastReady));
                    request.setOnError(new IdentityVerificationErrorHandler(myViewModel));
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestLaunch(request).invoke(c));
                    return;
                case R.id.button_setting:
                    TrackingKt.click(getTracker(), "my", "my_gnb", "gnb", "setting", "설정 버튼 클릭");
                    // Settings is started for result from the host activity with code 2004, so
                    // that result goes to the activity and not to this fragment's
                    // onActivityResult.
                    Activity hostActivity = requireActivity();
                    Intent intent = new Intent(hostActivity, SettingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    hostActivity.startActivityForResult(intent, 2004);
                    return;
                default:
                    return;
            }
        }
    }

    public final void startBroadcast() {
        // isInMultiWindowMode exists from API 24, so older devices skip the check and go straight
        // to the callback; on newer devices a detached fragment does nothing, multi-window mode
        // shows a non-cancelable alert and stops, and otherwise the callback is told, with a null
        // callback meaning nothing starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity.isInMultiWindowMode()) {
                    if (getPlayballMessageDialog().isShowing()) {
                        getPlayballMessageDialog().dismiss();
                    }
                    MessageDialog messageDialog = getPlayballMessageDialog();
                    ContextWrapper contextWrapper = this.contextWrapper;
                    MessageDialog.Builder builder = new MessageDialog.Builder(contextWrapper);
                    builder.title = getString(R.string.alert);
                    builder.message = getString(R.string.broadcast_no_multi_window_message);
                    builder.cancelable = false;
                    String positiveText = getString(R.string.broadcast_alert_positive_default);
                    MultiWindowDismissClickListener onClickListener = MultiWindowDismissClickListener.INSTANCE;
                    builder.positiveText = positiveText;
                    builder.positiveListener = onClickListener;
                    messageDialog.showWithBuilder(builder);
                    return;
                }
                BroadcastCallback broadcastCallback = this.callback;
                if (broadcastCallback != null) {
                    broadcastCallback.onBroadcastStart();
                    return;
                }
                return;
            }
            return;
        }
        BroadcastCallback broadcastCallback = this.callback;
        if (broadcastCallback != null) {
            broadcastCallback.onBroadcastStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page view for the current tab from the page fragment's tracking title, id and
        // name, or empty strings if it is not an AnnotatedScreen; getCurrentItem must index into
        // the adapter's list, so this relies on onViewCreated having added the pages.
        int currentPosition = getBinding().viewPager.getCurrentItem();
        TrackingKt.page(getTracker(), getPagerAdapter().getTabDescription(currentPosition), getPagerAdapter().getTabSubtitle(currentPosition), getPagerAdapter().getTabTitle(currentPosition));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen refreshes cookie info, the new-badge
        // state and user info; the cookie request runs in the view model's scope and its result
        // goes to CookieInfoSetter together with cookieMutable.
        MyFragmentViewModel myViewModel = getMyViewModel();
        CookieInfoLoader cookieBlock = new CookieInfoLoader(myViewModel);
        CoroutineScope scope = ViewModelKt.getViewModelScope(myViewModel);
        CoroutineBuilder request = new CoroutineBuilder<>((s, c) -> cookieBlock.invoke(c));
        request.setOnSuccess(new CookieInfoSetter(myViewModel.cookieMutable));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestLaunch(request).invoke(c));
        myViewModel.launchCoroutine((s, c) -> new NewBadgeChecker(myViewModel).invoke(c));
        myViewModel.loadMyInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        MyFragmentBinding this_with = getBinding();
        MyFragmentBinding binding = getBinding();
        // One listener serves the back, broadcast and settings buttons.
        FragmentClickListener buttonClickListener = new FragmentClickListener(this);
        View[] buttons = new View[3];
        ImageView backButton = binding.buttonBack;
        buttons[0] = backButton;
        ImageView broadcastButton = binding.buttonBroadcast;
        buttons[1] = broadcastButton;
        ImageView settingButton = binding.buttonSetting;
        buttons[2] = settingButton;
        ViewUtils.setOnClickListeners(buttonClickListener, buttons);
        // The profile image and title share one listener built with mode 0; the edit view and the
        // cookie charge button get modes 1 and 2.
        ChannelHomeClickListener profileClickListener = new ChannelHomeClickListener(0, this);
        View[] profileViews = new View[2];
        ImageView profileImage = binding.profileUserImageView;
        profileViews[0] = profileImage;
        TextView profileTitle = binding.titleText;
        profileViews[1] = profileTitle;
        ViewUtils.setOnClickListeners(profileClickListener, profileViews);
        binding.profileUserEditView.setOnClickListener(new ChannelHomeClickListener(1, this));
        binding.buttonCookieCharge.setOnClickListener(new ChannelHomeClickListener(2, this));
        // Pull-to-refresh is switched off on this screen.
        this_with.swipeRefresh.setEnabled(false);
        TabPagerAdapter tvPagerAdapter = getPagerAdapter();
        // TV alarms are added first and talk-channel alarms second, which fixes tab positions 0
        // and 1 for the badges, strings and descriptions set below.
        ChannelKind channelKind = ChannelKind.TV;
        Fragment tvAlarmFragment = new AlarmFragment();
        Bundle tvArguments = new Bundle();
        tvArguments.putSerializable("TYPE", channelKind);
        tvAlarmFragment.setArguments(tvArguments);
        tvPagerAdapter.fragments.add(tvAlarmFragment);
        tvPagerAdapter.notifyDataSetChanged();
        TabPagerAdapter talkPagerAdapter = getPagerAdapter();
        ChannelKind talkChannelKind = ChannelKind.TALK_CHANNEL;
        Fragment talkChannelAlarmFragment = new AlarmFragment();
        Bundle talkChannelArguments = new Bundle();
        talkChannelArguments.putSerializable("TYPE", talkChannelKind);
        talkChannelAlarmFragment.setArguments(talkChannelArguments);
        talkPagerAdapter.fragments.add(talkChannelAlarmFragment);
        talkPagerAdapter.notifyDataSetChanged();
        // The adapter is attached after both pages are added, so the pager starts with a count of
        // 2.
        this_with.viewPager.setAdapter(getPagerAdapter());
        this_with.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // Tabs are created from the adapter here, before badges 0 and 1 are configured.
        this_with.tabLayout.setupWithViewPager(this_with.viewPager);
        // The one-shot layout listener runs once the tabs have been laid out.
        this_with.tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // my_tab_items needs at least two entries; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        String[] it = getResources().getStringArray(R.array.my_tab_items);
        BadgeTabLayout.Badge badgeAt = this_with.tabLayout.getBadgeAt(0);
        badgeAt.primaryText = it[0];
        // Badge 0 starts selected and badge 1 does not, matching the first page.
        badgeAt.selected = true;
        badgeAt.updateView();
        BadgeTabLayout.Badge secondBadge = this_with.tabLayout.getBadgeAt(1);
        secondBadge.primaryText = it[1];
        secondBadge.selected = false;
        secondBadge.updateView();
        this_with.tabLayout.getBadgeAt(0).contentDescription = getResources().getString(R.string.my_alarm_tab_desc);
        this_with.tabLayout.getBadgeAt(1).contentDescription = getResources().getString(R.string.my_kakao_talk_channel_tab_desc);
        UiUtils.applyChildMargins(this_with.tabLayout, tabViewMargin.getValue().intValue(), tabViewMargin.getValue().intValue(), 0);
        this_with.tabLayout.postInvalidate();
        this_with.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // The broadcast button is hidden on tablets and on listed device models
        boolean showBroadcastButton;
        // A model counts as listed when Build.MODEL equals an entry of legacyModels, compared
        // null-safely by StringUtils.equals, or when matchesModelPrefix accepts the entry; the
        // loop stops at the first hit, and an empty list leaves the button shown on phones.
        if (requireContext().getResources().getBoolean(R.bool.is_tablet_screen)) {
            showBroadcastButton = false;
        } else {
            boolean listedModel = false;
            for (String model : ModelQuirks.legacyModels) {
                if (org.apache.commons.lang3.StringUtils.equals(Build.MODEL, model) || ModelQuirks.matchesModelPrefix(model)) {
                    listedModel = true;
                    break;
                }
            }
            showBroadcastButton = !listedModel;
        }
        this_with.spacer.setVisibility(View.VISIBLE);
        this_with.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        this_with.buttonBroadcast.setVisibility(showBroadcastButton ? View.VISIBLE : View.GONE);
        MyFragmentViewModel myViewModel = getMyViewModel();
        LiveData<User> liveData = myViewModel.userLiveData;
        BindUserFunction userObserver = new BindUserFunction(this);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Observers are tied to the view lifecycle owner, so LiveData removes them when the view
        // is destroyed and a recreated view does not receive each update twice.
        liveData.observe(lifecycleOwner, new ObserverCallbackForwarder<>(2, userObserver));
        LiveData<MyCookieInfo> cookieInfo = myViewModel.cookieLiveData;
        BindCookieInfoFunction cookieInfoObserver = new BindCookieInfoFunction(this);
        LifecycleOwner cookieOwner = getViewLifecycleOwner();
        cookieInfo.observe(cookieOwner, new ObserverCallbackForwarder<>(2, cookieInfoObserver));
        // The new-badge flag comes from loading3 and drives ShowNewBadgeFunction.
        LiveData<Boolean> newBadgeLiveData = myViewModel.loading3;
        ShowNewBadgeFunction badgeObserver = new ShowNewBadgeFunction(this);
        LifecycleOwner badgeOwner = getViewLifecycleOwner();
        newBadgeLiveData.observe(badgeOwner, new ObserverCallbackForwarder<>(2, badgeObserver));
        // viewState carries the MyEvent values that MyEventHandler reacts to.
        LiveData<MyEvent> eventLiveData = myViewModel.viewState;
        MyEventHandler eventObserver = new MyEventHandler(this);
        LifecycleOwner eventOwner = getViewLifecycleOwner();
        eventLiveData.observe(eventOwner, new ObserverCallbackForwarder<>(2, eventObserver));
        // Filters the activity-scoped alarm events by type, sending LinkEvent to
        // OpenLiveHomeHandler and EmptyEvent to ShowPlayerErrorHandler; both subscriptions stay in
        // alarmDisposables until onDestroyView.
        AlarmFragmentViewModel alarmFragmentViewModel = alarmViewModel.getValue();
        io.reactivex.Observable<AlarmEvent.LinkEvent> successEvents = alarmFragmentViewModel.events.ofType(AlarmEvent.LinkEvent.class);
        alarmDisposables.add(successEvents.subscribe(new OpenLiveHomeHandler(this)::invoke));
        io.reactivex.Observable<AlarmEvent.EmptyEvent> failureEvents = alarmFragmentViewModel.events.ofType(AlarmEvent.EmptyEvent.class);
        alarmDisposables.add(failureEvents.subscribe(new ShowPlayerErrorHandler(this)::invoke));
    }

    /**
     * Implemented by the host context to start broadcasting; onAttach captures it and
     * startBroadcast calls it.
     */
    public interface BroadcastCallback {
        void onBroadcastStart();
    }

    /**
     * Pager adapter backed by a plain list; behaviour 0 is
     * FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Filled and emptied directly by MyFragment; count and items are read straight from this
         * list, so notifyDataSetChanged must follow every change.
         */
        public final List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, 0);
            ArrayList<Fragment> newArrayList = new ArrayList<>();
            this.fragments = newArrayList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the manager has no fragment yet for that position; otherwise the
            // existing fragment is reused.
            return fragments.get(position);
        }

        /**
         * These three getters feed page tracking: each returns the page's tracking name, id or
         * title when it is an AnnotatedScreen and an empty string otherwise, and a position
         * outside the list throws IndexOutOfBoundsException.
         */
        public final String getTabTitle(int position) {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof AnnotatedScreen) {
                return ((AnnotatedScreen) fragment).getTrackingName();
            }
            return "";
        }

        public final String getTabSubtitle(int position) {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof AnnotatedScreen) {
                return ((AnnotatedScreen) fragment).getTrackingId();
            }
            return "";
        }

        public final String getTabDescription(int position) {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof AnnotatedScreen) {
                return ((AnnotatedScreen) fragment).getTrackingTitle();
            }
            return "";
        }
    }
}
