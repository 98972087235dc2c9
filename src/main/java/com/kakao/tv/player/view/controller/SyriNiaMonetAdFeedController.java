/*
 * Drives the ad controls laid over a feed player. It wraps a MonetAdControllerLayout for progress,
 * buffering and fullscreen, and adds its own mute, popup and cover play buttons. init must run
 * first, because it looks up every view field that the other methods dereference. Player state
 * changes arrive through onStart, onPause, minimalize, normalize and fullScreen, which switch
 * button visibility, and clicks are routed back to the shared listener. Most text-banner, title
 * and progress hooks of the base controller do nothing here, or return null or false.
 */
package com.kakao.tv.player.view.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.kakao.tv.player.R;
import com.kakao.tv.player.ad.MonetProgressUpdate;
import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.ad.widget.MonetAdControllerLayout;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.listener.OnMuteIconCallback;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.view.controller.base.BaseSyriNiaController;
import com.kakao.tv.player.view.player.PlayerSettings;

/**
 * Lint's view-constructor check is suppressed because the only constructor takes player arguments
 * instead of the standard view constructor signatures.
 */
@SuppressLint("ViewConstructor")
public class SyriNiaMonetAdFeedController extends BaseSyriNiaController implements View.OnClickListener {

    public ImageView imagePlay;
    public ImageView imageMute;
    public ImageView imagePopup;

    public RelativeLayout layoutContainer;

    public MonetAdControllerLayout monetAdControllerLayout;

    public SyriNiaMonetAdFeedController(@NonNull Context context, @NonNull SyriNiaEnums.ScreenMode screenMode, @NonNull OnSyriNiaPlayerControllerListener listener, @NonNull PlayerSettings playerSettings, @NonNull RequestQueue2 requestQueue2) {
        super(context, screenMode, listener, playerSettings, requestQueue2);
    }

    /**
     * After the ad layout switches to fullscreen, popup visibility is recomputed from the
     * base-class state instead of simply being shown.
     */
    public void fullScreen() {
        this.monetAdControllerLayout.fullscreen();
        this.imagePopup.setVisibility(isPopupButtonVisibleState() ? VISIBLE : GONE);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_player_controller_monet_ad_feed;
    }

    public MonetAdControllerLayout getMonetAdControllerLayout() {
        return monetAdControllerLayout;
    }

    /**
     * Feed ads carry no mid text banner, so these accessors return null and hasMidTextBanner
     * returns false; callers must cope with null views.
     */
    public View getMidTextBannerContentView() {
        return null;
    }

    @Override
    public View getTopControllerView() {
        return null;
    }

    public View getBottomControllerView() {
        return null;
    }

    @Override
    public View getMidTextBannerInfoView() {
        return null;
    }

    public View getMidTextBannerView() {
        return null;
    }

    public TextBanner getMidTextBanner() {
        return null;
    }

    public void setMidTextBanner(TextBanner textBanner) {
    }

    @Override
    public boolean hasMidTextBanner() {
        return false;
    }

    public void showToast(String message) {
    }

    public void toggle() {
    }

    /**
     * The ad layout owns the buffering value, so both the getter and the setter delegate to it.
     */
    public int getUpdateBufferingPercent() {
        return this.monetAdControllerLayout.getUpdateBufferingPercent();
    }

    /**
     * The base controller views are hidden first, and then the ad layout's bottom controller is
     * hidden as well.
     */
    public void hideControllerView() {
        super.hideControllerView();
        this.monetAdControllerLayout.hideBottomController();
    }

    public void updateBufferingPercent(int percent) {
        this.monetAdControllerLayout.updateBufferingPercent(percent);
    }

    public void bindTitle(String title) {
    }

    public void bindChannelInfo(@NonNull Channel channel) {
    }

    public void hideFullScreenButton() {
    }

    public void onMidTextBannerEvent(int event, int value) {
    }

    /**
     * Nothing happens here; ad progress reaches the layout through updateCurrentAdPosition
     * instead.
     */
    public void updateProgress(int position, int duration) {
    }

    public void hideCloseButton() {
    }

    public void showCloseButton() {
    }

    public void showFullScreenButton() {
    }

