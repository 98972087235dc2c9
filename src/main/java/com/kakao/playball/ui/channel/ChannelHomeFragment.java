/*
 * Shows one channel's home screen: a header with banner, profile image, names, tags, subscriber
 * count and the favorite and plus-friend buttons inside a collapsing app bar, above a RecyclerView
 * whose single ChannelHomeSection holds live and clip links. ChannelHomeFragmentPresenterImpl does
 * the loading and calls back through the ChannelHomeFragmentView methods. Those calls bind the
 * header, fill or extend the section, and switch between the loading, list, empty and error views.
 * App-bar offset changes drive a three-value State that toggles pull-to-refresh, the toolbar title
 * and the menu icon set, and the activity-scoped HomeBadgeViewModel feeds the same icon update.
 * onInitView must run before the presenter's callbacks because they use section and adapter, which
 * onUnInitView clears.
 */
package com.kakao.playball.ui.channel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.event.GoSearchEvent;
import app.glide.CircleCropTransformation;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.PlusFriendProfile;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.channel.section.ChannelHomeSection;
import com.kakao.playball.ui.channel.widget.TagFlowLayout;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.LevelUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.viewmodel.HomeBadgeViewModel;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts both as the presenter's view and as the app bar's offset listener, which it registers only
 * between onResume and onPause.
 */
