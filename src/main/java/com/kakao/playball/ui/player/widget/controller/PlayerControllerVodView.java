/*
 * A VOD player control overlay: it inflates its own layout, gets its dependencies by injection,
 * and turns taps and seek-bar drags into calls on a PlayerFragmentPresenterImpl. The presenter
 * drives it back through the PlayerController methods, which set the time texts, the seek bar, the
 * play/pause state, the full-screen or normal layout and visibility. It also holds a
 * recommended-clip list in a panel that slides up over the player, and its button is offered only
 * in landscape or full screen when the list has items. setPresenter and bindPlayerStateViewModel
 * must run before the user interacts, because several handlers use the presenter and view models
 * without a null check. The view is its own LifecycleOwner: it is STARTED on attach and DESTROYED
 * on detach, and the auto-play observation is tied to that owner.
 */
package com.kakao.playball.ui.player.widget.controller;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kakao.nppparserandroid.QualityInfo;
import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.base.dialog.BaseDialogFragment;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.model.BaseResultData;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.player.PlayerFragmentPresenterImpl;
import com.kakao.playball.ui.player.holder.ClipRecommendItemDecoration;
import com.kakao.playball.ui.player.holder.ClipRecommendRecyclerViewAdapter;
import com.kakao.playball.ui.player.holder.ClipRecommendSection;
import com.kakao.playball.ui.share.ShareFragment;
import com.kakao.playball.ui.widget.bottomsheet.BottomSheetWrapper;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.RxUtils;
import com.kakao.playball.utils.Timer;
import com.kakao.playball.utils.TrackingUtil;
import com.kakao.playball.utils.ViewAnimateUtils;
import com.kakao.playball.viewmodel.RelateClipListViewModel;
import com.kakao.playball.viewmodel.factory.SettingPrefFactory;
import com.kakao.playball.viewmodel.player.PlayerSizeViewModel;
import com.kakao.playball.viewmodel.player.PlayerStateViewModel;
import com.squareup.otto.Bus;
import com.squareup.phrase.Phrase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class PlayerControllerVodView extends RelativeLayout implements LifecycleOwner, PlayerController {
    /**
     * Side and spacing sizes passed to ClipRecommendItemDecoration when the recommend list is set
     * up in initView.
     */
    @BindDimen(R.dimen.dimen_size_15dp)
    public int sideSize;
    @BindDimen(R.dimen.dimen_size_5dp)
    public int spaceSize;
    @BindView(R.id.player_controller)
    public View playerController;
    @BindView(R.id.bottom_controller)
    public LinearLayout bottomController;
    @BindView(R.id.text_current_time)
    public TextView textCurrentTime;
    @BindView(R.id.seek_bar_vod)
    public SeekBar seekBar;
    @BindView(R.id.text_duration_time)
    public TextView textDurationTime;
    @BindView(R.id.image_full)
    public ImageView imageFullToggle;
    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.image_play_pause)
    public ImageView imagePlayPause;
    @BindView(R.id.text_seek_time_info)
    public TextView textSeekTimeInfo;
    @BindView(R.id.switch_repeat)
    public SwitchCompat switchRepeat;
    @BindView(R.id.layout_recommend_background)
    public View layoutRecommendBackground;
    @BindView(R.id.layout_recommend_body)
    public View layoutRecommendBody;
    @BindView(R.id.recycler_view_recommend_clip)
    public RecyclerView recyclerView;
    @BindView(R.id.image_recommend_list_on)
    public ImageView imageRecommendListBtn;
    /**
     * Lifecycle state for this view as owner: onAttachedToWindow marks it STARTED and
     * onDetachedFromWindow marks it DESTROYED. setPresenter registers the auto-play observer
     * against this owner.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Returns false from onInterceptTouchEvent and ignores the other events, so it never takes
     * touches away from the recommend list's children.
     */
    public RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };
    @BindView(R.id.layout_vod_info_wrapper)
    public View layoutVodInfo;
    @Inject
    public SettingPref settingPref;
    /**
     * Optional host callback, null-checked at every use. It is told of button actions and asked to
     * hide the controller when the recommend panel opens. resetListener clears it.
     */
    public OnPlayerControllerViewListener controllerLayoutListener;
    /**
     * Non-null only while a seek-time label is waiting to be swapped back. It is created in
     * showSeekTimeInfo and set back to null by its own callback.
     */
    public Timer controllerHideTimer;
    /**
     * Set by setPresenter. The back, full-screen, more, popup and share handlers and the seek
     * listener dereference it without checking.
     */
    public PlayerFragmentPresenterImpl presenter;
    public PlayerStateViewModel playerStateViewModel;
    public PlayerSizeViewModel playerSizeViewModel;
    public RelateClipListViewModel relateClipListViewModel;
    @Inject
    public CrashReporter crashReporter;
    @Inject
    public Bus bus;
    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;
    /**
     * The adapter holds a single section. section.getContentItemsTotal() decides whether the
     * recommend-list button is shown.
     */
    public ClipRecommendRecyclerViewAdapter adapter;
    public ClipRecommendSection section;
    @BindView(R.id.image_replay)
    public ImageView imageReplay;
    @BindView(R.id.image_popup)
    public ImageView imagePopup;
    @BindView(R.id.image_share)
    public ImageView imageShare;
    @BindView(R.id.image_more)
    public ImageView imageMore;

    /**
     * All four constructors differ only in which RelativeLayout constructor they call, and each
     * ends in initView.
     */
    public PlayerControllerVodView(final Context context) {
        super(context);
        initView(context);
    }

    public PlayerControllerVodView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlayerControllerVodView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the TargetApi
     * annotation.
     */
    @TargetApi(21)
    public PlayerControllerVodView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Order matters here. Injection comes first, because the section built below uses the injected
     * bus, settingPref, imageLoadingDelegator and crashReporter. Views are bound next, because
     * everything after it touches bound views.
     */
    private void initView(@NonNull Context context) {
        DaggerPlayerControllerViewComponent.builder()
                                           .applicationComponent(((AppApplication) context.getApplicationContext()).getApplicationComponent())
                                           .playerControllerViewModule(new PlayerControllerViewModule(this))
                                           .build()
                                           .inject(this);

        // The layout is inflated into this view with attachToRoot set to true, so ButterKnife
        // binds the views from this view's own hierarchy.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_vod_controller, this, true));

        // The popup button is hidden up front on devices flagged as not supporting popup play.
        if (AndroidUtils.isNotSupportedPopupPlay) {
            imagePopup.setVisibility(GONE);
        }

        // Sets the starting full-screen toggle state and background from the current orientation.
        // After that, fullScreen() and normalize() keep the toggle in sync.
        final int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imageFullToggle.setSelected(true);
            setBackgroundResource(R.drawable.play_control_bg_full);
        }
        else {
            imageFullToggle.setSelected(false);
            setBackgroundResource(R.drawable.play_control_bg_normal);
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Requires playerStateViewModel to have been bound by bindPlayerStateViewModel, or
                // the first drag throws.
                presenter.showController();
                playerStateViewModel.setSeeking(true);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from code, such as setSeekBarPosition or resetPlayInfo, arrives
                // with fromUser false and is ignored here, so presenter-driven updates never cause
                // a seek.
                if (!fromUser) {
                    return;
                }
                presenter.showController();
                // Seeks on every user progress change while dragging, not only on release. The
                // bar's scale is whatever setSeekBarMax and setSeekBarPosition were given.
                presenter.seekTo(progress);
                final String currentTime = FormatUtils.getMediaTimeFormatSec(progress);
                // The first call swaps the play/pause icon for the time label. Later calls within
                // one second keep the label up by restarting the hide timer.
                showSeekTimeInfo(currentTime);
                textCurrentTime.setText(currentTime);

                if (null != controllerLayoutListener) {
                    controllerLayoutListener.onBtnClickAction();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playerStateViewModel.setSeeking(false);
            }
        });

        section = new ClipRecommendSection(getContext(), bus, settingPref, imageLoadingDelegator, crashReporter, "VOD뷰");
        adapter = new ClipRecommendRecyclerViewAdapter(getContext());
        adapter.addSection(section);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ClipRecommendItemDecoration(sideSize, spaceSize));
        recyclerView.addOnItemTouchListener(touchListener);
        // NestedScroll 차단.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        // Taps on the dim background behind the recommend panel close the panel through
        // onRecommendBackgroundClick.
        RxUtils.clickFirst(layoutRecommendBackground, () -> onRecommendBackgroundClick(), crashReporter);
    }

    /**
     * Observer for the auto-play value. onRepeatClick changes only the view model, and the switch
     * follows through this callback.
     */
    private void onChangedRepeat(boolean autoPlay) {
        switchRepeat.setChecked(autoPlay);
    }

    @OnClick(R.id.repeat)
    public void onRepeatClick() {
        // The toggle runs before the tracking call, so the event reports the new value. If
        // auto-play was OFF, the event sends "ON".
        relateClipListViewModel.toggleAutoPlay();

        if (null != presenter) {
            presenter.sendTrackerEvent("추천동영상 자동재생",
                    TrackingUtil.eventMap("자동재생 설정값",
                            relateClipListViewModel.isAutoPlay() ?
                                    "ON" :
                                    "OFF"));
        }
    }

    /**
     * Closes the recommend panel. The body slides down while the background fades to alpha 0 over
     * 400 ms, and both become GONE only when the slide ends. clearAnimation cancels a slide-up
     * still in progress. The background is left at alpha 0, which is why onClickRecommendListOnBtn
     * fades it back to 1.
     */
    private void onRecommendBackgroundClick() {
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_fragment_slide_down);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutRecommendBackground.setVisibility(View.GONE);
                layoutRecommendBody.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layoutRecommendBody.clearAnimation();
        layoutRecommendBody.startAnimation(animation);
        layoutRecommendBackground.animate()
                           .alpha(0)
                           .setDuration(400L)
                           .start();
    }

    /**
     * Builds the quality bottom sheet with one checkable entry per quality, using the quality id
     * cast to int as the item id. The sheet is shown only when there is more than one quality.
     */
    private void showQualityMenu() {
        if (null != presenter && null != presenter.getQualityInfo()) {
            final MenuBuilder menuBuilder = new MenuBuilder(getContext());
            new MenuInflater(getContext()).inflate(R.menu.menu_player_sel_quality, menuBuilder);
            final List<QualityInfo> quality = presenter.getQualityInfo();
            if (null != quality && quality.size() > 1) {
                int selectedIndex = 0;
                int tempIndex = 0;
                for (QualityInfo info : quality) {
                    if (info.isSelected()) {
                        // The selected quality is recorded only when playback is not adaptive.
                        // With three qualities and the second selected, selectedIndex becomes 1.
                        // In adaptive mode it stays 0, so the first menu item is checked.
                        if (!presenter.isAdaptive()) {
                            selectedIndex = tempIndex;
                        }
                    }
                    menuBuilder.add(0, (int) info.getId(), 0, info.getLabel())
                               .setCheckable(true);
                    tempIndex++;
                }
                menuBuilder.getItem(selectedIndex).setChecked(true);

                // The chosen item id goes straight to presenter.changeQuality.
                BottomSheetWrapper.show(getContext(), menuBuilder, (item) -> {
                    presenter.changeQuality(item);
                });
            }
        }
    }

    /**
     * The link data is used only as a null guard. The real effect is the recommend button's
     * visibility: in landscape it is shown when the section has items, and otherwise it is hidden.
     */
    @Override
    public void bindLinkData(@Nullable BaseResultData linkData) {
        if (null == linkData || null == presenter) {
            return;
        }

        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imageRecommendListBtn.setVisibility(0 < section.getContentItemsTotal() ? VISIBLE : GONE);
        }
        else {
            imageRecommendListBtn.setVisibility(GONE);
        }
    }

    @Override
    public void bindPlayerStateViewModel(@NonNull PlayerStateViewModel playerStateViewModel) {
        this.playerStateViewModel = playerStateViewModel;
    }

    /**
     * Fades the controller in over 300 ms. It first hides any leftover seek-time label and
     * restores the play/pause icon, so the controller never opens showing a stale seek time.
     */
    @Override
    public void fadeInUI() {
        textSeekTimeInfo.setVisibility(INVISIBLE);
        imagePlayPause.setVisibility(VISIBLE);
        ViewAnimateUtils.fadeIn(playerController, 300);
    }

    @Override
    public void fadeOutUI() {
        if (textSeekTimeInfo.getVisibility() == VISIBLE) {
            textSeekTimeInfo.setVisibility(INVISIBLE);
        }
        // The fade ends in GONE, while hideUI uses INVISIBLE. isShowUI tests for VISIBLE only, so
        // it reports both as hidden.
        ViewAnimateUtils.fadeOut(playerController, 300, GONE);
    }

    @Override
    public void fitSystemUiController(boolean fits) {
        layoutVodInfo.setFitsSystemWindows(fits);
        // Padding applied earlier from window insets is not cleared by turning fitsSystemWindows
        // off, so it is zeroed here explicitly.
        if (!fits) {
            final int padding = 0;
            layoutVodInfo.setPadding(padding,
                                      padding,
                                      padding,
                                      padding);
        }
        requestLayout();
    }

    @Override
    public void fullScreen() {
        // The cast needs bottomController's layout params to be RelativeLayout.LayoutParams,
        // otherwise it throws ClassCastException. normalize() resets these margins to zero.
        LayoutParams layoutParameter = (LayoutParams) bottomController.getLayoutParams();
        layoutParameter.setMargins(0, getResources().getDimensionPixelSize(R.dimen.navigation_full_margin_top), 0, getResources().getDimensionPixelOffset(R.dimen.navigation_full_margin_bottom));
        bottomController.setLayoutParams(layoutParameter);

        textTitle.setVisibility(VISIBLE);
        imageRecommendListBtn.setVisibility(0 < section.getContentItemsTotal() ? VISIBLE : GONE);
        // The selected state is what onClickFullScreenBtn reads to decide which mode to ask for
        // next.
        imageFullToggle.setSelected(true);
        imageFullToggle.setContentDescription(getResources().getString(R.string.button_normal_desc));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public SeekBar getSeekbar() {
        return (null == seekBar) ? null : seekBar;
    }

    /**
     * Hides everything immediately with no animation, including the recommend panel, and leaves
     * the controller INVISIBLE.
     */
    @Override
    public void hideUI() {
        textSeekTimeInfo.setVisibility(INVISIBLE);
        layoutRecommendBackground.setVisibility(View.GONE);
        layoutRecommendBody.setVisibility(View.GONE);
        playerController.setVisibility(INVISIBLE);
    }

    @Override
    public boolean isShowUI() {
        return playerController.getVisibility() == VISIBLE;
    }

    @Override
    public void minimalize() {
        imageRecommendListBtn.setVisibility(GONE);
    }

    /**
     * Undoes fullScreen(): it zeroes the bottom margins, hides the title and the recommend button,
     * and closes the recommend panel without animation.
     */
    @Override
    public void normalize() {
        LayoutParams layoutParameter = (LayoutParams) bottomController.getLayoutParams();
        layoutParameter.setMargins(0, 0, 0, 0);
        bottomController.setLayoutParams(layoutParameter);

        textTitle.setVisibility(GONE);
        imageRecommendListBtn.setVisibility(GONE);
        layoutRecommendBackground.setVisibility(GONE);
        layoutRecommendBody.setVisibility(GONE);
        imageFullToggle.setSelected(false);
        imageFullToggle.setContentDescription(getResources().getString(R.string.button_full_desc));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // From here, lifecycle-aware observers registered with this view as owner can receive
        // updates.
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
    }

    @OnClick(R.id.image_back)
    public void onClickDownBtn() {
        if (null != controllerLayoutListener) {
            controllerLayoutListener.onBtnClickAction();
        }
        presenter.changeMiniMode();
    }

    @OnClick(R.id.image_full)
    public void onClickFullScreenBtn() {
        if (null != controllerLayoutListener) {
            controllerLayoutListener.onBtnClickAction();
        }

        // The requested mode is the inverse of the toggle's selected state. A selected toggle
        // means full screen, so a tap asks to leave it. The toggle itself is not changed here.
        boolean fullScreen = !imageFullToggle.isSelected();
        presenter.setFullScreenButtonClick(fullScreen);
        // 전체화면 변경
        presenter.setFullScreenMode(fullScreen);
        // Tracker 전송
        presenter.sendTrackingPlayerLandscapeButtonClick(fullScreen);
    }

    @OnClick(R.id.image_more)
    public void onClickMoreBtn() {
        if (null != controllerLayoutListener) {
            controllerLayoutListener.onBtnClickAction();
        }
        presenter.sendTrackingPlayerMoreButtonClick();
        showMoreMenu();
    }

    @OnClick(R.id.image_play_pause)
    public void onClickPlayPauseBtn() {
        if (null != controllerLayoutListener) {
            controllerLayoutListener.onBtnClickAction();
        }
        if (null != presenter) {
            // A selected icon means playing, because showPauseBtn sets it. The click pauses or
            // plays and updates the accessibility description, but leaves the selected state to
            // showPlayBtn or showPauseBtn.
            if (imagePlayPause.isSelected()) {
                presenter.pause();
                presenter.sendTrackingPlayerPauseButtonClick();
                imagePlayPause.setContentDescription(getResources().getString(R.string.button_play_desc));
                return;
            }
            presenter.play();
            presenter.sendTrackingPlayerPlayButtonClick();
            imagePlayPause.setContentDescription(getResources().getString(R.string.button_pause_desc));
        }
    }

    @OnClick(R.id.image_popup)
    public void onClickPopupBtn() {
        if (null != controllerLayoutListener) {
            controllerLayoutListener.onBtnClickAction();
        }
        presenter.startPopupModePermissionCheckIfNeeded();
    }

    /**
     * Opens the recommend panel. When the slide-up starts, the host is asked to hide the
     * controller and the panel views become visible. The background fades to alpha 1 over 400 ms,
     * undoing the alpha 0 left by the close animation.
     */
    @OnClick(R.id.image_recommend_list_on)
    public void onClickRecommendListOnBtn() {
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_fragment_slide_up);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (null != controllerLayoutListener) {
                    controllerLayoutListener.onHideControllerImmediately();
                }
                layoutRecommendBody.setVisibility(View.VISIBLE);
                layoutRecommendBackground.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layoutRecommendBody.clearAnimation();
        layoutRecommendBody.startAnimation(animation);
        layoutRecommendBackground.animate()
                           .alpha(1f)
                           .setDuration(400L)
                           .start();
    }

    @OnClick(R.id.image_share)
    public void onClickShareBtn() {
        if (null != controllerLayoutListener) {
            controllerLayoutListener.onBtnClickAction();
        }
        // The share dialog is attached to the presenter fragment's child fragment manager. A
        // ClassCastException on the way is logged and the dialog is not shown.
        try {
            final BaseDialogFragment baseDialogFragment = ShareFragment.newInstance(presenter);
            baseDialogFragment.setOnAvailableChangedListener(presenter);
            baseDialogFragment.show(presenter.getFragment().getChildFragmentManager(), "FRAGMENT_STACK_SHARE");
        }
        catch (ClassCastException e) {
            Timber.e("Can't get fragment manager");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dismisses any open bottom sheet. Its content was built for the previous state, and the
        // more menu's ratio and lock entries depend on full screen.
        BottomSheetWrapper.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }

    @Override
    public void setViewCountText(String viewCountText) {
    }

    @Override
    public void resetListener() {
        controllerLayoutListener = null;
    }

    @Override
    public void resetPlayInfo() {
        // Returns the time texts, progress, buffered progress and title to their empty starting
        // values.
        textCurrentTime.setText("00:00");
        textDurationTime.setText("00:00");
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);

        textTitle.setText("");
    }

    /**
     * Scrolls to the top before the items are replaced. Needs playerSizeViewModel from
     * setPresenter. The recommend button is re-evaluated only in full screen; otherwise it keeps
     * the state normalize() or minimalize() left.
     */
    public void setClipItems(@NonNull List<ClipLink> clipLinkList) {
        recyclerView.scrollToPosition(0);
        section.setClipLinkItems(clipLinkList);
        adapter.notifyDataSetChanged();

        if (playerSizeViewModel.isFullscreen()) {
            imageRecommendListBtn.setVisibility(0 < section.getContentItemsTotal() ? VISIBLE : GONE);
        }
    }

    @Override
    public void setOnControllerLayoutListener(OnPlayerControllerViewListener listener) {
        this.controllerLayoutListener = listener;
    }

    @Override
    public void setPresenter(@NonNull PlayerFragmentPresenterImpl presenter) {
        // Both view models are scoped to the presenter's fragment, so other views using that
        // fragment see the same instances. The auto-play observer is registered with this view as
        // owner and drives onChangedRepeat.
        this.presenter = presenter;
        relateClipListViewModel = ViewModelProviders.of(presenter.getFragment(), new SettingPrefFactory(settingPref))
                                                                  .get(RelateClipListViewModel.class);
        relateClipListViewModel.observeAutoPlay(this, this::onChangedRepeat);
        playerSizeViewModel = ViewModelProviders.of(presenter.getFragment())
                                                                  .get(PlayerSizeViewModel.class);
    }

    @Override
    public void setSeekBarBufferedPosition(int bufferedPositionMillis) {
        // Buffered position is shown as the secondary progress, on the same scale as
        // setSeekBarMax.
        seekBar.setSecondaryProgress(bufferedPositionMillis);
    }

    @Override
    public void setSeekBarMax(int durationMillis) {
        seekBar.setMax(durationMillis);
    }

    @Override
    public void setSeekBarPosition(int positionMillis) {
        seekBar.setProgress(positionMillis);
    }

    @Override
    public void setTimeText(String currentText, String durationText) {
        textCurrentTime.setText(currentText);
        textDurationTime.setText(durationText);
    }

    @Override
    public void setTitleText(String text) {
        textTitle.setText(text);
    }

    @Override
    public void setWasLive(boolean isLive) {
        // The replay icon shows only when isLive is true.
        imageReplay.setVisibility(isLive ? VISIBLE : GONE);
    }

    /**
     * Builds the more menu from its template and then trims it. The quality entry is titled with
     * the current label, using the auto wording when adaptive playback is on and the selected
     * quality supports it, and it is removed when there is at most one quality. The ratio entry
     * stays only in full screen on a device that is not fit. Radio mode is removed every time.
     * Lock stays only in full screen.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void showMoreMenu() {
        MenuBuilder menuBuilder = new MenuBuilder(getContext());
        new MenuInflater(getContext()).inflate(R.menu.menu_player_controller_more, menuBuilder);

        final QualityInfo selectedQualityInfo = presenter.getSelectedQualityInfo();
        if (null != presenter.getQualityInfo() && presenter.getQualityInfo().size() > 1) {
            if (null != selectedQualityInfo) {
                menuBuilder.findItem(R.id.sel_quality)
                           .setTitle(Phrase.from(getContext(), presenter.isAdaptive() && selectedQualityInfo.isSupportAdaptive() ? R.string.player_more_menu_item_sel_quality_auto : R.string.player_more_menu_item_sel_quality)
                                           .put("quality_label", selectedQualityInfo.getLabel())
                                           .format()
                                           .toString());
            }
        }
        else {
            menuBuilder.removeItem(R.id.sel_quality);
        }

        if (!presenter.isFitDevice() && presenter.isFullScreen()) {
            MenuItem ratioMenuItem = menuBuilder.findItem(R.id.player_ratio);
            String ratioMsgFormat = this.getResources()
                                        .getString(R.string.player_more_menu_item_ratio_default);
            // 0: origin, 1: expand, 2: center crop
            switch (presenter.getScalingMode()) {
                // Scaling modes 0, 1 and 2 map to origin, expand and center crop. Any other value
                // keeps the default ratio title.
                case 0:
                    ratioMsgFormat = Phrase.from(getContext(), R.string.player_more_menu_item_ratio)
                                           .put("ratio", getResources().getString(R.string.player_ratio_origin))
                                           .format()
                                           .toString();
                    break;
                case 1:
                    ratioMsgFormat = Phrase.from(getContext(), R.string.player_more_menu_item_ratio)
                                           .put("ratio", getResources().getString(R.string.player_ratio_expand))
                                           .format()
                                           .toString();
                    break;
                case 2:
                    ratioMsgFormat = Phrase.from(getContext(), R.string.player_more_menu_item_ratio)
                                           .put("ratio", getResources().getString(R.string.player_ratio_center_crop))
                                           .format()
                                           .toString();
                    break;
            }
            ratioMenuItem.setTitle(ratioMsgFormat);
        }
        else {
            menuBuilder.removeItem(R.id.player_ratio);
        }

        menuBuilder.removeItem(R.id.player_radio_mode);
        if (!presenter.isFullScreen()) {
            menuBuilder.removeItem(R.id.player_controller_lock);
        }

        BottomSheetWrapper.show(getContext(), menuBuilder, (item) -> {
            switch (item) {
                case R.id.sel_quality:
                    // post defers opening the next bottom sheet until this selection callback has
                    // returned.
                    post(() -> {
                        showQualityMenu();
                    });
                    break;
                case R.id.player_ratio:
                    post(() -> {
                        showRatioMenu();
                    });
                    break;
                case R.id.report:
                    presenter.procLiveReportMenuClick();
                    break;
                case R.id.player_controller_lock:
                    // The lock option sets both controller-locked and fixed-screen on the
                    // presenter's state view model, and only if that model exists.
                    if (null != presenter.getPlayerStateViewModel()) {
                        presenter.getPlayerStateViewModel().setControllerLocked(true);
                        presenter.getPlayerStateViewModel().setFixedScreen(true);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Uses the same guard as the ratio entry in showMoreMenu. The current scaling mode picks the
     * preselected item: mode 2 checks center_crop, and any mode other than 1 or 2 checks origin.
     * Choosing expand then calls setScalingMode(1), and unknown item ids return without a change.
     */
    private void showRatioMenu() {
        if (presenter.isFitDevice() || !presenter.isFullScreen()) {
            return;
        }

        // 0: origin, 1: expand, 2: center crop
        int menuItem = presenter.getScalingMode() == 1 ? R.id.expand :
                presenter.getScalingMode() == 2 ? R.id.center_crop :
                        R.id.origin;
        BottomSheetWrapper.show(getContext(), R.menu.menu_player_ratio, menuItem, (item) -> {
            int scalingMode;
            switch (item) {
                case R.id.expand:
                    scalingMode = 1;
                    break;
                case R.id.center_crop:
                    scalingMode = 2;
                    break;
                case R.id.origin:
                    scalingMode = 0;
                    break;
                default:
                    return;
            }
            presenter.setScalingMode(scalingMode);
        });
    }

    @Override
    public void showPauseBtn() {
        // A selected state means playback is running. onClickPlayPauseBtn reads it to decide
        // between pause and play.
        imagePlayPause.setSelected(true);
        imagePlayPause.setContentDescription(getResources().getString(R.string.button_pause_desc));
    }

    @Override
    public void showPlayBtn() {
        imagePlayPause.setSelected(false);
        imagePlayPause.setContentDescription(getResources().getString(R.string.button_play_desc));
    }

    @Override
    public void showSeekBoundaryMessage() {
    }

    /**
     * The first call fades the play/pause icon out and the time label in. Each further call
     * restarts the one-second timer. When one second passes with no new call, the callback swaps
     * the views back, releases the timer and nulls the field, so the next seek creates a fresh
     * one.
     */
    @Override
    public void showSeekTimeInfo(String seekTimeText) {
        if (!textSeekTimeInfo.isShown()) {
            ViewAnimateUtils.fadeOut(imagePlayPause, 300, GONE);
            ViewAnimateUtils.fadeIn(textSeekTimeInfo, 300);
        }

        textSeekTimeInfo.setText(seekTimeText);

        if (null != controllerHideTimer) {
            controllerHideTimer.resetTimer();
        }
        else {
            controllerHideTimer = new Timer(elapsedTime -> {
                if (textSeekTimeInfo.isShown()) {
                    ViewAnimateUtils.fadeOut(textSeekTimeInfo, 300, GONE);
                    ViewAnimateUtils.fadeIn(imagePlayPause, 300);
                }
                controllerHideTimer.release();
                controllerHideTimer = null;
            }, 1000, TimeUnit.MILLISECONDS, false, true);
            controllerHideTimer.start();
        }
    }

    /**
     * Shows the controller immediately with no fade, clearing any leftover seek label and
     * restoring the play/pause icon.
     */
    @Override
    public void showUI() {
        textSeekTimeInfo.setVisibility(INVISIBLE);
        playerController.setVisibility(VISIBLE);
        imagePlayPause.setVisibility(VISIBLE);
    }
}
