/*
 * Builds a channel's home screen: a collapsing header with banner, profile image, names, tags,
 * subscriber count and favorite and talk channel buttons, above a vertical list of channel items.
 * onViewCreated wires views, observes the channel view model's loading, message, channel and items
 * LiveData, then asks that view model to load the channel id from the arguments. Those observers
 * drive all header, list, error and loading views. App bar offset changes move appBarState among
 * EXPANDED, COLLAPSED and IDLE, which switches swipe refresh, toolbar title, background and icon
 * set. Favorite and talk channel taps share one message dialog. A logged-out user is sent to
 * authentication with a request code, and onActivityResult maps that code back to the same action.
 */
package app.channel.home;

import android.graphics.Color;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.ChannelSkinData;
import com.kakao.playball.domain.model.channel.PlusFriendProfile;
import com.kakao.playball.domain.model.user.PDLevel;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.ui.auth.AuthenticationActivity;
import com.kakao.playball.ui.channel.ChannelHomeViewModel;
import com.kakao.playball.ui.home.HomeActivityViewModel;

import app.util.PlayBallUtils;
import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.request.CoroutineViewModel;
import app.tracking.AnalyticsScreen;
import app.glide.CircleCropRequestManager;
import app.glide.CircleCropTransformation;
import app.ads.LoadingHolders;
import app.databinding.ChannelDetailBaseBinding;
import app.player.MessageInfo;
import app.ui.dialog.MessageDialog;
import app.nextvideo.FlagViewModel;
import app.player.detail.list.VideoListItem;
import app.ui.bindings.ViewExtensionsKt;
import app.util.CookieNavigator;
import app.util.FormatUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * The annotation carries the screen's analytics names. The fragment itself sends page and click
 * events through the tracker using its own tracking id and title.
 */