@ScreenName(id = "채널홈")
public class ChannelHomeFragment extends BaseFragment implements
        ChannelHomeFragmentView,
        AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_appbar_channel_home)
    public AppBarLayout appbar;
    @BindView(R.id.layout_collapsing_toolbar_channel_home)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.layout_channel_home_header)
    public LinearLayout layoutHeader;
    @BindView(R.id.container_empty)
    public View containerEmpty;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;

    @BindView(R.id.failed_item_view)
    public LinearLayout errorLayout;
    @BindView(R.id.title_text_view)
    public TextView errorMessageView;

    @BindView(R.id.layout_profile)
    public FrameLayout profileLayout;
    @BindView(R.id.image_profile)
    public ImageView profileImage;
    @BindView(R.id.image_banner)
    public ImageView bannerImage;
    @BindView(R.id.text_channel_name)
    public TextView channelNameView;
    @BindView(R.id.text_pd_name)
    public TextView pdNameView;

    @BindView(R.id.layout_tag_container)
    public TagFlowLayout tagContainer;
    @BindView(R.id.text_favorite_count)
    public TextView favoriteCountView;
    @BindView(R.id.button_favorite)
    public LinearLayout buttonFavorite;
    @BindView(R.id.button_plus_friend)
    public TextView buttonPlusFriend;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.view_search_up)
    public ImageView scrollTopView;

    /**
     * Border colour handed to CircleCropTransformation, together with profileBorderSize, when
     * loading the profile image.
     */
    @BindColor(R.color.ktv_c_0F000000)
    public int borderColor;

    @BindColor(R.color.white)
    public int bgColor;

    @BindDimen(R.dimen.favorite_circle_outline_size)
    public int outlineSize;

    @BindDimen(R.dimen.profile_border_size)
    public int profileBorderSize;

    /**
     * Bottom gap added under every list item by the decoration set up in onInitView.
     */
    @BindDimen(R.dimen.video_item_list_margin)
    public int listMargin;

    /**
     * Shown in the banner when its Glide request fails.
     */
    @BindDrawable(R.drawable.image_loading_holder_1)
    public Drawable defaultBannerDrawable;

    /**
     * Scoped per fragment by the module, so this is the same object returned by getViewListener
     * and handed to the section.
     */
    @Inject
    public ChannelHomeFragmentPresenterImpl presenter;
    @Inject
    public Bus bus;
    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;
    @Inject
    public LinearLayoutManager layoutManager;
    @Inject
    public CrashReporter crashReporter;
    /**
     * A single dialog reused by every prompt on this screen; each caller dismisses it if it is
     * showing before showing new content.
     */
    @Inject
    public PlayballMessageDialog playballMessageDialog;
    @Inject
    public Tracker tracker;

    /**
     * Created in onInitView and set to null in onUnInitView; the presenter callbacks that use them
     * must only arrive in between.
     */
    public ChannelHomeSection section;
    public ChannelSectionedRecyclerViewAdapter adapter;

    /**
     * Null until onCreateOptionsMenu finds them; updateMenuIcon does nothing until both are set.
     */
    public MenuItem menuMy;
    public MenuItem menuSearch;
    public HomeBadgeViewModel homeBadgeViewModel;

    /**
     * EXPANDED means the app bar is at offset 0, IDLE that it has scrolled at least the banner
     * height, and COLLAPSED anything in between (see onOffsetChanged).
     */
    public enum State {
        COLLAPSED, EXPANDED, IDLE
    }

    /**
     * The channel id travels in the arguments under the key CHANNEL_ID. putLong takes a primitive,
     * so a null channelId throws on unboxing.
     */
    public static ChannelHomeFragment newInstance(Long channelId) {

        Bundle args = new Bundle();
        args.putLong("CHANNEL_ID", channelId);
        ChannelHomeFragment fragment = new ChannelHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts as EXPANDED to match an unscrolled app bar, so the first offset-0 callback changes
     * nothing.
     */
    public State state = State.EXPANDED;
    /**
     * Latest value from the badge LiveData; it selects the badge variant of the My icon.
     */
    public boolean hasNewBadge = false;

    public ChannelHomeFragment() {
    }

    @Override
    public void injectComponent() {
        DaggerChannelHomeFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .channelHomeFragmentModule(new ChannelHomeFragmentModule(this))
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

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_channel_home;
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void onInitView(View view) {
        // The ViewModel is keyed to the activity, so the badge value is shared with that
        // activity's other fragments. Observing with this fragment as the owner ties the updates
        // to the fragment's lifecycle.
        homeBadgeViewModel = ViewModelProviders.of(getActivity()).get(HomeBadgeViewModel.class);
        homeBadgeViewModel.getMyNewBadge().observe(this, this::setHasNewBadge);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Making the toolbar the support action bar routes the options menu and home button to it;
        // the title is cleared because toolbarTitle shows the channel name instead.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeActionContentDescription(R.string.button_back_desc);
        actionBar.setTitle("");
        setHasOptionsMenu(true);

        // The navigation icon behaves like the system back button.
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        // One section under one tag holds all list content; it receives the presenter so its items
        // can call back into it.
        section = new ChannelHomeSection(getContext(), bus, imageLoadingDelegator, crashReporter, presenter, "채널홈");
        adapter = new ChannelSectionedRecyclerViewAdapter(getContext());
        adapter.addSection("CHANNEL_HOME_SECTION_TAG", section);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = listMargin;
            }
        });

        // A pull reloads from the first page; showLoading then stays quiet because the swipe
        // spinner is already showing.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadFirstChannelData());

        // scrollListener is a field initialised with the instance, so it exists before this call
        // and is the same object removed in onUnInitView.
        addOnScrollListener(scrollListener);
        // Tapping a hashtag only posts a GoSearchEvent with that tag on the bus; the search itself
        // is left to whatever subscribes.
        tagContainer.setOnTagClickListener(hashTag -> {
            bus.post(new GoSearchEvent(53, hashTag));
        });
    }

    /**
     * Called by the badge observer, possibly before the menu exists; updateMenuIcon then returns
     * early and onCreateOptionsMenu applies the stored value later.
     */
    private void setHasNewBadge(boolean hasNewBadge) {
        this.hasNewBadge = hasNewBadge;
        updateMenuIcon();
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public void removeOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        recyclerView.removeOnScrollListener(onScrollListener);
    }

    @Override
    public void bindToolbar(String title) {
        toolbarTitle.setText(title);
    }

    /**
     * The offset listener is attached only while resumed and removed in onPause, so state does not
     * change while the fragment is in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        appbar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appbar.removeOnOffsetChangedListener(this);
    }

    /**
     * Empties the section and the adapter's sections before dropping them; the scroll listener is
     * removed only if the view binding still holds the RecyclerView.
     */
    @Override
    public void onUnInitView() {
        if (section != null) {
            section.removeAll();
            section = null;
        }
        if (adapter != null) {
            adapter.removeAllSections();
            adapter = null;
        }

        if (recyclerView != null) {
            removeOnScrollListener(scrollListener);
        }
    }

    /**
     * While the swipe spinner is active the full-screen loading view is skipped, so only one
     * indicator shows.
     */
    @Override
    public void showLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            return;
        }
        layoutLoading.showLoading();
    }

    /**
     * Clears the swipe spinner if it is running, then hides the loading view, covering both ways a
     * load can start.
     */
    @Override
    public void hideLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        layoutLoading.hideLoading();
    }

    /**
     * Asks the user to log in; confirming closes the dialog and starts authentication for
     * requestCode, whose result returns to onActivityResult.
     */
    @Override
    public void showLoginActivity(int requestCode) {
        if (playballMessageDialog.isShowing()) {
            playballMessageDialog.dismiss();
        }
        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setTitle(this.getString(R.string.login))
                .setMessage(this.getContext().getString(R.string.player_alert_login_for_function))
                .setPositiveButton(this.getString(R.string.login), (dialog, which) -> {
                    dialog.dismiss();
                    NavigationUtils.goAuthenticationActivity(this, requestCode);
                })
                .setNegativeButton(this.getString(R.string.player_alert_negative_default), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setOnCancelListener(DialogInterface::dismiss));
    }

    /**
     * Undoes any earlier error view and shows the app bar. An empty result swaps the list for the
     * empty container; otherwise the section's state is set and the adapter redrawn once, after
     * the set methods have filled the section.
     */
    @Override
    public void onResultSuccess(boolean isEmpty) {
        errorLayout.setVisibility(View.GONE);
        appbar.setVisibility(View.VISIBLE);
        collapsingToolbarLayout.setBackgroundResource(R.color.ktv_c_FFF9F9F9);
        if (isEmpty) {
            containerEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            containerEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            section.setState(3);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the app bar and list and shows the message; hideLoading runs first so neither
     * indicator stays up over the error view. onResultSuccess reverses this.
     */
    @Override
    public void onResultFailed(String message) {
        hideLoading();
        appbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorMessageView.setText(message);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the section's clip items without redrawing; the redraw comes from onResultSuccess.
     */
    @Override
    public void setClipLinkItems(List<ClipLink> items) {
        section.setClipLinkItems(items);
    }

    @Override
    public void setLivelinkItems(List<LiveLink> items) {
        section.setLiveLinkItems(items);
    }

    @Override
    public void addCLiplinkItems(List<ClipLink> clipItems) {
        // Unlike the two set methods, appending redraws the list at once.
        section.addClipLinkItems(clipItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindChannelInfo(Channel channel) {
        // A null channel hides the whole header and leaves the list untouched.
        if (channel == null) {
            Timber.d("bindChannelInfo is null");
            layoutHeader.setVisibility(View.GONE);
            return;
        }
        layoutHeader.setVisibility(View.VISIBLE);

        // A missing name shows as empty text in the toolbar.
        String channelTitle = Optional.fromNullable(channel.getName()).or("");
        boolean isOnAir = Optional.fromNullable(channel.getOnAir()).or(false);
        toolbarTitle.setText(channelTitle);

        // With skin data both images load through Glide: the delegator's loading drawables as
        // placeholders, defaultBannerDrawable or the profile error drawable on failure, and the
        // profile cropped to a circle with borderColor and profileBorderSize. Without skin data
        // both views get the static defaults directly.
        if(channel.getChannelSkinData() != null) {
            ImageLoadingDelegator.ImageLoadingSet loadingSet = imageLoadingDelegator.getImageLoadingSet();
            GlideApp.with(getContext())
                    .load(channel.getChannelSkinData().getBannerImageUrl())
                    .dontAnimate()
                    .placeholder(loadingSet.getLoadingDrawable()) //loading view drawable 처리
                    .error(defaultBannerDrawable)
                    .into(bannerImage);

            // The profile takes its own loading set from the delegator rather than reusing the
            // banner's.
            loadingSet = imageLoadingDelegator.getImageLoadingProfile();
            GlideApp.with(getContext())
                    .load(channel.getChannelSkinData().getProfileImageUrl())
                    .dontAnimate()
                    .placeholder(loadingSet.getLoadingDrawable()) //loading view drawable 처리
                    .error(imageLoadingDelegator.getImageErrorProfile())
                    .apply(RequestOptions.bitmapTransform(new CircleCropTransformation(borderColor, profileBorderSize)))
                    .into(profileImage);
        } else {
            bannerImage.setImageResource(R.drawable.image_loading_holder_1); //default
            profileImage.setImageDrawable(imageLoadingDelegator.getImageErrorProfile());
        }

        channelNameView.setText(channel.getName());

        User user = channel.getUser();
        // Without a user only a log line is written, so pdNameView keeps whatever text it had
        // before.
        if (user != null) {
            String userName = Optional.fromNullable(channel.getUser().getName()).or("");
            pdNameView.setText(userName);
            LevelUtils.drawableTextViewLargeIconLevel(pdNameView, user.getPdLevelForView(), R.dimen.home_item_level_padding);
        } else {
            Timber.e("setData channel->user is null.");
        }

        // The tag row is hidden when the channel has no tags.
        if(!channel.getTagList().isEmpty()) {
            tagContainer.addTagList(channel.getTagList());
            tagContainer.setVisibility(View.VISIBLE);
        } else {
            tagContainer.setVisibility(View.GONE);
        }

        favoriteCountView.setText(FormatUtils.parse(channel.getSubscriberCount()));

        // The selected states mirror subscription and plus-friend status; the click handlers below
        // read them to choose between the remove or open path and the add path.
        buttonPlusFriend.setVisibility(channel.getHasPlusFriend()
                ? View.VISIBLE
                : View.GONE);
        buttonPlusFriend.setSelected(channel.getFriendChannel());
        buttonFavorite.setSelected(channel.isSubscribe());
    }

    @OnClick(R.id.button_favorite)
    public void onClickFavorite() {
        // A selected button means the channel is already a favorite, so removal asks for
        // confirmation first while adding happens without a prompt. The button's state itself
        // changes only on the next bindChannelInfo.
        if (buttonFavorite.isSelected()) {
            if (playballMessageDialog.isShowing()) {
                playballMessageDialog.dismiss();
            }
            playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                    .setTitle(this.getString(R.string.remove_favorites))
                    .setMessage(this.getString(R.string.remove_favorites_message))
                    .setPositiveButton(this.getString(R.string.player_alert_positive_default), (dialog, which) -> {
                        dialog.dismiss();
                        presenter.onDeleteSubscribe();
                    })
                    .setNegativeButton(this.getString(R.string.player_alert_negative_default), (dialog, which) -> dialog.dismiss()));
        } else {
            presenter.onAddSubscribe();
        }
    }

    @OnClick(R.id.button_plus_friend)
    public void onClickPlusFriend() {
        Channel channel = presenter.getChannel();
        // Nothing happens until the presenter holds a channel.
        if (null == channel) {
            return;
        }

        // When already a friend, the dialog offers to open the plus-friend home through
        // NavigationUtils using the profile's uuid; a missing profile aborts. Otherwise the
        // presenter adds the friend.
        if (buttonPlusFriend.isSelected()) {
            PlusFriendProfile plusFriendProfile = channel.getPlusFriendProfile();
            if (null == plusFriendProfile) {
                return;
            }

            if (playballMessageDialog.isShowing()) {
                playballMessageDialog.dismiss();
            }
            playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                    .setTitle(plusFriendProfile.getName())
                    .setMessage(this.getString(R.string.open_plus_friend_home_message))
                    .setPositiveButton(this.getString(R.string.open_plus_friend_button_label), (dialog, which) -> {
                        dialog.dismiss();
                        NavigationUtils.goKakaoTalkPlusFriend(getContext(), plusFriendProfile.getUuid());
                    })
                    .setNegativeButton(this.getString(R.string.cancel), (dialog, which) -> dialog.dismiss()));
        } else {
            presenter.onAddPlusFriend();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK for request code 1005 repeats onAddSubscribe and for 1004 repeats
        // onAddPlusFriend; any other code or result is ignored.
        switch (requestCode) {
            case 1005:
                if (resultCode == Activity.RESULT_OK) presenter.onAddSubscribe();
                break;
            case 1004:
                if (resultCode == Activity.RESULT_OK) presenter.onAddPlusFriend();
        }
    }

    @Override
    public void showPlusFriendAlert() {
        // Returns unless the channel has a plus-friend profile; otherwise closes any open dialog
        // and hands the rest to the presenter.
        if (presenter.getChannel() == null || presenter.getChannel().getPlusFriendProfile() == null) {
            return;
        }

        if (playballMessageDialog.isShowing()) {
            playballMessageDialog.dismiss();
        }

        presenter.addPlusFriendCallback();
    }

    @Override
    public void showNotExistTalkUserAlert() {
        if (playballMessageDialog.isShowing()) {
            playballMessageDialog.dismiss();
        }
        // Information-only dialog whose single button just closes it.
        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setTitle(this.getContext().getString(R.string.add_plus_friend))
                .setMessage(this.getContext().getString(R.string.login_kakao_account_advice))
                .setPositiveButton(this.getContext().getString(R.string.player_alert_positive_default), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setOnDismissListener(DialogInterface::dismiss));
    }

    @OnClick(R.id.button_reload_view)
    public void onClickReload() {
        // Retry button on the error layout reloads from the first page.
        presenter.loadFirstChannelData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Redraws only when the section holds no content items, so a populated list is not rebuilt
        // on a configuration change.
        if (section.getContentItemsTotal() == 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // findItem returns null when the menu lacks an item, which keeps updateMenuIcon inert;
        // otherwise the current state and badge are applied immediately.
        menuMy = menu.findItem(R.id.action_my);
        menuSearch = menu.findItem(R.id.action_search);
        updateMenuIcon();
    }

    private void updateMenuIcon() {
        if (menuMy == null || menuSearch == null) {
            return;
        }

        // IDLE, where the toolbar carries its underline background, uses the _bk icons and
        // back_press_btn; the other states sit over the banner and use the _wt icons and
        // white_back_press_btn. hasNewBadge picks the badge variant of the My icon in both sets.
        if (state == State.IDLE) {
            menuSearch.setIcon(R.drawable.selector_icon_search_bk);
            menuMy.setIcon(hasNewBadge ? R.drawable.selector_icon_my_new_bk : R.drawable.selector_icon_my_bk);
            toolbar.setNavigationIcon(R.drawable.back_press_btn);
        } else {
            menuSearch.setIcon(R.drawable.selector_icon_search_wt);
            menuMy.setIcon(hasNewBadge ? R.drawable.selector_icon_my_up_wt : R.drawable.selector_icon_my_wt);
            toolbar.setNavigationIcon(R.drawable.white_back_press_btn);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is 0 when fully expanded and grows negative as the bar scrolls, so its
        // absolute value is compared with the banner height. With a 300px banner, -300 or beyond
        // gives IDLE, 0 gives EXPANDED and -120 gives COLLAPSED.
        int currentOffset = Math.abs(offset);
        int appBarTotalRange = this.getResources().getDimensionPixelOffset(R.dimen.channel_banner_image_height);

        if (currentOffset >= appBarTotalRange) {
            // Each branch acts only on a change of state, so the stream of callbacks during a drag
            // does not reapply the views.
            if (state != State.IDLE) {
                state = State.IDLE;
                // Pull-to-refresh is enabled only in EXPANDED, so a refresh can start only while
                // the header is fully shown.
                swipeRefreshLayout.setEnabled(false);
                // The toolbar title appears only once the header has scrolled away.
                toolbarTitle.setVisibility(View.VISIBLE);
                toolbar.setBackgroundResource(R.drawable.layer_toolbar_underline);
                updateMenuIcon();
            }
        } else if (currentOffset == 0) {
            if (state != State.EXPANDED) {
                state = State.EXPANDED;
                swipeRefreshLayout.setEnabled(true);
                toolbarTitle.setVisibility(View.GONE);
                toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                updateMenuIcon();
            }
        } else {
            if (state != State.COLLAPSED) {
                state = State.COLLAPSED;
                swipeRefreshLayout.setEnabled(false);
                toolbarTitle.setVisibility(View.GONE);
                toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                updateMenuIcon();
            }
        }
    }

    @OnClick(R.id.view_search_up)
    public void onScrollTopButtonClick() {
        // Scrolls the list and re-expands the app bar, both animated, so the header returns
        // together with the first item.
        scrollTop(true);
        appbar.setExpanded(true, true);
    }

    @Override
    public void scrollTop(boolean smoothScrollEnabled) {
        // stopScroll cancels any fling so it cannot carry the list away from position 0.
        // A smooth request scrolls to the top; otherwise the list jumps there.
        if (layoutManager != null && recyclerView != null) {
            recyclerView.stopScroll();
            layoutManager.setSmoothScrollbarEnabled(smoothScrollEnabled);
            if (smoothScrollEnabled) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                layoutManager.scrollToPosition(0);
            }
            // The button is hidden at once rather than waiting for the next scroll-state change.
            scrollTopView.setVisibility(View.GONE);
        }
    }

    /**
     * On each scroll state change AndroidUtils.itemViewState, given the fragment's layout manager,
     * decides whether the scroll-to-top button shows.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            boolean show_scroll_top_button = AndroidUtils.itemViewState(ChannelHomeFragment.this.getContext()
                    , ChannelHomeFragment.this.getLinearLayoutManager());
            if (show_scroll_top_button) {
                ChannelHomeFragment.this.scrollTopView.setVisibility(View.VISIBLE);
            } else {
                ChannelHomeFragment.this.scrollTopView.setVisibility(View.GONE);
            }
            super.onScrollStateChanged(recyclerView, newState);
        }
    };
}
