/*
 * A media player's on-screen controller: it inflates the controller layout, registers itself as
 * click and seek-bar listener, and forwards user actions to the player listener held by the base
 * class while mirroring playback state back into the seek bar, time labels and buttons. The view
 * fields are assigned only in init, so every other method assumes init has run. fullScreen,
 * normalize and minimalize set size states 3, 2 and 1, and the first two, like configuration
 * changes, go through updateBottomControllerLayout to rearrange the seek bar and option rows. A
 * seek is split across onProgressChanged, which computes the target, and onStopTrackingTouch,
 * which sends it. The mid-roll text banner's timing in onMidTextBannerEvent shares hit flags with
 * the seek callbacks under midTextSyncLock.
 */
package com.kakao.tv.player.view.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kakao.tv.player.R;
import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.helper.TrackingHelper;
import com.kakao.tv.player.listener.OnMuteIconCallback;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.utils.AccessibilityUtils;
import com.kakao.tv.player.utils.TimeUtil;
import com.kakao.tv.player.utils.animation.AnimationUtil;
import com.kakao.tv.player.view.controller.base.BaseSyriNiaController;
import com.kakao.tv.player.view.player.PlayerSettings;
import com.kakao.tv.player.widget.SyriNiaSeekBar;
import com.kakao.tv.player.widget.PlayerPlusFriendLayout;
import com.kakao.tv.player.widget.tag.QualityTextView;

/**
 * The suppression covers lint's check that custom views offer the standard view constructors; this
 * class is built only through the five-argument constructor below.
 */
