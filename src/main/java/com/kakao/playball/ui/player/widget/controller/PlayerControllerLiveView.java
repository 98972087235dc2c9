/*
 * Drives the on-screen controls for live playback: it inflates the live controller layout, gets
 * its settings, event bus and crash reporter from a Dagger component, and binds the views with
 * ButterKnife. Most button taps go to the PlayerFragmentPresenterImpl set through setPresenter, so
 * that must be set before the view is shown, faded or tapped. The view is its own LifecycleOwner,
 * so chat on/off LiveData updates follow attach and detach. It joins the Otto bus when built and
 * again after each reattach. Menus are built in a MenuBuilder and shown in bottom sheets, and the
 * quality and ratio choices open as follow-up sheets.
 */
package com.kakao.playball.ui.player.widget.controller;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;
import com.kakao.nppparserandroid.QualityInfo;
import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.base.dialog.BaseDialogFragment;
import com.kakao.playball.event.PlayerStateChangeEvent;
import com.kakao.playball.model.BaseResultData;
import com.kakao.playball.domain.model.live.LiveLinkResult;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.donation.DonationDialogFragment;
import com.kakao.playball.ui.player.PlayerFragmentPresenterImpl;
import com.kakao.playball.ui.share.ShareFragment;
import com.kakao.playball.ui.widget.bottomsheet.BottomSheetWrapper;
import com.kakao.playball.ui.widget.group.FlowLayout;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.RxUtils;
import com.kakao.playball.utils.Timer;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.playball.utils.ViewAnimateUtils;
import com.kakao.playball.utils.ViewUtils;
import com.kakao.playball.viewmodel.player.PlayerStateViewModel;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.phrase.Phrase;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Live variant of PlayerController: the seek bar is null and the seek setters do nothing, so seek
 * feedback appears only as text in the seek info label.
 */
public class PlayerControllerLiveView extends FrameLayout implements PlayerController, LifecycleOwner {

    @BindView(R.id.text_title) public TextView textTitle;
    @BindView(R.id.text_time) public TextView textTime;
    @BindView(R.id.image_play_pause) public ImageView imagePlayPause;
    @BindView(R.id.image_full) public ImageView imageFullToggle;
    @BindView(R.id.text_view_count) public TextView textViewCount;
    @BindView(R.id.text_seek_time_info) public TextView textSeekTimeInfo;
    @BindView(R.id.layout_live_info_wrapper) public ViewGroup layoutLiveInfo;
    @BindView(R.id.container_top_inform) public FlowLayout containerTopInform;
    @BindView(R.id.room_type) public View roomType;
    @BindView(R.id.image_chat) public ImageView imageChat;
    @BindView(R.id.image_more) public ImageView imageMore;
    @BindView(R.id.image_popup) public ImageView imagePopup;

    @BindView(R.id.bottom_controller)
    public View bottomController;

    @Inject
    public SettingPref settingPref;

    @Inject
    public Bus bus;

    @Inject
    public CrashReporter crashReporter;

    /**
     * Null until bindPlayerStateViewModel runs; the full-screen chat toggle and the lock menu item
     * use it directly.
     */
    public PlayerStateViewModel playerStateViewModel;

    /**
     * Moved to STARTED on attach and to DESTROYED on detach, so LiveData observers bound to this
     * owner get updates only while the view is in a window.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Keeps bus register and unregister calls paired, because both initView and onAttachedToWindow
     * can register this view.
     */
    private boolean busRegistered = false;

    /**
     * Set only while the seek time text is on screen; it is cleared and released when it fires, so
     * a later seek makes a new one.
     */
    public Timer controllerHideTimer;
    public OnPlayerControllerViewListener controllerLayoutListener;
    public PlayerFragmentPresenterImpl presenter;
    /**
     * Replaced only by bindLinkData, and only with a LiveLinkResult.
     */
    public LiveLinkResult liveLinkResult;

