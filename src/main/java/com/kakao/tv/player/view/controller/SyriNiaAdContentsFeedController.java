/*
 * Drives the small controller overlay shown over a feed video ad: it inflates its own ad layout,
 * binds only a container, a mute icon and an interaction button, and forwards taps to an
 * OnAdInteractionListener or an OnMuteIconCallback. It reuses the feed controller's construction
 * and size-state handling. It overrides the playback hooks, progress, title and banner methods as
 * no-ops, so the parent's play, popup and mid text banner logic never runs against views this
 * layout does not bind. setOnAdInteractionListener must be called before the interaction button is
 * tapped, or the tap throws.
 */
package com.kakao.tv.player.view.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kakao.tv.player.R;
import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.listener.OnAdInteractionListener;
import com.kakao.tv.player.listener.OnMuteIconCallback;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.view.player.PlayerSettings;

/**
 * Feed 영상 광고 컨트롤러 클래스
 */

@SuppressLint("ViewConstructor")
public class SyriNiaAdContentsFeedController extends SyriNiaFeedController implements View.OnClickListener {
    public RelativeLayout layoutControllerContainer;
    public TextView textAdInteraction;
    public OnAdInteractionListener callback;
    public ImageView imageMute;

    public SyriNiaAdContentsFeedController(@NonNull Context context, @NonNull SyriNiaEnums.ScreenMode screenMode,
                                           @NonNull OnSyriNiaPlayerControllerListener listener, @NonNull PlayerSettings playerSettings,
                                           @NonNull RequestQueue2 requestQueue) {
        super(context, screenMode, listener, playerSettings, requestQueue);
    }

    /**
     * 광고쪽 xml resource 반환
     *
     * @return R.layout.layout_player_controller_ad_contents_feed
     */
    @Override
    public int getLayoutResource() {
        return R.layout.layout_player_controller_ad_contents_feed;
    }

    /**
     * Left empty because the inherited onStart works on imagePlay, imagePopup and layoutContainer,
     * which this class's init never assigns.
     */
    @Override
    public void onStart() {
        // Do nothing
    }

    /**
     * Left empty for the same reason as onStart: the parent version would touch views this
     * controller leaves unassigned.
     */
    @Override
    public void onPause() {
        // Do nothing
    }

    @Override
    public void normalize() {
        // The size states are 1 = minimal, 2 = normal and 3 = full screen, the same as in
        // SyriNiaFeedController.
        this.setControllerSizeState(2);
        // Shows the ad container again after minimalize hid it.
        layoutControllerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMuteIconVisibility(boolean isVolumeEnable, boolean isMuted, final OnMuteIconCallback callback) {
        this.isMuteIconEnable = isVolumeEnable;
        // The icon is selected while sound is on, so isMuted false gives a selected icon.
        imageMute.setSelected(!isMuted);
        imageMute.setVisibility(isVolumeEnable ? View.VISIBLE : View.GONE);
        imageMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is flipped first so the callback gets the new state, and a
                // selected icon reports true.
                v.setSelected(!v.isSelected());
                if (callback != null) {
                    callback.onMuteIconClick(v.isSelected());
                } else {
                    // A tap with no callback given fails here with NullPointerException rather
                    // than being ignored.
                    throw new NullPointerException("OnAdInteractionListener must be not null!!");
                }
            }
        });
    }

    @Override
    public void minimalize() {
        this.setControllerSizeState(1);
        // Hides the whole ad overlay, including the interaction button, in the minimal size.
        layoutControllerContainer.setVisibility(View.GONE);
    }

    @Override
    public void fullScreen() {
        this.setControllerSizeState(3);
        layoutControllerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void init(@NonNull Context context) {
        // Only these three views are bound; the feed controller's other view fields stay null in
        // this subclass, which is why its hooks are overridden.
        layoutControllerContainer = (RelativeLayout) findViewById(R.id.layout_controller_container);
        imageMute = (ImageView) findViewById(R.id.image_mute);
        textAdInteraction = (TextView) findViewById(R.id.text_interaction_btn);
        textAdInteraction.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Replaces the feed controller's click handling entirely, so only the interaction button
        // reacts here.
        if (view.getId() == R.id.text_interaction_btn) {
            if (callback != null) {
                callback.onAdInteractionClick();
            } else {
                throw new NullPointerException("OnAdInteractionListener must be not null!!");
            }
        }
    }

    @Override
    public void updateProgress(int currentProgress, int maxProgress) {
        // Do nothing
    }

    @Override
    public void updateBufferingPercent(int percent) {
        // Do nothing
    }

    @Override
    public void bindTitle(String title) {
        // Do nothing
    }

    @Override
    public void hideFullScreenButton() {
        // Do nothing
    }

    public void setOnAdInteractionListener(OnAdInteractionListener callback) {
        this.callback = callback;
    }

    public void addInteractionText(String title) {
        // A null or empty title clears the button text.
        textAdInteraction.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    /**
     * Discards the banner, so the inherited midTextBanner field stays null through this path and
     * hasMidTextBanner keeps returning false.
     */
    @Override
    public void setMidTextBanner(TextBanner textBanner) {
    }

    @Override
    public TextBanner getMidTextBanner() {
        return null;
    }
}
