package com.kakao.tv.player.view.error;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.view.player.PlayerSettings;
import com.kakao.tv.player.widget.screensize.ScreenSizeLayout;

/**
 * Base for the player's error overlays. Subclasses report taps through listener, which stays null
 * until setOnSyriNiaErrorViewListener is called, so each subclass must decide what a tap does
 * without one.
 */
public abstract class BaseErrorView extends ScreenSizeLayout {

    public OnSyriNiaErrorViewListener listener;

    public BaseErrorView(Context context,
                         @NonNull PlayerSettings playerSettings,
                         SyriNiaEnums.ScreenMode screenMode,
                         boolean isFullscreenToLandscape,
                         boolean enableMinimalize) {
        super(context, playerSettings, screenMode, isFullscreenToLandscape, enableMinimalize);
    }

    public abstract void setMessage(@NonNull String message);

    public void setOnSyriNiaErrorViewListener(OnSyriNiaErrorViewListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback is fired only by the shown subclasses' click handlers, and only for the
     * buttons that subclass wires up.
     */
    public interface OnSyriNiaErrorViewListener {
        void onCloseButtonClick();
        void onErrorRetry();
        void onCertificationCompleteCheck();
        void onOpenKakaoAuthLogin();
        void onOpenLink();
        void onClickMiniMode();
    }
}