    /**
     * Every constructor ends in initView, so the view is wired the same way whether it is built in
     * code or inflated from XML.
     */
    public PlayerControllerLiveView(Context context) {
        super(context);
        initView(context);
    }

    public PlayerControllerLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlayerControllerLiveView(Context context,
                                    AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerControllerLiveView(Context context,
                                    AttributeSet attrs,
                                    int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Injection must run first, because bus.register and the settingPref read further down depend
     * on injected fields.
     */
    private void initView(@NonNull Context context) {
        DaggerPlayerControllerViewComponent.builder()
                .applicationComponent(((AppApplication) context.getApplicationContext()).getApplicationComponent())
                .playerControllerViewModule(new PlayerControllerViewModule(this))
                .build()
                .inject(this);

        // attachToRoot is true, so the layout's views become children of this FrameLayout before
        // ButterKnife looks them up.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_live_controller, this, true));
        // Waits for the first layout in which settingPref is present, then removes itself so it
        // runs once; when no value is stored, the chat button starts selected (chat on).
        imageChat.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(imageChat != null && settingPref != null){
                    imageChat.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    imageChat.setSelected(settingPref.chatModeOnOffState().getOr(true));
                }
            }
        });

        // On devices without popup play the button is hidden from the start; fadeInUI checks this
        // flag again each time.
        if(AndroidUtils.isNotSupportedPopupPlay) {
            imagePopup.setVisibility(View.GONE);
        }

