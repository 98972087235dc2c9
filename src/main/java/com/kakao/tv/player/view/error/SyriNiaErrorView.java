/*
 * Shows an error panel with a message and at most one action label, retry or link, and adapts it
 * to three screen modes. init binds the views, and the constructor then picks the visible action
 * label from errorViewStatus. fullScreen, normalize and minimalize swap between the full panel and
 * a single mini icon and record screenMode. Close, retry and link taps go to the listener, which
 * must be set first; background and mini-icon taps reach it only in mini mode.
 */
package com.kakao.tv.player.view.error;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.kakao.tv.player.R;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.utils.AndroidUtils;
import com.kakao.tv.player.view.player.PlayerSettings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressLint("ViewConstructor")
public class SyriNiaErrorView extends BaseErrorView implements View.OnClickListener {
    /**
     * Status codes for the constructor's errorViewStatus; ERROR_NONE and ERROR_ONLY_MSG both hide
     * the retry and link labels, so they produce the same panel.
     */
    public static final int ERROR_NONE = 1;
    public static final int ERROR_RETRY = 2;
    public static final int ERROR_ONLY_MSG = 3;
    public static final int ERROR_LINK = 4;

    @IntDef({ERROR_NONE, ERROR_RETRY, ERROR_ONLY_MSG, ERROR_LINK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorViewStatus{}

    public ImageView imageClose;
    public LinearLayout layoutError;
    public ImageView imageMiniIcon;
    public TextView textErrorMessage;
    public TextView textRetry;
    public TextView textLink;

    public SyriNiaErrorView(Context context,
                            @NonNull PlayerSettings playerSettings,
                            SyriNiaEnums.ScreenMode screenMode,
                            @NonNull boolean isFullscreenToLandscape,
                            int errorViewStatus,
                            String link,
                            boolean enableMinimalize) {

        super(context, playerSettings, screenMode, isFullscreenToLandscape, enableMinimalize);
        // showErrorStatus dereferences textRetry and textLink, so init must already have assigned
        // them by the time the super constructor returns.
        showErrorStatus(errorViewStatus, link);
        showScreenMode();
    }

    private void showErrorStatus(int errorViewStatus, String link) {
        switch (errorViewStatus) {
            case ERROR_NONE:
                textRetry.setVisibility(GONE);
                textLink.setVisibility(GONE);
                break;

            case ERROR_RETRY:
                textRetry.setVisibility(VISIBLE);
                textLink.setVisibility(GONE);
                break;

            case ERROR_ONLY_MSG:
                textRetry.setVisibility(GONE);
                textLink.setVisibility(GONE);
                break;

            // A null or empty link keeps the label text from the layout, and that visible label
            // later decides in onClick whether a tap opens login or a generic link.
            case ERROR_LINK:
                textRetry.setVisibility(GONE);
                if (!TextUtils.isEmpty(link)) {
                    textLink.setText(link);
                }
                textLink.setVisibility(VISIBLE);
                break;

            // Any other value changes nothing, leaving textLink hidden as init set it and
            // textRetry as the layout defines it.
            default:
                break;

        }
    }

    @Override
    public void fullScreen() {
        screenMode = SyriNiaEnums.ScreenMode.FULL;

        // show player controls
        imageMiniIcon.setVisibility(GONE);
        layoutError.setVisibility(VISIBLE);
        imageClose.setVisibility(VISIBLE);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.syrinia_player_error_layout, this, true);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ktv_c_FF2A2A2A));

        findViewById(R.id.layout_error_main).setOnClickListener(this);
        imageClose = (ImageView)findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);
        // The close button starts hidden when hideCloseButton is set; normalize applies the same
        // rule again each time the mode returns to normal.
        if (hideCloseButton) {
            imageClose.setVisibility(GONE);
        }

        textErrorMessage = (TextView)findViewById(R.id.text_error_message);
        textRetry = (TextView)findViewById(R.id.text_retry);
        textRetry.setOnClickListener(this);
        layoutError = (LinearLayout)findViewById(R.id.layout_error);

        imageMiniIcon = (ImageView) findViewById(R.id.btn_mini_error_retry);
        imageMiniIcon.setOnClickListener(this);
        // The mini icon and the link start hidden; minimalize and showErrorStatus are the places
        // that reveal them.
        imageMiniIcon.setVisibility(GONE);

        textLink = (TextView)findViewById(R.id.text_link);
        textLink.setOnClickListener(this);
        textLink.setVisibility(GONE);
    }

    @Override
    public void minimalize() {
        screenMode = SyriNiaEnums.ScreenMode.MINI;

        // Mini mode hides the message panel and close button and leaves only the mini icon, so
        // taps on it or on the background are what reach onClickMiniMode.
        layoutError.setVisibility(GONE);
        imageClose.setVisibility(GONE);
        imageMiniIcon.setVisibility(VISIBLE);
    }

    @Override
    public void normalize() {
        screenMode = SyriNiaEnums.ScreenMode.NORMAL;

        imageMiniIcon.setVisibility(GONE);
        layoutError.setVisibility(VISIBLE);
        imageClose.setVisibility(hideCloseButton ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_close) {
            // Close, retry and link taps require a listener and fail fast with
            // NullPointerException without one, unlike background and mini-icon taps below, which
            // are ignored.
            if (listener == null) {
                throw new NullPointerException("OnSyriNiaErrorViewListener must be not null!!");
            }
            listener.onCloseButtonClick();
        } else if (id == R.id.text_retry) {
            if (listener == null) {
                throw new NullPointerException("OnSyriNiaErrorViewListener must be not null!!");
            }
            listener.onErrorRetry();
        } else if (id == R.id.text_link) {
            if (listener == null) {
                throw new NullPointerException("OnSyriNiaErrorViewListener must be not null!!");
            }
            // Routing depends on the button's visible label. Link text equal to the syrinia_login
            // string opens login; any other text opens the generic link.
            if (TextUtils.equals(textLink.getText(), AndroidUtils.getString(getContext(), R.string.syrinia_login))) {
                listener.onOpenKakaoAuthLogin();
            } else {
                listener.onOpenLink();
            }
        } else if (id == R.id.layout_error_main || id == R.id.btn_mini_error_retry) {
            // For example, a background tap while screenMode is NORMAL or FULL, or while no
            // listener is set, does nothing.
            if (listener != null && screenMode.equals(SyriNiaEnums.ScreenMode.MINI)) {
                listener.onClickMiniMode();
            }
        }
    }

    @Override
    public void setMessage(@NonNull String message) {
        textErrorMessage.setText(message);
        // The message also becomes the mini icon's content description, so accessibility services
        // can still read it while layoutError is hidden in mini mode.
        imageMiniIcon.setContentDescription(message);
    }
}