    public void init(@NonNull Context context) {
        this.layoutContainer = findViewById(R.id.layout_controller_container);

        this.imageMute = findViewById(R.id.image_mute);

        this.monetAdControllerLayout = findViewById(R.id.layout_monet_ad_controller);
        // Fullscreen taps inside the ad layout are forwarded to the listener with the requested
        // fullscreen state.
        this.monetAdControllerLayout.setCallback(new MonetAdControllerLayout.OnMonetAdControllerCallback() {
            @Override
            public void onFullButtonClick(boolean isFullscreen) {
                listener.onClickFullscreen(isFullscreen);
            }
        });

        this.imagePopup = findViewById(R.id.view_player_popup);
        this.imagePopup.setVisibility(isPopupButtonVisibleState() ? VISIBLE : GONE);
        this.imagePopup.setOnClickListener(this);

        // The cover play button starts hidden; onPause or showAdPlayButton makes it visible.
        this.imagePlay = findViewById(R.id.syrinia_player_cover_play_btn);
        this.imagePlay.setVisibility(GONE);
        this.imagePlay.setOnClickListener(this);
    }

    /**
     * Compact mode hides the mute and popup buttons. normalize shows mute again without checking
     * isMuteIconEnable, while onStart does check it.
     */
    public void minimalize() {
        this.monetAdControllerLayout.minimalize();
        this.imageMute.setVisibility(GONE);
        this.imagePopup.setVisibility(GONE);
    }

    public void normalize() {
        this.monetAdControllerLayout.normalize();
        this.imageMute.setVisibility(VISIBLE);
        this.imagePopup.setVisibility(isPopupButtonVisibleState() ? VISIBLE : GONE);
    }

    /**
     * Clicks are routed by view id. A close or play click with no listener is ignored, but a popup
     * click with no listener throws. For example, tapping play hides the cover button, reports
     * onClickFeedPlay and then calls listener.start, in that order.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.image_close) {
            if (id != R.id.syrinia_player_cover_play_btn) {
                if (id == R.id.view_player_popup) {
                    if (this.listener != null) {
                        this.listener.onClickPopupPlayer();
                    } else {
                        throw new NullPointerException("OnSyriNiaPlayerControllerListener must be not null!!");
                    }
                }
            } else if (this.listener != null) {
                this.imagePlay.setVisibility(GONE);
                this.listener.onClickFeedPlay();
                this.listener.start();
            }
        } else if (this.listener != null) {
            this.listener.onClickClose();
        }
    }

    public void onPause() {
        // While paused, the container gets the paused background colour resource and the play
        // button replaces the popup and mute buttons; onStart reverses all three.
        this.layoutContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ktv_c_80000000));

        this.imagePlay.setVisibility(VISIBLE);

        this.imagePopup.setVisibility(GONE);

        this.imageMute.setVisibility(GONE);
    }

    public void onStart() {
        this.layoutContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

        this.imagePlay.setVisibility(GONE);

        this.imagePopup.setVisibility(isPopupButtonVisibleState() ? VISIBLE : GONE);

        this.imageMute.setVisibility(isMuteIconEnable ? VISIBLE : GONE);
    }

    /**
     * The flag is stored so that onStart can reapply it later. Selected means unmuted, so isMuted
     * true leaves the icon unselected. Each call replaces the click listener.
     */
    public void setMuteIconVisibility(boolean isMuteIconEnable, boolean isMuted, final OnMuteIconCallback callback) {
        this.isMuteIconEnable = isMuteIconEnable;
        imageMute.setSelected(!isMuted);
        imageMute.setVisibility(isMuteIconEnable ? View.VISIBLE : View.GONE);
        imageMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is toggled before the callback runs, so the callback receives the
                // new state, where true means unmuted.
                view.setSelected(!view.isSelected());
                callback.onMuteIconClick(view.isSelected());
            }
        });
    }

    @SuppressLint("GetContentDescriptionOverride")
    @Override
    public String getContentDescription() {
        // The description is chosen by priority: playing gives the start string; otherwise loading
        // gives the loading string; otherwise the pause string.
        return getResources().getString(listener.isPlaying()
                ? R.string.content_description_start
                : listener.isLoading()
                ? R.string.content_description_loading
                : R.string.content_description_pause
        );
    }

    public void showAdPlayButton() {
        this.imagePlay.setVisibility(VISIBLE);
    }

    public void updateCurrentAdPosition(int position, int duration) {
        // This null check lets position updates that arrive before init has found the ad layout be
        // dropped instead of crashing.
        if (monetAdControllerLayout != null) {
            monetAdControllerLayout.updateProgress(new MonetProgressUpdate(position, duration));
        }
    }
}