        // Landscape at build time counts as full screen, so the toggle is selected and the full
        // background is used; otherwise the normal background is used.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imageFullToggle.setSelected(true);
            setBackgroundResource(R.drawable.play_control_bg_full);
        } else {
            imageFullToggle.setSelected(false);
            setBackgroundResource(R.drawable.play_control_bg_normal);
        }

        // Registered here so events arrive even before the first attach; the flag keeps
        // onAttachedToWindow from registering a second time.
        bus.register(this);
        busRegistered = true;

        containerTopInform.setLineDividerHeight(com.kakao.tv.player.utils.AndroidUtils.getDimenToPixel(getContext(), R.dimen.dimen_size_10dp));
        // Chat taps go through the RxUtils helper with the crash reporter, not through a
        // ButterKnife @OnClick like the other buttons.
        RxUtils.clickFirst(imageChat, () -> onChatOnOffCheckedChanged(), crashReporter);
    }

    /**
     * The listener is told of the tap in every mode, but chat is toggled only in full screen. A
     * selected button becomes unselected, and false goes to the view model and to tracking; the
     * LiveData echo then calls setChatModeOnOffState(false), which leaves the state the same.
     */
    private void onChatOnOffCheckedChanged(){
        if (controllerLayoutListener != null) {
            controllerLayoutListener.onBtnClickAction();
        }

        if (presenter != null && presenter.isFullScreen()) {
            boolean isSelected = imageChat.isSelected();
            imageChat.setSelected(!isSelected);
            playerStateViewModel.setChatModeOnOffState(!isSelected);
            presenter.sendTrackingPlayerChattingOnOffButtonClick(!isSelected);
        }
    }

    /**
     * Observer target for the view model's chat state; it only mirrors the value onto the button.
     */
    private void setChatModeOnOffState(boolean isShow) {
        imageChat.setSelected(isShow);
        imageChat.requestLayout();
    }

    /**
     * Lists the qualities in a bottom sheet, with an optional Auto entry whose id is -1. A list of
     * one quality, or none, shows no menu.
     */
    private void showQualityMenu() {
        if (presenter == null || presenter.getQualityInfo() == null) {
            return;
        }

        final MenuBuilder menuBuilder = new MenuBuilder(getContext());
        final MenuInflater inflater = new MenuInflater(getContext());
        inflater.inflate(R.menu.menu_player_sel_quality, menuBuilder);

        String autoTitle = getContext().getString(R.string.player_more_menu_item_auto);
        if (presenter.isAdaptive() && presenter.getSelectedQualityInfo() != null) {
            // When adaptive mode is on, the Auto label shows the quality in use, for example
            // "Auto(720p)".
            autoTitle += String.format("(%s)", presenter.getSelectedQualityInfo().getLabel());
        }

        final List<QualityInfo> qualityInfos = presenter.getQualityInfo();
        if (qualityInfos != null && qualityInfos.size() > 1) {
            int index = 0;
            // idx is the menu position to check; it stays 0 in adaptive mode, which checks Auto,
            // or checks the first quality when there is no Auto entry.
            int idx = 0;

            // Auto comes first only when the first quality supports adaptive, and every later
            // position shifts by one. Example: [A, B selected, C] with Auto and not adaptive gives
            // A=1, B=2, C=3, so position 2 (B) is checked.
            if (qualityInfos.get(0).isSupportAdaptive()) {
                menuBuilder.add(Menu.NONE, -1, Menu.NONE, autoTitle).setCheckable(true);
                index = 1;
            }
            for (final QualityInfo q : qualityInfos) {
                final String title = q.getLabel();
                if (q.isSelected() && !presenter.isAdaptive()) {
                    idx = index;
                }

                // The quality's id is cast to int and used as the menu item id, so the selection
                // callback gets it back as itemId.
                menuBuilder.add(Menu.NONE, (int) q.getId(), Menu.NONE, title).setCheckable(true);
                index++;
            }

            menuBuilder.getItem(idx).setChecked(true);
            // -1 turns adaptive mode on; any other id is passed to changeQuality as a quality id.
            BottomSheetWrapper.show(getContext(), menuBuilder, itemId -> {
                if (itemId == -1) {
                    presenter.setAdaptive(true);
                } else {
                    presenter.changeQuality(itemId);
                }
            });
        }
    }

    /**
     * Shown only in full screen on devices that are not fit-device, the same rule showMoreMenu
     * uses for its ratio item.
     */
    private void showRatioMenu() {
        if (presenter.isFitDevice() || !presenter.isFullScreen()) {
            return;
        }

        // scaling mode: 0 = origin, 1 = expand, 2 = center crop
        int selectedId;
        // Any scaling mode other than 1 or 2 is checked as origin.
        if (presenter.getScalingMode() == 1) {
            selectedId = R.id.expand;
        } else if (presenter.getScalingMode() == 2) {
            selectedId = R.id.center_crop;
        } else {
            selectedId = R.id.origin;
        }

        // Maps each menu id back to its scaling mode number; ids not listed are ignored.
        BottomSheetWrapper.show(getContext(), R.menu.menu_player_ratio, selectedId, itemId -> {
            switch (itemId){
                case R.id.expand:
                    presenter.setScalingMode(1);
                    break;
                case R.id.center_crop:
                    presenter.setScalingMode(2);
                    break;
                case R.id.origin:
                    presenter.setScalingMode(0);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Other result types, and null, leave the stored live result unchanged.
     */
    @Override
    public void bindLinkData(@Nullable BaseResultData baseResultData) {
        if (baseResultData instanceof LiveLinkResult) {
            liveLinkResult = (LiveLinkResult) baseResultData;
        }
    }

    /**
     * This view is the observer's lifecycle owner, so chat updates arrive only while it is STARTED
     * and stop once it is destroyed on detach.
     */
    @Override
    public void bindPlayerStateViewModel(@NonNull PlayerStateViewModel viewModel) {
        playerStateViewModel = viewModel;
        playerStateViewModel.getChatModeOnOffStateLiveData().observe(this, chatOnOff ->
                setChatModeOnOffState((boolean)chatOnOff));
    }

    /**
     * Popup visibility is worked out again on each fade-in because radio mode may have changed
     * while the controls were hidden.
     */
    @Override
    public void fadeInUI() {
        imagePopup.setVisibility((AndroidUtils.isNotSupportedPopupPlay || presenter.isCurrentRadioMode()) ? GONE : VISIBLE);
        imageChat.setClickable(true);

        // Clearing the animation first stops a running fade-out from finishing after this fade-in
        // starts.
        clearAnimation();
        presenter.fadeInReactionButtons();
        imagePlayPause.setVisibility(View.VISIBLE);
        ViewAnimateUtils.fadeIn(this, 300);
    }

    @Override
    public void fadeOutUI() {
        // The chat button cannot be tapped while the controls are faded out.
        imageChat.setClickable(false);

        clearAnimation();

        //채팅 ON이면 reaction 버튼을 유지한다.
        if (!imageChat.isSelected()) {
            presenter.fadeOutReactionButtons();
        }

        // Ends as INVISIBLE, not GONE, so the controller keeps its layout space.
        ViewAnimateUtils.fadeOut(this, 300, View.INVISIBLE);
    }

    @Override
    public void fitSystemUiController(boolean isFitSystemUI) {
        layoutLiveInfo.setFitsSystemWindows(isFitSystemUI);
        if (!isFitSystemUI) {
            // Turning the flag off does not remove padding already applied for system windows, so
            // the padding is reset to zero here.
            layoutLiveInfo.setPadding(0,0,0,0);
        }
        this.requestLayout();
    }

    /**
     * The full-screen layout: bottom controller margins come from the full-screen dimens, the top
     * info row gets a 5dp margin, and the title and chat button are shown. The toggle is selected,
     * so the next tap on it asks for normal mode.
     */
    @Override
    public void fullScreen() {
        //layout margin 조정
        ViewGroup.MarginLayoutParams bottomController = (ViewGroup.MarginLayoutParams) this.bottomController.getLayoutParams();
        bottomController.setMargins(0, getResources().getDimensionPixelSize(R.dimen.navigation_full_margin_top), 0, getResources()
                .getDimensionPixelOffset(R.dimen.navigation_full_margin_bottom));

        ViewGroup.MarginLayoutParams topController = (ViewGroup.MarginLayoutParams) containerTopInform.getLayoutParams();
        topController.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_size_5dp);
        this.bottomController.setLayoutParams(bottomController);

        textTitle.setVisibility(View.VISIBLE);
        imageChat.setVisibility(View.VISIBLE);

        imageFullToggle.setSelected(true);
        imageFullToggle.setContentDescription(getResources().getString(R.string.button_normal_desc));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Returns null; the live controller has no seek bar for callers to drive.
     */
    @Override
    public SeekBar getSeekbar() {
        return null;
    }

    /**
     * Hides at once with no animation, keeps the reaction buttons while chat is on, and goes
     * through the setVisibility override, which also hides the seek info.
     */
    @Override
    public void hideUI() {
        if (!imageChat.isSelected()) {
            presenter.hideReactionButtons();
        }
        setVisibility(INVISIBLE);
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    @Override
    public boolean isShowUI() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void minimalize() {
    }

    /**
     * Reverses fullScreen: bottom margins go to zero, the top row gets 15dp, the title and chat
     * button are GONE, and the toggle is unselected.
     */
    @Override
    public void normalize() {
        //layout margin 원복
        ViewGroup.MarginLayoutParams bottomController = (ViewGroup.MarginLayoutParams) this.bottomController.getLayoutParams();
        bottomController.setMargins(0, 0, 0, 0);

        ViewGroup.MarginLayoutParams topController = (ViewGroup.MarginLayoutParams) containerTopInform.getLayoutParams();
        topController.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_size_15dp);
        this.bottomController.setLayoutParams(bottomController);

        textTitle.setVisibility(View.GONE);
        imageChat.setVisibility(View.GONE);

        imageFullToggle.setSelected(false);
        imageFullToggle.setContentDescription(getResources().getString(R.string.button_full_desc));
    }

    /**
     * STARTED makes the chat LiveData observers active again; the bus is joined again if detach
     * had left it.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
        if (!busRegistered) {
            bus.register(this);
            busRegistered = true;
        }
    }

    /**
     * Otto delivers the event right away on the posting thread, so this view's own subscriber
     * closes a donation dialog before mini mode starts.
     */
    @OnClick(R.id.image_down)
    public void onClickDownBtn() {
        if (controllerLayoutListener != null) {
            controllerLayoutListener.onBtnClickAction();
        }

        bus.post(new PlayerStateChangeEvent(1));
        presenter.changeMiniMode();
    }

    /**
     * The target mode is the opposite of the toggle's selected state. Example: selected (full)
     * gives false, so normal mode is asked for.
     */
    @OnClick(R.id.image_full)
    public void onClickFullScreenBtn() {
        if (controllerLayoutListener != null) {
            controllerLayoutListener.onBtnClickAction();
        }

        final boolean isFullScreen = !imageFullToggle.isSelected();
        presenter.setFullScreenButtonClick(isFullScreen);
        presenter.setFullScreenMode(isFullScreen);
        presenter.sendTrackingPlayerLandscapeButtonClick(isFullScreen);
    }

    @OnClick(R.id.image_more)
    public void onClickMoreBtn() {
        if (controllerLayoutListener != null) {
            controllerLayoutListener.onBtnClickAction();
        }
        presenter.sendTrackingPlayerMoreButtonClick();
        showMoreMenu();
    }

    /**
     * Selected means playing (showPauseBtn sets it), so a tap pauses. The content description
     * switches to the next action; the selected state itself changes only through showPlayBtn and
     * showPauseBtn.
     */
    @OnClick(R.id.image_play_pause)
    public void onClickPlayPauseBtn() {
        if (controllerLayoutListener != null) {
            controllerLayoutListener.onBtnClickAction();
        }
        if (presenter != null) {
            if (imagePlayPause.isSelected()) {
                presenter.pause();
                presenter.sendTrackingPlayerPauseButtonClick();
                imagePlayPause.setContentDescription(getResources().getString(R.string.button_play_desc));
            } else {
                presenter.play();
                presenter.sendTrackingPlayerPlayButtonClick();
                imagePlayPause.setContentDescription(getResources().getString(R.string.button_pause_desc));
            }
        }
    }

    @OnClick(R.id.image_popup)
    public void onClickPopupBtn() {
        if (controllerLayoutListener != null) {
            controllerLayoutListener.onBtnClickAction();
        }

        presenter.startPopupModePermissionCheckIfNeeded();
    }

    /**
     * The share dialog is shown in the player fragment's child fragment manager. A
     * ClassCastException while it is built or shown is logged, and no dialog appears.
     */
    @OnClick(R.id.image_share)
    public void onClickShareBtn() {
        if (controllerLayoutListener != null) {
            controllerLayoutListener.onBtnClickAction();
        }

        try {
            BaseDialogFragment dialogFragment = ShareFragment.newInstance(presenter);

            dialogFragment.setOnAvailableChangedListener(presenter);
            dialogFragment.show(presenter.getFragment().getChildFragmentManager(), "FRAGMENT_STACK_SHARE");
        } catch (ClassCastException e) {
            e.printStackTrace();
            Timber.e("Can't get fragment manager");
        }

    }

    /**
     * Any open bottom sheet is dismissed on rotation, because the menu items it offers depend on
     * full-screen state.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BottomSheetWrapper.dismiss();
    }

    /**
     * DESTROYED removes every LiveData observer bound to this owner. After a reattach,
     * bindPlayerStateViewModel must be called again for chat updates to return.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
        if (busRegistered) {
            bus.unregister(this);
            busRegistered = false;
        }
    }

    /**
     * Code 1 is the one onClickDownBtn posts. Any donation dialog under its tag is closed; nothing
     * happens if there is no fragment or no dialog.
     */
    @Subscribe
    public void onPlayerStateChangeEvent(PlayerStateChangeEvent event) {
        if (event.getEventCode() == 1) {
            Fragment playerFragment = presenter.getFragment();
            if (playerFragment != null) {
                FragmentManager fragmentManager = playerFragment.getChildFragmentManager();
                Fragment fragment = fragmentManager.findFragmentByTag("FRAGMENT_STACK_DONATION");

                if (fragment instanceof DonationDialogFragment) {
                    ((DonationDialogFragment) fragment).dismiss();
                }
            }
        }
    }

    /**
     * After this, button taps no longer notify any listener.
     */
    @Override
    public void resetListener() {
        this.controllerLayoutListener = null;
    }

    /**
     * Clears the title, time and viewer count text between streams.
     */
    @Override
    public void resetPlayInfo() {
        textTitle.setText("");
        textTime.setText("");
        textViewCount.setText("");
    }

    @Override
    public void setOnControllerLayoutListener(OnPlayerControllerViewListener listener) {
        this.controllerLayoutListener = listener;
    }

    @Override
    public void setPresenter(@NonNull PlayerFragmentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setSeekBarBufferedPosition(int bufferedPosition) {
    }

    @Override
    public void setSeekBarMax(int maxProgress) {
    }

    @Override
    public void setSeekBarPosition(int position) {
    }

    /**
     * With a max time it shows "12:00 / 45:00"; if maxTime is null or empty it shows only the
     * current time.
     */
    @Override
    public void setTimeText(String currentTime, String maxTime) {
        if (!StringUtils.isEmpty(maxTime)) {
            textTime.setText(currentTime + " / " + maxTime);
        } else {
            textTime.setText(currentTime);
        }
    }

    @Override
    public void setTitleText(String title) {
        textTitle.setText(title);
    }

    @Override
    public void setViewCountText(String viewCount) {
        // A null count becomes an empty string before the helper formats it.
        ViewUtils.showCcuCountNumericFormatOrBasic(textViewCount, Optional.fromNullable(viewCount).or(""));
    }

    /**
     * Becoming visible shows the room type marker only for chat room type 2. Any other visibility
     * hides the seek info label at once, without a fade.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (presenter.getChatRoomType() == 2) {
                roomType.setVisibility(View.VISIBLE);
            } else {
                roomType.setVisibility(View.GONE);
            }
        } else {
            textSeekTimeInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setWasLive(boolean wasLive) {
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void showMoreMenu() {
        final MenuBuilder menuBuilder = new MenuBuilder(getContext());
        final MenuInflater inflater = new MenuInflater(getContext());
        inflater.inflate(R.menu.menu_player_controller_more, menuBuilder);

        QualityInfo quality = presenter.getSelectedQualityInfo();

        if (presenter.getQualityInfo() == null
                || presenter.getQualityInfo().size() <= 1
                || presenter.isCurrentRadioMode()) {
            menuBuilder.removeItem(R.id.sel_quality);
        } else if (quality != null) {
            // The auto title is used only when adaptive mode is on and the selected quality
            // supports it; a null label becomes an empty string.
            menuBuilder.findItem(R.id.sel_quality).setTitle(
                    Phrase.from(getContext(), (presenter.isAdaptive()
                                    && quality.isSupportAdaptive())
                                    ? R.string.player_more_menu_item_sel_quality_auto
                                    : R.string.player_more_menu_item_sel_quality)
                            .put("quality_label", Optional.fromNullable(quality.getLabel()).or(""))
                            .format().toString()
            );
        }

        if (presenter.isFitDevice()
                || !presenter.isFullScreen()
                || presenter.isCurrentRadioMode()) {
            menuBuilder.removeItem(R.id.player_ratio);
        } else {
            MenuItem menuItem = menuBuilder.findItem(R.id.player_ratio);
            String menuItemTitle = getResources().getString(R.string.player_more_menu_item_ratio_default);

            // Scaling modes other than 0, 1 and 2 keep the default ratio title.
            switch (presenter.getScalingMode()) {
                case 0:
                    menuItemTitle = Phrase.from(getContext(), R.string.player_more_menu_item_ratio)
                            .put("ratio", getResources().getString(R.string.player_ratio_origin))
                            .format().toString();
                    break;
                case 1:
                    menuItemTitle = Phrase.from(getContext(), R.string.player_more_menu_item_ratio)
                            .put("ratio", getResources().getString(R.string.player_ratio_expand))
                            .format().toString();
                    break;
                case 2:
                    menuItemTitle = Phrase.from(getContext(), R.string.player_more_menu_item_ratio)
                            .put("ratio", getResources().getString(R.string.player_ratio_center_crop))
                            .format().toString();
                    break;
                default:
                    break;
            }
            menuItem.setTitle(menuItemTitle);
        }

        if (!presenter.isRadioModeEnable()) {
            menuBuilder.removeItem(R.id.player_radio_mode);
        } else {
            final MenuItem radioModeItem = menuBuilder.findItem(R.id.player_radio_mode);
            // The title names the action, so it offers "off" while radio mode is on.
            if (presenter.isCurrentRadioMode()) {
                radioModeItem.setTitle(R.string.player_more_menu_item_radio_mode_off);
            } else {
                radioModeItem.setTitle(R.string.player_more_menu_item_radio_mode_on);
            }
        }

        if (!presenter.isFullScreen()) {
            menuBuilder.removeItem(R.id.player_controller_lock);
        }

        // Follow-up sheets are posted so they open on a later message loop pass, not from inside
        // this sheet's selection callback.
        BottomSheetWrapper.show(getContext(), menuBuilder, itemId -> {
            switch (itemId) {
                case R.id.sel_quality:
                    post(() -> showQualityMenu());
                    break;
                case R.id.player_ratio:
                    post(() -> showRatioMenu());
                    break;
                case R.id.player_radio_mode:
                    // Read before toggling, so it holds the old mode: entering radio mode hides
                    // popup, leaving it shows popup again unless the device does not support it.
                    final boolean isCurrentRadioMode = presenter.isCurrentRadioMode();
                    if (!isCurrentRadioMode) {
                        imagePopup.setVisibility(View.GONE);
                    } else {
                        imagePopup.setVisibility(AndroidUtils.isNotSupportedPopupPlay ? GONE : VISIBLE);
                    }

                    presenter.toggleRadioMode();
                    break;
                case R.id.player_controller_lock:
                    // Locking also fixes the screen, then sends a tracker event with the value
                    // "ON".
                    playerStateViewModel.setControllerLocked(true);
                    playerStateViewModel.setFixedScreen(true);

                    final Map<String, Object> map = Maps.newHashMap();
                    map.put("\ud654\uba74 \uc7a0\uae08\uac12", "ON");
                    presenter.sendTrackerEvent("\ud654\uba74 \uc7a0\uae08", map);
                    break;
                case R.id.report:
                    presenter.procLiveReportMenuClick();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Selected shows the pause icon while playing; onClickPlayPauseBtn uses this state to choose
     * between pause and play.
     */
    @Override
    public void showPauseBtn() {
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
        ToastUtils.show(R.string.player_toast_seek_unavailable);
    }

    /**
     * The first call fades the play button out and the seek text in over 300 ms. Later calls
     * within 1000 ms reset the timer, so the text stays up while seeking goes on.
     */
    @Override
    public void showSeekTimeInfo(String content) {
        if (!textSeekTimeInfo.isShown()) {
            ViewAnimateUtils.fadeOut(imagePlayPause, 300, GONE);
            ViewAnimateUtils.fadeIn(textSeekTimeInfo, 300);
        }
        textSeekTimeInfo.setText(content);
        if (controllerHideTimer != null) {
            controllerHideTimer.resetTimer();
        } else {
            // When it fires, it swaps the text back for the play button, then releases the timer
            // and clears the field so the next seek makes a new one.
            controllerHideTimer = new Timer(duration -> {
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

    @Override
    public void showUI() {
        // The play button is made visible first because showSeekTimeInfo may have left it GONE;
        // setVisibility then also updates the room type marker.
        imagePlayPause.setVisibility(View.VISIBLE);
        setVisibility(VISIBLE);
    }

}