@SuppressLint("ViewConstructor")
public class SyriNiaNormalController extends BaseSyriNiaController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public RelativeLayout layoutControllerContainer;
    public TextView textCurrentTime;
    public TextView textDuration;
    public QualityTextView textQuality;
    public TextView textTitle;
    public TextView textSeekTime;
    public TextView textMidTextBanner;
    public ImageView imagePlayPause;
    public ImageView imageFull;
    public ImageView imageClose;
    public ImageView imageMute;
    public ImageView imagePopup;
    public ImageView imageMore;
    public ImageView imagePlusFriend;
    public ImageView imageLiveReplay;
    public ImageView imageAspectRatio;
    public ImageView imageMidTextBannerClose;
    public SeekBar seekBar;
    public View viewSpace;
    public View layoutTopController;
    public View layoutMidTextBanner;
    public View layoutMidTextBannerContent;
    public View layoutMidTextBannerInfo;
    public RelativeLayout layoutBottomController;
    public PlayerPlusFriendLayout layoutPlayerPlusFriend;
    public LinearLayout containerSeekBar;
    public LinearLayout containerOptionButtons;
    public LinearLayout layoutToast;

    /**
     * Null means no banner; hasMidTextBanner tests this field, and every banner click, pause,
     * start and timing path returns early when it is null.
     */
    public TextBanner midTextBanner;

    /**
     * True from the start of a seek-bar touch until its release; updateProgress skips while it is
     * set, so playback ticks do not drag the thumb away from the finger.
     */
    public boolean isSeekFromUser;
    /**
     * Target seek position in the units of listener.getDuration(), written by onProgressChanged
     * and sent by onStopTrackingTouch; it keeps the last value computed.
     */
    public int toPosition;

    /**
     * Set only by bindChannelInfo; until then, clicks on the plus friend button are ignored.
     */
    public Channel channel;
    /**
     * Called directly from the plus friend panel's add and home callbacks, so it must be set
     * through setOnNormalControllerListener before that panel can be opened.
     */
    public OnNormalControllerListener normalListener;
    public interface OnNormalControllerListener {
        void onClickAddPlusFriend();
        void onClickPlusFriendHome();
    }

    public SyriNiaNormalController(Context context, SyriNiaEnums.ScreenMode screenMode, OnSyriNiaPlayerControllerListener onSyriNiaPlayerControllerListener, @NonNull PlayerSettings playerSettings, @NonNull RequestQueue2 requestQueue) {
        super(context, screenMode, onSyriNiaPlayerControllerListener, playerSettings, requestQueue);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_player_controller;
    }

    @Override
    public void init(@NonNull Context context) {
        layoutControllerContainer = findViewById(R.id.layout_controller_container);

        imagePlayPause = findViewById(R.id.syrinia_player_cover_play_btn);
        imagePlayPause.setOnClickListener(this);

        imageFull = findViewById(R.id.image_full);
        imageFull.setOnClickListener(this);

        imageMore = findViewById(R.id.image_more);
        imageMore.setOnClickListener(this);

        imageClose = findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the neighbouring
        // controls do not shift.
        if (hideCloseButton) {
            imageClose.setVisibility(View.INVISIBLE);
        }

        imageMute = findViewById(R.id.image_mute);
        imagePlusFriend = findViewById(R.id.image_plus_friend);
        imagePlusFriend.setVisibility(View.GONE);
        imagePlusFriend.setOnClickListener(this);

        imagePopup = findViewById(R.id.view_player_popup);
        imagePopup.setVisibility(isPopupButtonVisibleState() ? VISIBLE : GONE);
        imagePopup.setOnClickListener(this);

        imageAspectRatio = findViewById(R.id.image_aspect_ratio);
        imageAspectRatio.setOnClickListener(this);

        layoutTopController = findViewById(R.id.layout_controller_info);
        layoutBottomController = findViewById(R.id.layout_bottom_controller);

        layoutMidTextBanner = findViewById(R.id.layout_mid_text_banner);
        layoutMidTextBannerContent = findViewById(R.id.layout_mid_text_banner_content);
        textMidTextBanner = findViewById(R.id.text_banner);
        textMidTextBanner.setOnClickListener(this);
        imageMidTextBannerClose = findViewById(R.id.image_mid_text_banner_close);
        imageMidTextBannerClose.setOnClickListener(this);

        layoutMidTextBannerInfo = findViewById(R.id.layout_mid_text_banner_info);
        layoutMidTextBannerInfo.setOnClickListener(this);

        textCurrentTime = findViewById(R.id.text_current_time);
        textDuration = findViewById(R.id.text_play_duration);
        textTitle = findViewById(R.id.text_info);
        textTitle.setOnClickListener(this);

        // A max of 100 makes progress a percentage; onProgressChanged and updateProgress both
        // convert with that scale, and the buffering value uses it too.
        seekBar = (SyriNiaSeekBar) findViewById(R.id.syrinia_controller_seek_bar);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);

        textSeekTime = findViewById(R.id.text_seek_time);
        textSeekTime.setVisibility(GONE);

        imageLiveReplay = findViewById(R.id.image_live_replay);
        imageLiveReplay.setVisibility(View.GONE);

        textQuality = findViewById(R.id.text_quality);
        textQuality.setOnClickListener(this);

        layoutToast = findViewById(R.id.layout_toast);

        containerSeekBar = findViewById(R.id.container_seek_bar);
        containerOptionButtons = findViewById(R.id.container_option_button);

        viewSpace = findViewById(R.id.view_space);

        layoutPlayerPlusFriend = findViewById(R.id.layout_player_plusfriend);
        layoutPlayerPlusFriend.setVisibility(GONE);
        // Add and home first hide the controller immediately, which also hides this panel, before
        // telling normalListener; closing the panel brings the controller back.
        layoutPlayerPlusFriend.setPlusFriendAddListener(new PlayerPlusFriendLayout.PlusFriendLayoutCallback() {
            @Override
            public void onClickAddPlusFriend() {
                hideControllerViewImmidiately();
                normalListener.onClickAddPlusFriend();
            }

            @Override
            public void onClickPlusFriendHome() {
                hideControllerViewImmidiately();
                normalListener.onClickPlusFriendHome();
            }

            @Override
            public void onClose() {
                showControllerView();
            }
        });

        // When the seek-bar row takes accessibility focus, its description is rebuilt from the
        // current duration and time labels, so a screen reader hears the values shown at that
        // moment rather than stale ones.
        containerSeekBar.setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                // 64 = AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
                if (action == 64) {
                    host.setContentDescription(
                            getContext().getString(R.string.content_description_progress,
                                    TimeUtil.stringToDescription(textDuration.getText().toString()),
                                    TimeUtil.stringToDescription(textCurrentTime.getText().toString()))
                    );
                }

                return super.performAccessibilityAction(host, action, args);
            }
        });
    }

    public void setOnNormalControllerListener(OnNormalControllerListener normalListener) {
        this.normalListener = normalListener;
    }

    @SuppressLint("GetContentDescriptionOverride")
    @Override
    public String getContentDescription() {
        // Playing takes priority over loading, and any other state is described as paused.
        int stringResId;
        if (listener.isPlaying()) {
            stringResId =  R.string.content_description_start;
        } else if (listener.isLoading()) {
            stringResId =  R.string.content_description_loading;
        } else {
            stringResId =  R.string.content_description_pause;
        }

        return getResources().getString(stringResId);
    }

    @Override
    public View getTopControllerView() {
        return layoutTopController;
    }

    @Override
    public View getBottomControllerView() {
        return layoutBottomController;
    }

    @Override
    public View getMidTextBannerView() {
        return layoutMidTextBanner;
    }

    @Override
    public View getMidTextBannerContentView() {
        return layoutMidTextBannerContent;
    }

    @Override
    public View getMidTextBannerInfoView() {
        return layoutMidTextBannerInfo;
    }
    @Override
    public TextBanner getMidTextBanner() {
        return midTextBanner;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The check runs before any branch, so a click with no listener fails here even for
        // buttons whose branch would not use it.
        if (listener == null) {
            throw new NullPointerException("OnSyriNiaPlayerControllerListener must be not null!!");
        }

        if (id == R.id.syrinia_player_cover_play_btn) {
            if (listener.isPlaying()) {
                listener.pause();
            } else {
                listener.start();
            }
        } else if (id == R.id.image_full) {
            // Full-screen toggling is blocked while the plus friend panel is open. imageFull is
            // selected only in landscape full screen, so the request asks for the opposite of
            // that.
            if (layoutPlayerPlusFriend.getVisibility() == VISIBLE) {
                return;
            }
            listener.onClickFullscreen(!imageFull.isSelected());
            showControllerView();
        } else if (id == R.id.image_more) {
            // Opening the more menu hides the mute icon; showControllerView brings it back later
            // only in size state 2.
            imageMute.setVisibility(GONE);
            listener.onClickMore();
        } else if (id == R.id.image_close) {
            listener.onClickClose();
        } else if (id == R.id.image_plus_friend) {
            if (channel == null) {
                return;
            }
            // The panel is rebound with the current auth token and app id just before it is shown,
            // so it reflects the current login rather than the one seen at bindChannelInfo.
            hideControllerViewImmidiately();

            layoutPlayerPlusFriend.bindData(channel, listener.getAuthToken(), listener.getAppId());
            layoutPlayerPlusFriend.showPlusFriendView();
        } else if (id == R.id.text_info) {
            listener.onClickLinkUrl(getLinkUrl(listener.getVideoData()));
        } else if (id == R.id.view_player_popup) {
            listener.onClickPopupPlayer();
        } else if (id == R.id.text_quality) {
            listener.onClickQuality();
        } else if (id == R.id.image_aspect_ratio) {
            // The selected state is flipped first and the new value is passed on, so the button
            // and the player agree.
            imageAspectRatio.setSelected(!imageAspectRatio.isSelected());
            listener.setExpandAspectRatio(imageAspectRatio.isSelected());
            showControllerView();

        } else if (id == R.id.image_mid_text_banner_close) {
            // The banner close, info and banner text clicks all do nothing when no banner is set.
            if(hasMidTextBanner()) {
                hideMidTextBannerView();
            }

        } else if (id == R.id.layout_mid_text_banner_info) {
            if(hasMidTextBanner()) {
                showMidTextBannerView();
            }

        } else if (id == R.id.text_banner) {
            if(hasMidTextBanner()) {
                // The click-through URL is sent for tracking first and then opened through the
                // same listener used for the title link.
                TrackingHelper.sendTracking(getContext(), getRequestQueue(), midTextBanner.getClickThroughUrl());
                listener.onClickLinkUrl(midTextBanner.getClickThroughUrl());
            }

        }
    }

    @Override
    public void fullScreen() {
        // Only this state shows the aspect ratio button; normalize hides it again.
        setControllerSizeState(3);

        imageClose.setVisibility(hideCloseButton ? View.INVISIBLE : VISIBLE);
        imagePopup.setVisibility(isPopupButtonVisibleState() ? View.VISIBLE : GONE);
        imageAspectRatio.setVisibility(VISIBLE);
        layoutControllerContainer.setVisibility(VISIBLE);

        updateBottomControllerLayout();
    }

    @Override
    public void normalize() {
        // The full-screen button is forced visible here, undoing an earlier hideFullScreenButton.
        setControllerSizeState(2);

        imageFull.setVisibility(VISIBLE);
        imageClose.setVisibility(hideCloseButton ? View.INVISIBLE : VISIBLE);
        imagePopup.setVisibility(isPopupButtonVisibleState() ? View.VISIBLE : GONE);
        imageAspectRatio.setVisibility(GONE);
        layoutControllerContainer.setVisibility(VISIBLE);

        updateBottomControllerLayout();
    }

    @Override
    public void minimalize() {
        // Unlike the other two size changes, this hides the whole container instead of calling
        // updateBottomControllerLayout.
        setControllerSizeState(1);

        layoutControllerContainer.setVisibility(GONE);
        imagePopup.setVisibility(GONE);
        hideControllerViewImmidiately();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation can change while in state 3, which switches between the stacked and
        // side-by-side bottom layouts.
        updateBottomControllerLayout();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are handled; the setProgress calls from updateProgress arrive with
        // fromUser false. While loading, a drag moves the thumb but leaves toPosition and the
        // labels unchanged.
        if (fromUser) {
            if (listener.isLoading()) {
                return;
            }

            // A pending auto-hide is cancelled and the controller kept visible for as long as the
            // user drags.
            removeHideComponentsMessage();
            setVisibility(VISIBLE);

            // Progress is a percentage of duration because max is 100: duration 90000 at progress
            // 50 gives 45000. The product is computed as a long so long durations do not
            // overflow.
            int position = (int) ((long) listener.getDuration() * progress / 100);

            toPosition = position;
            textCurrentTime.setText(TimeUtil.timeToString(position));
            textSeekTime.setText(TimeUtil.timeToString(position));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Under the lock, a user seek marks the banner as hit by the user unless the timing logic
        // already triggered it, which stops onMidTextBannerEvent from popping the banner mid-seek.
        isSeekFromUser = true;

        synchronized (midTextSyncLock) {
            if (!isAlreadyHitFromSystem()) {
                setHitFromUser(true);
            }
        }

        // The floating seek label starts from the current time label and is then updated by
        // onProgressChanged as the thumb moves.
        textSeekTime.setText(textCurrentTime.getText().toString());
        AnimationUtil.fadeInView(textSeekTime);
        AnimationUtil.fadeOutView(imagePlayPause);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeekFromUser = false;

        synchronized (midTextSyncLock) {
            if (!isAlreadyHitFromSystem()) {
                setHitFromUser(true);
            }
        }

        AnimationUtil.fadeOutView(textSeekTime);
        AnimationUtil.fadeInView(imagePlayPause);

        // Auto-hide is rescheduled only during playback, so a paused player keeps its controller
        // on screen.
        if (listener.isPlaying()) {
            sendHideComponentsMessage();
        }

        // A release while loading sends no seek, even though the thumb has already moved.
        if (listener.isLoading()) {
            return;
        }

        listener.seekTo(toPosition);
    }

    @Override
    public void updateProgress(int progress, int totalProgress) {
        if (!isSeekFromUser) {
            // A zero total would divide by zero below, so the update is skipped. For example,
            // 30000 of 120000 gives 0.25 × 100 = 25 as the bar's progress.
            if (totalProgress == 0) {
                return;
            }

            seekBar.setProgress((int) ((float) progress / totalProgress * 100));
            textCurrentTime.setText(TimeUtil.timeToString(progress));
            textDuration.setText(TimeUtil.timeToString(totalProgress));
        }
    }

    @Override
    public int getUpdateBufferingPercent() {
        // The buffering value lives in the seek bar's secondary progress, on the same 0–100 scale
        // as playback.
        return seekBar.getSecondaryProgress();
    }

    @Override
    public void updateBufferingPercent(int percent) {
        seekBar.setSecondaryProgress(percent);
    }

    public void setCurrentQuality(String quality) {
        // The label is split into its digits and a suffix, and "+" is checked before "HD" so it
        // wins when both appear. For example, "720p HD" gives "720" and "HD", "1080p+" gives
        // "1080" and "+", and "480p" gives "480" with no suffix.
        String onlyNumber = quality.replaceAll("[^0-9]", "");
        String suffix = "";
        if (quality.contains("+")) {
            suffix = "+";
        } else if (quality.contains("HD")) {
            suffix = "HD";
        }
        textQuality.setQuality(onlyNumber, suffix);
    }

    public void setExpandAspectRatio(boolean expandAspectRatio) {
        imageAspectRatio.setSelected(expandAspectRatio);
    }

    public void bindWasLiveInfo(boolean wasLive) {
        imageLiveReplay.setVisibility(wasLive ? VISIBLE : GONE);
    }

    @Override
    public void bindChannelInfo(@NonNull Channel channel) {
        this.channel = channel;
        imagePlusFriend.setSelected(channel.isFriendChannel());
        // The button appears only when the channel has a plus friend and an auth token exists;
        // selected marks that the channel is already a friend.
        imagePlusFriend.setVisibility(channel.hasPlusFriend() && listener.getAuthToken() != null? VISIBLE : GONE);

        layoutPlayerPlusFriend.bindData(channel, listener.getAuthToken(), listener.getAppId());
    }

    @Override
    public void bindTitle(String title) {
        textTitle.setText(title);
        // The spoken description joins the title with a suffix saying that tapping opens a link.
        textTitle.setContentDescription(AccessibilityUtils.getAccessibilityButtonDescription(getContext(), textTitle.getText() + getResources().getString(R.string.content_description_syrinia_link_open)));
    }

    @Override
    public void showControllerView(boolean isAnimation) {
        super.showControllerView(isAnimation);

        // The play button's selected state mirrors playback and drives its description through
        // onPlayPauseButtonDescription.
        imagePlayPause.setSelected(listener.isPlaying());

        // The mute icon comes back only when setMuteIconVisibility enabled it and the controller
        // is in size state 2.
        if (isMuteIconEnable && controllerSizeState == 2) {
            imageMute.setVisibility(View.VISIBLE);
        }

        onPlayPauseButtonDescription();
        // Any fade still running is cleared first so the fade-in starts from a known state;
        // hideControllerView does the same before fading out.
        imagePlayPause.clearAnimation();
        AnimationUtil.fadeInView(imagePlayPause);

    }

    @Override
    public void hideControllerView() {
        super.hideControllerView();

        imagePlayPause.clearAnimation();
        AnimationUtil.fadeOutView(imagePlayPause);
    }

    private void onPlayPauseButtonDescription() {
        int stringResId = imagePlayPause.isSelected() ?  R.string.content_description_pause :  R.string.content_description_start;
        imagePlayPause.setContentDescription(getContext().getString(stringResId));
    }

    @Override
    public void hideControllerViewImmidiately() {
        super.hideControllerViewImmidiately();
        // The plus friend panel is hidden along with the controller, and the play button is set to
        // GONE at once instead of fading.
        if (layoutPlayerPlusFriend.getVisibility() == View.VISIBLE) {
            layoutPlayerPlusFriend.setVisibility(View.GONE);
        }

        imagePlayPause.clearAnimation();
        imagePlayPause.setVisibility(View.GONE);

    }

    /**
     * Returns whether the panel was showing, so the caller can tell if this call hid anything.
     */
    public boolean hidePlusFriendLayer() {
        boolean isVisible = layoutPlayerPlusFriend.getVisibility() == View.VISIBLE;

        if (isVisible) {
            layoutPlayerPlusFriend.hidePlusFriendView();
        }

        return isVisible;
    }

    @Override
    public void showToast(String message) {
        TextView textView = layoutToast.findViewById(R.id.text_toast);
        textView.setText(message);

        // The toast layout holds a single text view that is reused for each message, and fades in
        // and back out.
        AnimationUtil.fadeInOutView(layoutToast);
    }

    @Override
    public void setMuteIconVisibility(boolean isMuteIconVisible, boolean isSoundOn, final OnMuteIconCallback callback) {
        // The flag is read later by showControllerView. The selected state means muted, so it is
        // the inverse of isSoundOn.
        this.isMuteIconEnable = isMuteIconVisible;
        imageMute.setSelected(!isSoundOn);
        imageMute.setVisibility(isMuteIconVisible ? View.VISIBLE : View.GONE);
        // Each call replaces the click listener. A click flips the selected state and passes the
        // new muted value to the callback.
        imageMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setSelected(!view.isSelected());
                callback.onMuteIconClick(view.isSelected());
            }
        });
    }

    @Override
    public void hideFullScreenButton() {
        imageFull.setVisibility(View.GONE);
    }

    @Override
    public void showFullScreenButton() {
        imageFull.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        imagePlayPause.setSelected(false);
        onPlayPauseButtonDescription();
        // Auto-hide is removed so the controller stays on screen while paused.
        removeHideController();

        // 스톱을 눌렀을땐 광고와 셋팅바 동시에 멈춘다.
        if(hasMidTextBanner()) {
            onMidTextBannerEventPause();
            onMidTextBannerViewTimerPause();
        }
    }

    @Override
    public void onStart() {
        // The play button is marked selected and the controller shown whenever playback starts.
        imagePlayPause.setSelected(true);
        onPlayPauseButtonDescription();
        showControllerView();

        if(hasMidTextBanner()) {
            textMidTextBanner.setText(midTextBanner.getTitle());
            // Timer mode 1 resumes the banner's timing events. Mode 2 restores whichever sub-view
            // the saved view state names, with state 2 showing content and any other showing info,
            // and then shows the banner.
            int mode = getMidTextBannerViewTimerMode();
            if(mode == 1) {
                onMidTextBannerEventStart();

            } else if(mode == 2) {
                if (getMidTextBannerViewState() == 2) {
                    hideMidTextBannerInfoView();
                    showMidTextBannerContentViewImmidiately();
                } else {
                    hideMidTextBannerContentViewImmidiately();
                    showMidTextBannerInfoView();
                }
                showMidTextBannerViewWithState();
            }
        }
    }

    @Override
    public void setMidTextBanner(TextBanner banner) {
        this.midTextBanner = banner;
    }

    @Override
    public boolean hasMidTextBanner() {
        return midTextBanner != null;
    }

    @Override
    public void hideCloseButton() {
        imageClose.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCloseButton() {
        imageClose.setVisibility(View.VISIBLE);
    }

    /**
     * Stacks the bottom rows: setting LEFT_OF to 0 clears that rule so the seek bar spans the full
     * width, and the option buttons move below it, also full width, with viewSpace shown.
     */
    private void setFullPortraitLayout() {
        if (viewSpace.getVisibility() != View.VISIBLE) {
            viewSpace.setVisibility(View.VISIBLE);
        }

        RelativeLayout.LayoutParams seekParams = (RelativeLayout.LayoutParams) containerSeekBar.getLayoutParams();
        RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) containerOptionButtons.getLayoutParams();

        seekParams.addRule(RelativeLayout.LEFT_OF, 0);
        seekParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

        buttonParams.addRule(RelativeLayout.BELOW, R.id.container_seek_bar);
        buttonParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

        containerSeekBar.setLayoutParams(seekParams);
        containerOptionButtons.setLayoutParams(buttonParams);

        requestLayout();
    }

    /**
     * Landscape full screen has enough width to keep the side-by-side arrangement of normal size.
     */
    private void setFullLandscapeLayout() {
        setNormalLayout();
    }

    /**
     * Side-by-side arrangement, the reverse of setFullPortraitLayout: the seek bar sits left of
     * the option buttons, both wrap their content, and the BELOW rule is cleared.
     */
    private void setNormalLayout() {
        if (viewSpace.getVisibility() == View.VISIBLE) {
            viewSpace.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams seekParams = (RelativeLayout.LayoutParams) containerSeekBar.getLayoutParams();
        RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) containerOptionButtons.getLayoutParams();

        seekParams.addRule(RelativeLayout.LEFT_OF, R.id.container_option_button);
        seekParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

        buttonParams.addRule(RelativeLayout.BELOW, 0);
        buttonParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

        containerSeekBar.setLayoutParams(seekParams);
        containerOptionButtons.setLayoutParams(buttonParams);

        requestLayout();
    }

    private void updateBottomControllerLayout() {
        // imageFull ends up selected only in landscape full screen; portrait full screen and every
        // other size leave it unselected, and the description below follows that.
        if (getControllerSizeState() == 3) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setFullLandscapeLayout();
                imageAspectRatio.setImageResource(R.drawable.ktv_selector_image_expand_land);

                // Landscape FullScreen
                imageFull.setSelected(true);
            } else {
                setFullPortraitLayout();
                imageAspectRatio.setImageResource(R.drawable.ktv_selector_image_expand_port);

                // Portrait FullScreen
                imageFull.setSelected(false);
            }
        } else {
            imageFull.setSelected(false);
            setNormalLayout();
        }

        // In controller visible state 2, the bottom bar is re-measured within the controller's
        // size and translated down by its full height, with the banner offset by that height less
        // midTextBannerMarginBottom. For example, a height of 120 and a margin of 20 give offsets
        // of 120 and 100, so the new layout's height is used.
        if(controllerVisibleState == 2) {
            layoutBottomController.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));

            layoutBottomController.setTranslationY(layoutBottomController.getMeasuredHeight());
            layoutMidTextBanner.setTranslationY(layoutBottomController.getMeasuredHeight() - midTextBannerMarginBottom);
        }

        int stringResId;
        if (imageFull.isSelected()) {
            stringResId = R.string.content_description_normal_screen;
        } else {
            stringResId = R.string.content_description_full_screen;
        }
        imageFull.setContentDescription(getContext().getString(stringResId));
    }

    /**
     * Both overrides only delegate to the base class.
     */
    @Override
    public void hideMidTextBannerContentViewImmidiately() {
        super.hideMidTextBannerContentViewImmidiately();
    }

    @Override
    public void showMidTextBannerContentViewImmidiately() {
        super.showMidTextBannerContentViewImmidiately();
    }

    @Override
    public void onMidTextBannerEvent(int playTime, int videoTime) {
        if(hasMidTextBanner()) {
            // A zero video time is skipped, which also avoids using a threshold of zero.
            if(videoTime == 0) return;

            textMidTextBanner.setText(midTextBanner.getTitle());

            // The threshold is a percentage of the video, truncated by integer math. For example,
            // 599 × 30 / 100 gives 179. Non-numeric display-percent or duration strings make
            // parseInt throw NumberFormatException.
            int time = videoTime * Integer.parseInt(midTextBanner.getDisplayPer()) / 100;

            synchronized (midTextSyncLock) {
                // At or past the threshold with no user hit, the system-hit flag is set and the
                // banner timer started. Before the threshold, a banner already triggered by the
                // system restarts its timer, and otherwise the user-hit flag is cleared so a later
                // crossing can still fire.
                if (playTime >= time) {
                    if (!isHitFromUser()) {
                        if (!isAlreadyHitFromSystem()) {
                            setAlreadyHitFromSystem(true);
                        }
                        midTextBannerViewWithStartTimer(Integer.parseInt(midTextBanner.getDuration()));
                    }

                } else  {
                    if (isAlreadyHitFromSystem()) {
                        midTextBannerViewWithStartTimer(Integer.parseInt(midTextBanner.getDuration()));
                    } else {
                        setHitFromUser(false);
                    }
                }
            }
        }
    }
}
