/*
 * Drives the overlay for a feed-style player: it binds a play cover, popup and mute buttons and a
 * mid text banner from the feed layout, and switches their visibility as playback starts, pauses
 * and the size state changes. Taps are routed through one onClick to the
 * OnSyriNiaPlayerControllerListener held by BaseSyriNiaController. The banner is stored with
 * setMidTextBanner, and hasMidTextBanner gates every banner step. onMidTextBannerEvent compares
 * the playback position with the banner's display percentage to start the banner's view timer,
 * with the base class's hit flags deciding whether a user or the system already acted on it. init
 * must run before the lifecycle and size methods, since they dereference the bound views.
 */
package com.kakao.tv.player.view.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.kakao.tv.player.BuildConfig;
import com.kakao.tv.player.R;
import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.helper.TrackingHelper;
import com.kakao.tv.player.listener.OnMuteIconCallback;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.view.controller.base.BaseSyriNiaController;
import com.kakao.tv.player.view.player.PlayerSettings;

/**
 * 피드 타입 컨트롤러 클래스
 */

@SuppressLint("ViewConstructor")
public class SyriNiaFeedController extends BaseSyriNiaController implements View.OnClickListener {
    public RelativeLayout layoutContainer;
    public ImageView imagePlay;
    public ImageView imagePopup;
    public ImageView imageMute;

    public ImageView imageMidTextBannerClose;
    public View layoutMidTextBanner;
    public View layoutMidTextBannerContent;
    public View layoutMidTextBannerInfo;
    public TextView textMidTextBanner;

    /**
     * Null until setMidTextBanner is called; every banner path checks hasMidTextBanner before
     * reading it.
     */
    public TextBanner midTextBanner;

    public SyriNiaFeedController(@NonNull Context context, @NonNull SyriNiaEnums.ScreenMode screenMode,
                                 @NonNull OnSyriNiaPlayerControllerListener listener, @NonNull PlayerSettings playerSettings,
                                 @NonNull RequestQueue2 requestQueue) {
        super(context, screenMode, listener, playerSettings, requestQueue);
        // The tag is set only in debug builds, to identify this view.
        if (BuildConfig.DEBUG) setTag("SyriNiaFeedController");
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_player_controller_feed;
    }

    @Override
    public void init(@NonNull Context context) {
        imagePlay = (ImageView) findViewById(R.id.syrinia_player_cover_play_btn);
        // The play cover starts hidden and only appears in onPause.
        imagePlay.setVisibility(View.GONE);
        imagePlay.setOnClickListener(this);

        imageMute = (ImageView) findViewById(R.id.image_mute);

        layoutContainer = (RelativeLayout) findViewById(R.id.layout_controller_container);
        imagePopup = (ImageView) findViewById(R.id.view_player_popup);
        // Popup visibility follows the base class's popup state here and whenever the size or play
        // state changes.
        imagePopup.setVisibility(isPopupButtonVisibleState() ? View.VISIBLE : View.GONE);
        imagePopup.setOnClickListener(this);

        layoutMidTextBanner = findViewById(R.id.layout_mid_text_banner);
        layoutMidTextBannerContent = findViewById(R.id.layout_mid_text_banner_content);
        textMidTextBanner = (TextView) findViewById(R.id.text_banner);
        textMidTextBanner.setOnClickListener(this);
        imageMidTextBannerClose = (ImageView) findViewById(R.id.image_mid_text_banner_close);
        imageMidTextBannerClose.setOnClickListener(this);
        layoutMidTextBannerInfo = findViewById(R.id.layout_mid_text_banner_info);
        // The info view is clickable so a tap reopens the banner view, while the close icon hides
        // it.
        layoutMidTextBannerInfo.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        // Playing clears the dimmed background that onPause applies.
        layoutContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

        imagePlay.setVisibility(View.GONE);
        imagePopup.setVisibility(isPopupButtonVisibleState() ? View.VISIBLE : View.GONE);
        // isMuteIconEnable is the value last passed to setMuteIconVisibility, so the mute icon
        // comes back only if it was enabled.
        imageMute.setVisibility(isMuteIconEnable ? View.VISIBLE : View.GONE);

        if (hasMidTextBanner()) {
            // The title is reapplied from the current banner on each start.
            textMidTextBanner.setText(midTextBanner.getTitle());
            // timer mode: 1 = timer driven by playback events, 2 = fixed view state
            switch (getMidTextBannerViewTimerMode()) {
                case 1:
                    onMidTextBannerEventStart();
                    break;

                case 2:
                    // In the fixed mode, view state 2 restores the expanded content with the info
                    // view hidden; any other state shows the collapsed info view instead.
                    if (getMidTextBannerViewState() == 2) {
                        hideMidTextBannerInfoView();
                        showMidTextBannerContentViewImmidiately();
                    } else {
                        hideMidTextBannerContentViewImmidiately();
                        showMidTextBannerInfoView();
                    }
                    showMidTextBannerViewWithState();
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        // Dims the video behind the play cover with the ktv_c_80000000 color while paused.
        layoutContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ktv_c_80000000));

        imagePlay.setVisibility(View.VISIBLE);
        imagePopup.setVisibility(View.GONE);
        imageMute.setVisibility(View.GONE);

        if (hasMidTextBanner()) {
            // Both the position-driven banner event and the view timer are paused, matching the
            // two resume paths in onStart.
            onMidTextBannerEventPause();
            onMidTextBannerViewTimerPause();
        }
    }

