/*
 * Wraps an ad being played in the player, handing progress, the full-screen button, the play
 * button and size changes to a MonetAdControllerLayout that init finds. This class handles only
 * the close and popup buttons in the top container, which it returns as its top view, and it has
 * no bottom view. A full-screen press inside the layout reaches listener.onClickFullscreen through
 * a callback. Start and pause both show the controls with hideLater set, and the title, toast,
 * mute, channel and banner hooks are empty.
 */
package com.kakao.tv.player.view.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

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

@SuppressLint("ViewConstructor")
public class SyriNiaMonetAdController extends BaseSyriNiaController implements View.OnClickListener {

    /**
     * Null until init runs. updateCurrentAdPosition checks for that, but the mode and show/hide
     * methods dereference it directly.
     */
    public MonetAdControllerLayout monetAdControllerLayout;
    public ImageView imageClose;
    public View containerTopButtons;
    public ImageView imagePopup;

    public SyriNiaMonetAdController(@NonNull Context context,
                                 @NonNull SyriNiaEnums.ScreenMode screenMode,
                                 @NonNull OnSyriNiaPlayerControllerListener listener,
                                 @NonNull PlayerSettings playerSettings,
                                 @NonNull RequestQueue2 requestQueue) {
        super(context, screenMode, listener, playerSettings, requestQueue);
    }

    @Override
    @SuppressLint("GetContentDescriptionOverride")
    public String getContentDescription() {
        // Accessibility reads the description from the ad layout, not from this view.
        return monetAdControllerLayout.getContentDescription();
    }

    @Override
    public void init(@NonNull Context context) {
        monetAdControllerLayout = (MonetAdControllerLayout) findViewById(R.id.layout_monet_ad_controller);
        monetAdControllerLayout.setCallback(new MonetAdControllerLayout.OnMonetAdControllerCallback() {
            @Override
            public void onFullButtonClick(boolean isFullScreen) {
                listener.onClickFullscreen(isFullScreen);
            }
        });

        containerTopButtons = findViewById(R.id.container_top_buttons);

        imageClose = (ImageView) findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);
        // Both the inherited hideCloseButton flag and isPopupButtonVisibleState decide the initial
        // visibility of the top buttons.
        if (hideCloseButton) imageClose.setVisibility(View.INVISIBLE);

        imagePopup = (ImageView) findViewById(R.id.view_player_popup);
        imagePopup.setVisibility(isPopupButtonVisibleState() ? View.VISIBLE : View.GONE);
        imagePopup.setOnClickListener(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_player_controller_monet_ad;
    }

    @Override
    public View getTopControllerView() {
        return containerTopButtons;
    }

    /**
     * Returning null means there is no bottom bar for the base class to show or hide.
     */
    @Override
    public View getBottomControllerView() {
        return null;
    }

    /**
     * Ads have no mid text banner, progress or buffering hooks here: the getters return null, -1
     * or false.
     */
    @Override
    public TextBanner getMidTextBanner() {
        return null;
    }

    @Override
    public void setMidTextBanner(TextBanner textBanner) {

    }

    @Override
    public View getMidTextBannerView() {
        return null;
    }

    @Override
    public View getMidTextBannerContentView() {
        return null;
    }

    @Override
    public View getMidTextBannerInfoView() {
        return null;
    }

    @Override
    public void onMidTextBannerEvent(int event, int position) {

    }

    @Override
    public void updateProgress(int position, int duration) {
    }

    @Override
    public void updateBufferingPercent(int percent) {
    }

    @Override
    public int getUpdateBufferingPercent() {
        return -1;
    }

    /**
     * Ad progress reaches the layout through this method, since updateProgress is empty. Both
     * values are wrapped in one MonetProgressUpdate, and the call does nothing before init.
     */
    public void updateCurrentAdPosition(final int currentPosition, final int totalDuration) {
        if (monetAdControllerLayout != null) {
            monetAdControllerLayout.updateProgress(new MonetProgressUpdate(currentPosition, totalDuration));
        }
    }

    @Override
    public boolean hasMidTextBanner() {
        return false;
    }

    @Override
    public void fullScreen() {
        monetAdControllerLayout.fullscreen();
        imageClose.setVisibility(hideCloseButton ? View.INVISIBLE : View.VISIBLE);
        imagePopup.setVisibility(isPopupButtonVisibleState() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void normalize() {
        monetAdControllerLayout.normalize();
        imageClose.setVisibility(hideCloseButton ? View.INVISIBLE : View.VISIBLE);
        imagePopup.setVisibility(isPopupButtonVisibleState() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void minimalize() {
        monetAdControllerLayout.minimalize();
        imageClose.setVisibility(View.GONE);
        imagePopup.setVisibility(View.GONE);
    }

    @Override
    public void bindTitle(String title) {
    }

    @Override
    public void hideCloseButton() {
        imageClose.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCloseButton() {
        imageClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFullScreenButton() {

    }

    @Override
    public void showFullScreenButton() {

    }

    @Override
    public void showControllerView(boolean hideLater) {
        super.showControllerView(hideLater);

        monetAdControllerLayout.showAdPlayButton(hideLater);
    }

    @Override
    public void hideControllerView() {
        super.hideControllerView();

        monetAdControllerLayout.hideAdPlayButton();
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void onStart() {
        showControllerView(true);
    }

    @Override
    public void onPause() {
        showControllerView(true);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.image_close) {
            if (listener == null) throw new NullPointerException("OnSyriNiaPlayerControllerListener must be not null!!");
            listener.onClickClose();

        } else if (id == R.id.view_player_popup) {
            if (listener == null) throw new NullPointerException("OnSyriNiaPlayerControllerListener must be not null!!");
            listener.onClickPopupPlayer();

        }
    }

    public void showAdPlayButton() {
        monetAdControllerLayout.showAdPlayButton();
    }

    public MonetAdControllerLayout getMonetAdControllerLayout() {
        return monetAdControllerLayout;
    }

    @Override
    public void setMuteIconVisibility(boolean isEnable, boolean isMute, final OnMuteIconCallback callback) {
    }

    @Override
    public void bindChannelInfo(@NonNull Channel channel) {
    }
}