@AnalyticsScreen(
    actionName = "카카오 TV 채널홈 조회",
    pageName = "tv_ch_home",
    section = "channel"
)
public final class ChannelHomeFragment extends BaseInjectFragment<ChannelDetailBaseBinding> implements AppBarLayout.OnOffsetChangedListener, ChannelHomeListAdapter.ChannelHomeListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set by the shared flag observer. It picks the badge variant of the My icon in
     * updateToolbarIcons.
     */
    public boolean hasNewMyBadge;
    /**
     * Passed together with cornerRadius into CircleCropTransformation for the profile image.
     */
    public int overlayColor;
    /**
     * Supplies the rotating placeholder drawables and the profile error drawable. It must be
     * assigned before a channel with skin data is bound, because getImageLoadingDelegator throws
     * while it is null.
     */
    public LoadingHolders imageLoadingDelegator;

    /**
     * Shown in the banner when the banner image fails to load.
     */
    public Drawable placeholderDrawable;
    /**
     * Must be assigned before resume or any tracked click, because getTracker throws while it is
     * null.
     */
    public CompositeTracker tracker;

    /**
     * Bottom gap, in pixels, that the item decoration adds under every list row. It is read from a
     * dimension in onViewCreated.
     */
    public int itemMargin;

    /**
     * The store comes from ViewModelStoreProvider kind 2 wrapping a FragmentProvider for this
     * fragment, so this view model belongs to the fragment itself. The null factory producer
     * leaves factory choice to the library default.
     */
    public final kotlin.Lazy channelHomeViewModel$delegate;

    /**
     * This fragment is passed in as the adapter's listener, which is how load-more and search item
     * taps reach the methods below.
     */
    public final ChannelHomeListAdapter channelAdapter;
    /**
     * Lazy because requireContext only works once the fragment is attached. It is first read when
     * onViewCreated sets up the list.
     */
    public final kotlin.Lazy layoutManager$delegate;
    /**
     * Null until onCreateOptionsMenu runs. updateToolbarIcons checks it before use.
     */
    public MenuItem myMenuItem;
    /**
     * Activity-scoped through ViewModelStoreProvider and ViewModelStoreOwnerProvider kind 1, so
     * subscription, login state and playback go through the host activity's instance.
     */
    public final kotlin.Lazy homeActivityViewModel$delegate;
    public MenuItem searchMenuItem;
    /**
     * One dialog instance is reused for the unsubscribe, talk channel and login prompts. Each
     * caller dismisses it if showing, then rebuilds it.
     */
    public MessageDialog playballMessageDialog;
    /**
     * Activity-scoped through kind 0 of both providers. Its flag feeds hasNewMyBadge.
     */
    public final kotlin.Lazy sharedFlagViewModel$delegate;
    /**
     * Read from the profile image size dimension and handed to the circle crop transformation.
     */
    public int cornerRadius;
    /**
     * Starts as EXPANDED to match an app bar at offset 0. Only onOffsetChanged moves it, and only
     * on a real change of state.
     */
    public AppBarState appBarState;

    /**
     * Shows the back-to-top image only after the list has scrolled past its first three rows.
     */
    public final RecyclerView.OnScrollListener scrollListener;

    public ChannelHomeFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Kind 2 makes the store provider call fragmentProvider to get this fragment, so the view
        // model is scoped to the fragment and not the activity.
        this.channelHomeViewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChannelHomeViewModel.class), new ViewModelStoreProvider(2, fragmentProvider), null);
        this.sharedFlagViewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FlagViewModel.class), new ViewModelStoreProvider(0, this), new ViewModelStoreOwnerProvider(0, this));
        this.homeActivityViewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeActivityViewModel.class), new ViewModelStoreProvider(1, this), new ViewModelStoreOwnerProvider(1, this));
        this.channelAdapter = new ChannelHomeListAdapter(this);
        final class LayoutManagerProvider extends Lambda<LinearLayoutManager> implements kotlin.jvm.functions.Function0<LinearLayoutManager> {
            LayoutManagerProvider() {
                super(0);
            }

            @Override
            public LinearLayoutManager invoke() {
                // Created on first read rather than here, because the constructor runs before the
                // fragment has a context.
                return new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
            }
        }
        this.layoutManager$delegate = kotlin.LazyKt.lazy(new LayoutManagerProvider());
        this.appBarState = AppBarState.EXPANDED;
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Returns -1 when no row is laid out, which counts as not scrolled.
                int firstVisibleIndex = ((LinearLayoutManager) layoutManager$delegate.getValue()).findFirstVisibleItemPosition();
                ImageView imageView = access$getBinding(ChannelHomeFragment.this).imageTop;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageTop");
                // Example: first visible position 3 shows the image, while 2, 0 or -1 hide it.
                ViewExtensionsKt.setVisibleAnimated$default(imageView, firstVisibleIndex > 2, null, 2);
            }
        };
    }

    /**
     * Static accessor through which the inner listeners and observers read the binding.
     */
    public static final ChannelDetailBaseBinding access$getBinding(ChannelHomeFragment channelHomeFragment) {
        return channelHomeFragment.getBinding();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The codes match the ones passed to showLoginDialog. 4097 comes from the favorite button
        // and 4098 from the talk channel button. After a successful login the same action runs
        // again. Other codes and non-OK results are ignored.
        switch (requestCode) {
            case 4097:
                if (resultCode == Activity.RESULT_OK) {
                    toggleFavorite();
                }
                break;
            case 4098:
                if (resultCode == Activity.RESULT_OK) {
                    moveToTalkChannel();
                }
                break;
        }
    }

    @Override
    public ChannelDetailBaseBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ChannelDetailBaseBinding inflate = (ChannelDetailBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_channel_home, container,
            false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    public void reloadChannel() {
        // Same load call the swipe refresh listener makes, without a channel id argument.
        getChannelHomeViewModel().loadFirstChannelData();
    }

    public final HomeActivityViewModel getHomeActivityViewModel() {
        // The lazy resolves on first call, so the fragment must be attached to an activity by
        // then.
        return (HomeActivityViewModel) this.homeActivityViewModel$delegate.getValue();
    }

    public final LoadingHolders getImageLoadingDelegator() {
        LoadingHolders loadingHolders = this.imageLoadingDelegator;
        if (loadingHolders != null) {
            return loadingHolders;
        }
        // Reading before assignment throws. throw null is never reached because the call above
        // always throws.
        Intrinsics.throwUninitializedPropertyAccessException("imageLoadingDelegator");
        throw null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Looks the items up in a menu already populated by the host. Either may be absent,
        // leaving the field null.
        this.myMenuItem = menu.findItem(R.id.action_my);
        MenuItem menuItem = this.myMenuItem;
        if (menuItem != null) {
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem it) {
                    // Returning false means the click is only logged and is not consumed, so
                    // normal menu item handling still runs.
                    TrackingKt.click(getTracker(), getTrackingId(), "tv_ch_home_gnb", "gnb", "my", "MY 버튼 클릭");
                    return false;
                }
            });
        }
        this.searchMenuItem = menu.findItem(R.id.action_search);
        MenuItem searchItem = this.searchMenuItem;
        if (searchItem != null) {
            searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem it) {
                    TrackingKt.click(getTracker(), getTrackingId(), "tv_ch_home_gnb", "gnb", "search", "검색 버튼 클릭");
                    return false;
                }
            });
        }
        // The app bar state may have changed before the menu existed, so the new items get the
        // icon set for the current state right away.
        updateToolbarIcons();
    }

    public final MessageDialog getPlayballMessageDialog() {
        MessageDialog messageDialog = this.playballMessageDialog;
        if (messageDialog != null) {
            return messageDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playballMessageDialog");
        throw null;
    }

    public final CompositeTracker getTracker() {
        CompositeTracker compositeTracker = this.tracker;
        if (compositeTracker != null) {
            return compositeTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        throw null;
    }

    /**
     * Fragment-scoped view model, resolved lazily on first call.
     */
    public final ChannelHomeViewModel getChannelHomeViewModel() {
        return (ChannelHomeViewModel) this.channelHomeViewModel$delegate.getValue();
    }

    /**
     * EXPANDED means offset 0. COLLAPSED means any offset between 0 and the banner height. IDLE
     * means the banner height or more has scrolled away.
     */
    public enum AppBarState {
        COLLAPSED,
        EXPANDED,
        IDLE
    }

    /**
     * The button's selected state mirrors isSubscribe from the last channel emission. Selected
     * means subscribed, so the tap asks for confirmation before unsubscribing. Otherwise it
     * subscribes at once if logged in, or shows the login prompt with code 4097 so the toggle is
     * retried after login. With no channel loaded it does nothing.
     */
    public final void toggleFavorite() {
        Channel channel = getChannelHomeViewModel().channel.getValue();
        if (channel == null) {
            return;
        }
        if (getBinding().buttonFavorite.isSelected()) {
            getTracker().logClickDefaults(getTrackingId(), getTrackingTitle(), "favorite", "cancel", "즐겨찾기 해제 버튼 클릭", PlayBallUtils.getChannelName(channel), channel.getLevelText(), PlayBallUtils.getChannelIdString(channel));
            // The dialog instance is shared, so any prompt still on screen is closed before it is
            // rebuilt.
            if (getPlayballMessageDialog().isShowing()) {
                getPlayballMessageDialog().dismiss();
            }
            MessageDialog dialog = getPlayballMessageDialog();
            MessageDialog.Builder builder = new MessageDialog.Builder(this.contextWrapper);
            builder.title = getString(R.string.remove_favorites);
            builder.message = getString(R.string.remove_favorites_message);
            String positiveText = getString(R.string.player_alert_positive_default);
            // The listener captures the channel read at tap time. Confirming unsubscribes that
            // channel through the activity view model.
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    HomeActivityViewModel viewModel = getHomeActivityViewModel();
                    Objects.requireNonNull(viewModel);
                    if (channel != null) {
                        viewModel.unsubscribeChannel(channel);
                    }
                }
            };
            builder.positiveText = positiveText;
            builder.positiveListener = positiveListener;
            builder.negativeText = getString(R.string.player_alert_negative_default);
            builder.negativeListener = NoOpNegativeListener.INSTANCE;
            // Cancelling uses a listener that does nothing, so the subscription stays as it is.
            dialog.showWithBuilder(builder);
        } else {
            getTracker().logClickDefaults(getTrackingId(), getTrackingTitle(), "favorite", "add", "즐겨찾기 추가 버튼 클릭", PlayBallUtils.getChannelName(channel), channel.getLevelText(), PlayBallUtils.getChannelIdString(channel));
            if (getHomeActivityViewModel().isLoggedIn()) {
                getHomeActivityViewModel().subscribeChannel(channel);
            } else {
                showLoginDialog(4097);
            }
        }
    }

    /**
     * Needs both a loaded channel and a friend profile, and does nothing without either. The
     * button's selected state comes from getFriendChannel. When selected, a dialog titled with the
     * profile name offers to open that profile by its uuid. When not selected, a logged-in user
     * gets the activity view model's add channel dialog, and a logged-out user gets the login
     * prompt with code 4098.
     */
    public final void moveToTalkChannel() {
        Channel channel = getChannelHomeViewModel().channel.getValue();
        if (channel == null) {
            return;
        }
        PlusFriendProfile profile = channel.getPlusFriendProfile();
        if (profile == null) {
            return;
        }
        if (getBinding().buttonKakaoTalkChannel.isSelected()) {
            getTracker().logClickDefaults(getTrackingId(), getTrackingTitle(), "talk_channel", "home", "톡채널 홈 이동 버튼 클릭", PlayBallUtils.getChannelName(channel), channel.getLevelText(), PlayBallUtils.getChannelIdString(channel));
            if (getPlayballMessageDialog().isShowing()) {
                getPlayballMessageDialog().dismiss();
            }
            MessageDialog dialog = getPlayballMessageDialog();
            MessageDialog.Builder builder = new MessageDialog.Builder(this.contextWrapper);
            builder.title = profile.getName();
            builder.message = getString(R.string.open_kakao_talk_channel_home_message);
            String positiveText = getString(R.string.open_kakao_talk_channel_button_label);
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // Uses the profile captured when the dialog was built, not whatever channel is
                    // current when the button is pressed.
                    CookieNavigator.openTalkPlusFriend(context, profile.getUuid());
                }
            };
            builder.positiveText = positiveText;
            builder.positiveListener = positiveListener;
            builder.negativeText = getString(R.string.cancel);
            builder.negativeListener = NoOpCancelListener.INSTANCE;
            dialog.showWithBuilder(builder);
        } else {
            if (getHomeActivityViewModel().isLoggedIn()) {
                HomeActivityViewModel viewModel = getHomeActivityViewModel();
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                viewModel.showAddChannelDialog(activity, channel);
            } else {
                showLoginDialog(4098);
            }
        }
    }

    /**
     * The request code travels into the positive listener, so onActivityResult later receives it
     * from the authentication activity and can replay the action that needed a login.
     */
    public final void showLoginDialog(int requestCode) {
        if (getPlayballMessageDialog().isShowing()) {
            getPlayballMessageDialog().dismiss();
        }
        MessageDialog dialog = getPlayballMessageDialog();
        MessageDialog.Builder builder = new MessageDialog.Builder(this.contextWrapper);
        builder.title = getString(R.string.login);
        builder.message = getString(R.string.player_alert_login_for_function);
        String positiveText = getString(R.string.login);
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface it, int which) {
                Fragment fragment = ChannelHomeFragment.this;
                // Boxing the int parameter always yields a non-null Integer here, so this path
                // starts the activity for a result.
                Integer code = requestCode;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Intent intent = new Intent(fragment.getContext(), AuthenticationActivity.class);
                // CLEAR_TOP reuses an authentication activity already on the back stack instead of
                // stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (code != null) {
                    fragment.startActivityForResult(intent, code);
                } else {
                    fragment.startActivity(intent);
                }
            }
        };
        builder.positiveText = positiveText;
        builder.positiveListener = positiveListener;
        builder.negativeText = getString(R.string.player_alert_negative_default);
        builder.negativeListener = NoOpLoginCancelListener.INSTANCE;
        dialog.showWithBuilder(builder);
    }

    /**
     * In IDLE the banner has scrolled away and the toolbar has its own background, so the _bk icon
     * set is used. In the other states the toolbar sits over the banner and uses the _wt set. A
     * null menu item is skipped, and the navigation icon is always switched along with the rest.
     */
    public final void updateToolbarIcons() {
        if ((appBarState == AppBarState.IDLE ? 1 : 0) != 0) {
            if (searchMenuItem != null) {
                searchMenuItem.setIcon(R.drawable.selector_icon_search_bk);
            }
            if (myMenuItem != null) {
                // hasNewMyBadge picks the badge variant, for example selector_icon_my_new_bk
                // rather than selector_icon_my_bk.
                myMenuItem.setIcon(hasNewMyBadge ? R.drawable.selector_icon_my_new_bk : R.drawable.selector_icon_my_bk);
            }
            access$getBinding(this).toolbar.setNavigationIcon(R.drawable.back_press_btn);
        } else {
            if (searchMenuItem != null) {
                searchMenuItem.setIcon(R.drawable.selector_icon_search_wt);
            }
            if (myMenuItem != null) {
                myMenuItem.setIcon(hasNewMyBadge ? R.drawable.selector_icon_my_up_wt : R.drawable.selector_icon_my_wt);
            }
            access$getBinding(this).toolbar.setNavigationIcon(R.drawable.white_back_press_btn);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the add in onResume, so offset changes stop reaching a fragment whose view is
        // gone.
        access$getBinding(this).appbar.removeOnOffsetChangedListener(this);
        // The lazy layout manager outlives the view. Detaching it lets the next onViewCreated
        // attach it to a new RecyclerView, since one layout manager cannot serve two
        // RecyclerViews.
        access$getBinding(this).recyclerView.setLayoutManager(null);
    }

    @Override
    public void onLoadMore() {
        ChannelHomeViewModel viewModel = getChannelHomeViewModel();
        // Clearing hasMore before starting means further scroll-triggered calls do nothing while
        // the flag stays false, so only one load-more runs at a time.
        if (viewModel.hasMore) {
            viewModel.hasMore = false;
            LoadMoreCoroutineKt.loadMore(viewModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page view is logged on every resume, including returns from other screens.
        TrackingKt.page(getTracker(), getTrackingId(), getTrackingTitle(), getTrackingName());
        // Offset callbacks start here, and onDestroyView removes them.
        access$getBinding(this).appbar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each ChannelClickListener gets a different kind number for the reload button, the
        // back-to-top image, the favorite button and the talk channel button.
        access$getBinding(this).errorLayout.reloadButton.setOnClickListener(new ChannelClickListener(0, this));
        access$getBinding(this).imageTop.setOnClickListener(new ChannelClickListener(1, this));
        access$getBinding(this).buttonFavorite.setOnClickListener(new ChannelClickListener(2, this));
        access$getBinding(this).buttonKakaoTalkChannel.setOnClickListener(new ChannelClickListener(3, this));
        Resources resources = requireContext().getResources();
        resources.getDimensionPixelSize(R.dimen.favorite_circle_outline_size);
        // The profile image size doubles as the corner radius for the circle crop.
        this.cornerRadius = resources.getDimensionPixelSize(R.dimen.profile_image_size);
        this.itemMargin = resources.getDimensionPixelSize(R.dimen.video_item_list_margin);
        androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white);
        // This overlay color is later applied to the circle-cropped profile image.
        this.overlayColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.ktv_c_0F000000);
        this.placeholderDrawable = requireContext().getDrawable(R.drawable.image_loading_holder_1);
        ((FlagViewModel) this.sharedFlagViewModel$delegate.getValue()).flag.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // A null value is ignored. Otherwise the badge flag is stored and the icons are
                // refreshed right away.
                Boolean badge = (Boolean) value;
                if (badge != null) {
                    badge.booleanValue();
                    Intrinsics.checkNotNullExpressionValue(badge, "it");
                    hasNewMyBadge = badge;
                    updateToolbarIcons();
                }
            }
        });
        // The toolbar becomes the support action bar, so onCreateOptionsMenu can receive its menu.
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(access$getBinding(this).toolbar);
        }
        androidx.appcompat.app.AppCompatActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        // Unlike the check above, this one throws if the fragment has no host activity.
        Intrinsics.checkNotNull(appCompatActivity);
        androidx.appcompat.app.ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(R.string.button_back_desc);
            // The action bar title is emptied so that the toolbarTitle view, shown only in the
            // IDLE state, is the only title.
            actionBar.setTitle("");
        }
        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
        access$getBinding(this).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TrackingKt.click(getTracker(), getTrackingId(), "tv_ch_home_gnb", "gnb", "back", "뒤로가기 버튼 클릭");
                ComponentActivity hostActivity = getActivity();
                if (hostActivity != null) {
                    // The back arrow behaves like the system back button after the click is
                    // logged.
                    hostActivity.onBackPressed();
                }
            }
        });
        access$getBinding(this).swipeRefresh.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = access$getBinding(this).recyclerView;
        // Row changes do not resize the RecyclerView itself, so layout passes can skip measuring
        // it again.
        recyclerView.setHasFixedSize(true);
        // The first read of the lazy creates the layout manager, now that a context exists.
        recyclerView.setLayoutManager((LinearLayoutManager) layoutManager$delegate.getValue());
        recyclerView.setAdapter(channelAdapter);
        // Every row, including the last, gets only a bottom offset of itemMargin.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                // The rect is cleared first so that no other offset is left on the row.
                outRect.set(0, 0, 0, 0);
                outRect.bottom = itemMargin;
            }
        });
        // Feeds the back-to-top visibility check set up in the constructor.
        recyclerView.addOnScrollListener(scrollListener);
        access$getBinding(this).swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A pull to refresh reloads the first page through the same call reloadChannel
                // uses.
                getChannelHomeViewModel().loadFirstChannelData();
            }
        });
        // Tag taps are posted on the event bus and are not handled inside this fragment.
        access$getBinding(this).layoutTagContainer.setOnTagClickListener(TagClickListener.INSTANCE);
        // Trace: true while the swipe indicator is spinning changes nothing. True otherwise shows
        // the overlay loading layout. False stops the swipe indicator and hides the overlay,
        // whichever one started.
        LiveData<Boolean> loading = getChannelHomeViewModel().loading;
        Observer loadingObserver = new Observer() {
            @Override
            public final void onChanged(Object value) {
                boolean it = (Boolean) value;
                // a refresh already driven by the swipe gesture keeps its own indicator
                if (!it || !access$getBinding(ChannelHomeFragment.this).swipeRefresh.isRefreshing()) {
                    if (it) {
                        access$getBinding(ChannelHomeFragment.this).layoutLoading.showLoading();
                    } else {
                        access$getBinding(ChannelHomeFragment.this).swipeRefresh.setRefreshing(false);
                        access$getBinding(ChannelHomeFragment.this).layoutLoading.hideLoading();
                    }
                }
            }
        };
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(loadingOwner, "viewLifecycleOwner");
        loading.observe(loadingOwner, loadingObserver);
        LiveData<MessageInfo> message = getChannelHomeViewModel().message;
        // A non-null message is an error state. The app bar and list are hidden and the error text
        // is shown. Null restores the content. The empty layout replaces the list when the
        // adapter holds no items at that moment. A later item update alone does not toggle it.
        Observer messageObserver = new Observer() {
            @Override
            public final void onChanged(Object value) {
                MessageInfo it = (MessageInfo) value;
                if (it != null) {
                    access$getBinding(ChannelHomeFragment.this).appbar.setVisibility(View.GONE);
                    access$getBinding(ChannelHomeFragment.this).recyclerView.setVisibility(View.GONE);
                    access$getBinding(ChannelHomeFragment.this).errorLayout.titleText.setText(it.message);
                    access$getBinding(ChannelHomeFragment.this).errorLayout.containerLayout.setVisibility(View.VISIBLE);
                } else {
                    access$getBinding(ChannelHomeFragment.this).errorLayout.containerLayout.setVisibility(View.GONE);
                    access$getBinding(ChannelHomeFragment.this).appbar.setVisibility(View.VISIBLE);
                    // On the way back from an error state the container background is reset as
                    // well.
                    access$getBinding(ChannelHomeFragment.this).layoutContainer.setBackgroundResource(R.color.ktv_c_FFF9F9F9);
                    androidx.recyclerview.widget.ListAdapter adapter = channelAdapter;
                    Intrinsics.checkNotNullParameter(adapter, "<this>");
                    // Example: an empty adapter after a successful load shows containerEmpty in
                    // place of the list.
                    if ((adapter.getItemCount() == 0 ? 1 : 0) != 0) {
                        access$getBinding(ChannelHomeFragment.this).containerEmpty.setVisibility(View.VISIBLE);
                        access$getBinding(ChannelHomeFragment.this).recyclerView.setVisibility(View.GONE);
                    } else {
                        access$getBinding(ChannelHomeFragment.this).containerEmpty.setVisibility(View.GONE);
                        access$getBinding(ChannelHomeFragment.this).recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        LifecycleOwner messageOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(messageOwner, "viewLifecycleOwner");
        message.observe(messageOwner, messageObserver);
        LiveData<Channel> channel = getChannelHomeViewModel().channel;
        // Binds the whole header from one Channel emission. Views not covered by a branch keep
        // whatever they showed before, so every field is set on each non-null emission.
        Observer channelObserver = new Observer() {
            @Override
            public final void onChanged(Object value) {
                Channel it = (Channel) value;
                ChannelHomeFragment fragment = ChannelHomeFragment.this;
                Objects.requireNonNull(fragment);
                // A null channel hides the header completely and leaves the other header views
                // untouched.
                if (it == null) {
                    timber.log.Timber.d("bindChannelInfo is null");
                    fragment.getBinding().layoutHeader.setVisibility(View.GONE);
                } else {
                    fragment.getBinding().layoutHeader.setVisibility(View.VISIBLE);
                    String name = it.getName();
                    // Stays empty when the user or the user's name is missing, so the PD name view
                    // is cleared rather than left stale.
                    String userName = "";
                    if (name == null) {
                        name = "";
                    }
                    fragment.getBinding().toolbarTitle.setText(name);
                    // Skin data supplies both image URLs. Without it, fixed drawables are shown
                    // and no image request is made.
                    if (it.getChannelSkinData() != null) {
                        LoadingHolders imageLoadingDelegator = fragment.getImageLoadingDelegator();
                        // the holders are handed out in turn, starting over after the last one
                        if (imageLoadingDelegator.count == imageLoadingDelegator.loadingDrawables.size()) {
                            imageLoadingDelegator.count = 0;
                        }
                        // Example with three holders: count 3 is reset to 0, holder 0 is used, and
                        // count becomes 1 for the next bind.
                        LoadingHolders.Holder bannerHolder = imageLoadingDelegator.loadingDrawables.get(imageLoadingDelegator.count++);
                        com.bumptech.glide.RequestManager bannerRequests = com.bumptech.glide.Glide.with(fragment.requireContext());
                        ChannelSkinData skinData = it.getChannelSkinData();
                        Intrinsics.checkNotNull(skinData);
                        // The rotating holder shows while loading, and placeholderDrawable
                        // replaces a failed banner.
                        bannerRequests.load(skinData.getBannerImageUrl()).centerCrop().placeholder(bannerHolder.drawable).error(fragment.placeholderDrawable)
                            .into(fragment.getBinding().imageBanner);
                        // The profile holder comes from its own method on the delegator, separate
                        // from the banner rotation.
                        LoadingHolders.Holder profileHolder = fragment.getImageLoadingDelegator().nextProfileHolder();
                        com.bumptech.glide.RequestManager profileRequests = com.bumptech.glide.Glide.with(fragment.requireContext());
                        ChannelSkinData profileSkinData = it.getChannelSkinData();
                        Intrinsics.checkNotNull(profileSkinData);
                        // The profile image is center-cropped and then circle-cropped using the
                        // overlay color and cornerRadius read in onViewCreated.
                        profileRequests.load(profileSkinData.getProfileImageUrl()).centerCrop().placeholder(profileHolder.drawable).error(fragment.getImageLoadingDelegator().errorProfileDrawable)
                            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCropTransformation(fragment.overlayColor, fragment.cornerRadius)))
                            .into(fragment.getBinding().imageProfile);
                    } else {
                        // Without skin data the same static drawables are shown on every bind.
                        fragment.getBinding().imageBanner.setImageResource(R.drawable.image_loading_holder_1);
                        fragment.getBinding().imageProfile.setImageDrawable(
                            fragment.getImageLoadingDelegator().errorProfileDrawable);
                    }
                    fragment.getBinding().textChannelName.setText(it.getName());
                    // With no user, only an error is logged, and the PD name and its level icon
                    // keep whatever they showed before.
                    User user = it.getUser();
                    if (user != null) {
                        User channelUser = it.getUser();
                        if (channelUser != null) {
                            String channelUserName = channelUser.getName();
                            if (channelUserName != null) {
                                userName = channelUserName;
                            }
                        }
                        fragment.getBinding().textPdName.setText(userName);
                        // Original channels skip the level icon step, so the PD name keeps
                        // whatever icon it had from before.
                        if (!it.isOriginal()) {
                            TextView pdNameView = fragment.getBinding().textPdName;
                            Intrinsics.checkNotNullExpressionValue(pdNameView, "binding.textPdName");
                            PDLevel pdLevel = user.getPdLevelForView();
                            Intrinsics.checkNotNullParameter(pdNameView, "view");
                            // A missing level is treated as C.
                            int ordinal = (pdLevel == null ? PDLevel.C : pdLevel).ordinal();
                            // Ordinal 0 shows level_star, 1 shows level_pro, 2 shows level_rookie,
                            // and 3 removes the icon and its padding. Any higher ordinal leaves
                            // the previous icon in place.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal == 3) {
                                            pdNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                            pdNameView.setCompoundDrawablePadding(0);
                                        }
                                    } else {
                                        Context context = pdNameView.getContext();
                                        pdNameView.setCompoundDrawablesWithIntrinsicBounds(
                                            context.getDrawable(R.drawable.level_rookie), null, null, null);
                                        pdNameView.setCompoundDrawablePadding(pdNameView.getContext()
                                            .getResources().getDimensionPixelSize(R.dimen.home_item_level_padding));
                                    }
                                } else {
                                    Context context = pdNameView.getContext();
                                    pdNameView.setCompoundDrawablesWithIntrinsicBounds(
                                        context.getDrawable(R.drawable.level_pro), null, null, null);
                                    pdNameView.setCompoundDrawablePadding(pdNameView.getContext()
                                        .getResources().getDimensionPixelSize(R.dimen.home_item_level_padding));
                                }
                            } else {
                                Context context = pdNameView.getContext();
                                pdNameView.setCompoundDrawablesWithIntrinsicBounds(
                                    context.getDrawable(R.drawable.level_star), null, null, null);
                                pdNameView.setCompoundDrawablePadding(pdNameView.getContext()
                                    .getResources().getDimensionPixelSize(R.dimen.home_item_level_padding));
                            }
                        }
                    } else {
                        timber.log.Timber.e("setData channel->user is null.");
                    }
                    if (it.getTagList() != null) {
                        Collection<String> tagList = it.getTagList();
                        Intrinsics.checkNotNull(tagList);
                        // Tags are added only for a non-empty list. A null or empty list hides the
                        // tag container.
                        if (!tagList.isEmpty()) {
                            fragment.getBinding().layoutTagContainer.addTags(
                                it.getTagList());
                            fragment.getBinding().layoutTagContainer.setVisibility(View.VISIBLE);
                        } else {
                            fragment.getBinding().layoutTagContainer.setVisibility(View.GONE);
                        }
                    } else {
                        fragment.getBinding().layoutTagContainer.setVisibility(View.GONE);
                    }
                    fragment.getBinding().textFavoriteCount.setText(
                        FormatUtils.formatLong(Long.valueOf(it.getSubscriberCount())));
                    // The talk channel button appears only for a non-original channel that has a
                    // friend profile. Its selected flag is what moveToTalkChannel reads.
                    fragment.getBinding().buttonKakaoTalkChannel.setVisibility(!it.isOriginal() && it.getHasPlusFriend() ? View.VISIBLE : View.GONE);
                    fragment.getBinding().buttonKakaoTalkChannel.setSelected(it.getFriendChannel());
                    // Original channels get no favorite button. The selected flag mirrors the
                    // subscription and is what toggleFavorite reads.
                    fragment.getBinding().buttonFavorite.setVisibility(!it.isOriginal() ? View.VISIBLE : View.GONE);
                    fragment.getBinding().buttonFavorite.setSelected(it.isSubscribe());
                }
            }
        };
        LifecycleOwner channelOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(channelOwner, "viewLifecycleOwner");
        channel.observe(channelOwner, channelObserver);
        LiveData<List<ChannelHomeItem>> items = getChannelHomeViewModel().items;
        Observer itemsObserver = new Observer() {
            @Override
            public final void onChanged(Object value) {
                List list = (List) value;
                Intrinsics.checkNotNullParameter(list, "it");
                // ListAdapter diffs the new list against the current one and updates only the rows
                // that changed.
                channelAdapter.submitList(list);
            }
        };
        LifecycleOwner itemsOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(itemsOwner, "viewLifecycleOwner");
        items.observe(itemsOwner, itemsObserver);
        Bundle arguments = getArguments();
        // Missing arguments and a missing key both give 0, since Bundle.getLong defaults to 0.
        long channelId = arguments == null ? 0L : arguments.getLong("channelId");
        // The load is started only after every observer is registered, so the first loading,
        // message, channel and items values all reach the views.
        getChannelHomeViewModel().loadFirstChannelData(channelId);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
        // AppBarLayout reports 0 when fully expanded and more negative values as it collapses, so
        // the absolute value is the distance scrolled.
        int mOldAppBarOffset = Math.abs(verticalOffset);
        int globalVisibleRectHeight = getResources().getDimensionPixelOffset(
            R.dimen.channel_banner_image_height);
        // Example with a 200 px banner: offset 0 gives EXPANDED, -120 gives COLLAPSED, and -200 or
        // -250 gives IDLE.
        if (mOldAppBarOffset >= globalVisibleRectHeight) {
            AppBarState currentState = this.appBarState;
            AppBarState newState = AppBarState.IDLE;
            // Work runs only on a change of state, since this callback fires on every scroll
            // frame.
            if (currentState != newState) {
                this.appBarState = newState;
                access$getBinding(this).swipeRefresh.setEnabled(false);
                access$getBinding(this).toolbarTitle.setVisibility(View.VISIBLE);
                access$getBinding(this).toolbar.setBackgroundResource(R.drawable.layer_toolbar_underline);
                updateToolbarIcons();
            }
        } else {
            if (mOldAppBarOffset == 0) {
                AppBarState currentState = this.appBarState;
                AppBarState newState = AppBarState.EXPANDED;
                if (currentState != newState) {
                    this.appBarState = newState;
                    // Pull to refresh is possible only at offset 0, so the gesture does not start
                    // while the header is part-way collapsed.
                    access$getBinding(this).swipeRefresh.setEnabled(true);
                    access$getBinding(this).toolbarTitle.setVisibility(View.GONE);
                    access$getBinding(this).toolbar.setBackgroundColor(Color.TRANSPARENT);
                    updateToolbarIcons();
                }
            } else {
                AppBarState currentState = this.appBarState;
                AppBarState newState = AppBarState.COLLAPSED;
                if (currentState != newState) {
                    this.appBarState = newState;
                    access$getBinding(this).swipeRefresh.setEnabled(false);
                    access$getBinding(this).toolbarTitle.setVisibility(View.GONE);
                    access$getBinding(this).toolbar.setBackgroundColor(Color.TRANSPARENT);
                    updateToolbarIcons();
                }
            }
        }
    }

    @Override
    public void onSearchItemClick(VideoListItem.SearchVideoItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Tapping a search item hands it to the activity view model for playback.
        getHomeActivityViewModel().playVideoInfo(item);
    }

    public void onTextClick(String text) {
    }

    @Override
    public void onSearchItemInfoClick(VideoListItem.SearchVideoItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    public void onLoadingChanged(boolean isLoading) {
    }
}