    /**
     * 컨트롤러를 노멀 싸이즈로 보여줍니다.
     */
    @Override
    public void normalize() {
        setControllerSizeState(2);
        imagePopup.setVisibility(isPopupButtonVisibleState() ? View.VISIBLE : View.GONE);
        layoutContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void minimalize() {
        setControllerSizeState(1);
        imagePopup.setVisibility(View.GONE);
        // The whole feed overlay is hidden in the minimal size, not only the popup button.
        layoutContainer.setVisibility(View.GONE);
    }

    @Override
    public void fullScreen() {
        setControllerSizeState(3);
        // Unlike normalize, this leaves the container's visibility as it is.
        imagePopup.setVisibility(isPopupButtonVisibleState() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideCloseButton() {
    }

    @Override
    public void showCloseButton() {
    }

    @Override
    public void hideFullScreenButton() {
    }

    @Override
    public void showFullScreenButton() {
    }

    @Override
    public void bindChannelInfo(@NonNull Channel channel) {
    }

    @Override
    public void bindTitle(String title) {
    }

    @Override
    public void setMuteIconVisibility(boolean isMuteIconEnable, boolean isMuted, final OnMuteIconCallback callback) {
        this.isMuteIconEnable = isMuteIconEnable;
        // Selected means sound on, so the icon is selected when isMuted is false.
        imageMute.setSelected(!isMuted);
        imageMute.setVisibility(isMuteIconEnable ? View.VISIBLE : View.GONE);
        imageMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                // The toggled state is reported, so true means the user just turned sound on.
                callback.onMuteIconClick(v.isSelected());
            }
        });
    }

    @Override
    public void updateBufferingPercent(int bufferingPercentage) {
    }

    @Override
    public int getUpdateBufferingPercent() {
        // updateBufferingPercent keeps nothing, so the fixed -1 is returned instead of a
        // percentage.
        return -1;
    }

    @Override
    public View getBottomControllerView() {
        return null;
    }

    @Override
    public View getTopControllerView() {
        return null;
    }

    @Override
    @SuppressLint("GetContentDescriptionOverride")
    public String getContentDescription() {
        // Playing takes precedence: the start text is used when playing, the loading text when
        // only loading, and the pause text otherwise.
        String text = listener.isPlaying() ? getResources().getString(R.string.content_description_start) :
                (listener.isLoading() ? getResources().getString(R.string.content_description_loading) : getResources().getString(R.string.content_description_pause));
        return text;
    }

    @Override
    public void updateProgress(int currentProgress, int maxProgress) {
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.syrinia_player_cover_play_btn) {
            if (listener != null) {
                // The cover is hidden before the listener is told, and the play click is reported
                // before start is requested; with no listener the tap does nothing.
                imagePlay.setVisibility(View.GONE);
                listener.onClickFeedPlay();
                listener.start();
            }

        } else if (i == R.id.view_player_popup) {
            if (listener != null) {
                listener.onClickPopupPlayer();
            } else {
                // Unlike the play cover, a popup tap with no listener throws.
                throw new NullPointerException("OnSyriNiaPlayerControllerListener must be not null!!");
            }

        } else if (i == R.id.image_mid_text_banner_close) {
            if (hasMidTextBanner()) {
                hideMidTextBannerView();
            }

        } else if (i == R.id.layout_mid_text_banner_info) {
            if (hasMidTextBanner()) {
                showMidTextBannerView();
            }

        } else if (i == R.id.text_banner) {
            if (listener != null) {
                if (hasMidTextBanner()) {
                    // The click-through URL is first sent as a tracking request through the shared
                    // request queue, then handed to the listener to open.
                    TrackingHelper.sendTracking(getContext(), getRequestQueue(), midTextBanner.getClickThroughUrl());
                    listener.onClickLinkUrl(midTextBanner.getClickThroughUrl());
                }
            } else {
                throw new NullPointerException("OnSyriNiaPlayerControllerListener must be not null!!");
            }

        }
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void setMidTextBanner(TextBanner textBanner) {
        this.midTextBanner = textBanner;
    }

    @Override
    public TextBanner getMidTextBanner() {
        return midTextBanner;
    }

    @Override
    public boolean hasMidTextBanner() {
        if (midTextBanner != null) {
            return true;
        } else {
            return false;
        }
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
    public void showMidTextBannerContentViewImmidiately() {
        super.showMidTextBannerContentViewImmidiately();
    }

    @Override
    public void hideMidTextBannerContentViewImmidiately() {
        super.hideMidTextBannerContentViewImmidiately();
    }

    @Override
    public void onMidTextBannerEvent(int currentPosition, int totalPosition) {
        if (hasMidTextBanner()) {
            // A zero total is skipped because it would make disp 0, so every position would count
            // as past the display point.
            if (totalPosition == 0) return;

            textMidTextBanner.setText(midTextBanner.getTitle());
            // Worked example: a 60000 total and a display percentage of "30" give 60000 * 30 / 100
            // = 18000, so the banner triggers from position 18000 on. A non-numeric percentage
            // makes parseInt throw NumberFormatException.
            int disp = totalPosition * Integer.parseInt(midTextBanner.getDisplayPer()) / 100;
            // The hit flags and the timer start are read and changed together under
            // midTextSyncLock, so the check and its update are not split between threads.
            synchronized (midTextSyncLock) {
                if (currentPosition >= disp) {
                    // Once the user has hit the banner, the system no longer restarts its timer
                    // past the display point.
                    if (!isHitFromUser()) {
                        if (!isAlreadyHitFromSystem()) {
                            setAlreadyHitFromSystem(true);
                        }
                        // The timer length comes from the banner's duration string, parsed the
                        // same way as the percentage.
                        midTextBannerViewWithStartTimer(Integer.parseInt(midTextBanner.getDuration()));
                    }
                } else {
                    // Before the display point, a banner the system already showed keeps its timer
                    // running; otherwise the user-hit flag is cleared, so the next pass beyond the
                    // display point can trigger it again.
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
