/*
 * Supplies a bare controller that inflates the custom layout and otherwise does nothing: every
 * lifecycle, size, button, binding, progress and banner hook is empty, and the view getters return
 * null. The one method with behaviour is getContentDescription, which reads the play state from
 * the listener held by BaseSyriNiaController. An accessibility reader therefore still hears
 * whether playback is running, loading or paused.
 */
package com.kakao.tv.player.view.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.kakao.tv.player.R;
import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.listener.OnMuteIconCallback;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.view.controller.base.BaseSyriNiaController;
import com.kakao.tv.player.view.player.PlayerSettings;

@SuppressLint("ViewConstructor")
public class SyriNiaCustomController extends BaseSyriNiaController {

    public SyriNiaCustomController(@NonNull Context context, @NonNull SyriNiaEnums.ScreenMode screenMode,
                                   @NonNull OnSyriNiaPlayerControllerListener listener, @NonNull PlayerSettings playerSettings,
                                   @NonNull RequestQueue2 requestQueue) {
        super(context, screenMode, listener, playerSettings, requestQueue);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_player_controller_custom;
    }

    /**
     * Nothing is looked up from the layout, so no view fields exist for the other hooks to update.
     */
    @Override
    public void init(@NonNull Context context) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void normalize() {
    }

    @Override
    public void minimalize() {
    }

    @Override
    public void fullScreen() {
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
    public void setMuteIconVisibility(boolean isMuteIconEnable, boolean isMuted, OnMuteIconCallback callback) {
    }

    @Override
    public void updateBufferingPercent(int percent) {
    }

    @Override
    public int getUpdateBufferingPercent() {
        // No buffering value is kept, since updateBufferingPercent discards its input, so the
        // fixed -1 is returned.
        return -1;
    }

    @Override
    public View getBottomControllerView() {
        // Callers get null here and from getTopControllerView, as this controller exposes no
        // control bars.
        return null;
    }

    @Override
    public View getTopControllerView() {
        return null;
    }

    @Override
    @SuppressLint("GetContentDescriptionOverride")
    public String getContentDescription() {
        // Playing wins over loading: the start description is used when isPlaying is true, the
        // loading one only when not playing but loading, and the pause one otherwise.
        String text = listener.isPlaying() ? getResources().getString(R.string.content_description_start) :
                (listener.isLoading() ? getResources().getString(R.string.content_description_loading) : getResources().getString(R.string.content_description_pause));
        return text;
    }

    @Override
    public void updateProgress(int currentProgress, int maxProgress) {
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void setMidTextBanner(TextBanner textBanner) {
    }

    @Override
    public TextBanner getMidTextBanner() {
        return null;
    }

    @Override
    public boolean hasMidTextBanner() {
        // Always false because setMidTextBanner stores nothing, matching the null banner getters
        // below.
        return false;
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
    public void onMidTextBannerEvent(int currentPosition, int totalPosition) {
    }
}
