/*
 * Shows an error panel with an icon, a message, a certification label and a close button, and
 * adapts it to normal, full and mini screen modes. The certification label works as a two-state
 * toggle. setViewCertificationView resets the label to the go-for-certification text and
 * isCertificated to false, and confirmCertification switches them to the complete text and true.
 * onClick routes a tap on the label to onOpenLink or onCertificationCompleteCheck according to
 * that flag. code is only stored and returned, and the view's own logic never reads it.
 */
package com.kakao.tv.player.view.error;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.kakao.tv.player.R;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.view.player.PlayerSettings;

@SuppressLint("ViewConstructor")
public class SyriNiaErrorViewAdditionalInfo extends BaseErrorView implements View.OnClickListener {
    public Group groupErrorInfo;
    public ImageView imageClose;
    public ImageView imageErrorIcon;
    public TextView textErrorMessage;
    public TextView textCertification;
    public ImageView imageErrorIconMini;

    /**
     * Decides which listener method a certification tap calls; it changes only through
     * confirmCertification and setViewCertificationView.
     */
    public boolean isCertificated = false;
    public String code;

    public SyriNiaErrorViewAdditionalInfo(Context context,
                                          @NonNull PlayerSettings playerSettings,
                                          SyriNiaEnums.ScreenMode screenMode,
                                          boolean isFullscreenToLandscape,
                                          String code,
                                          boolean enableMinimalize) {
        super(context, playerSettings, screenMode, isFullscreenToLandscape, enableMinimalize);

        this.code = code;
    }

    public void confirmCertification() {
        this.textCertification.setText(R.string.syrinia_certification_complete);
        this.isCertificated = true;
    }

    @Override
    public void fullScreen() {
        screenMode = SyriNiaEnums.ScreenMode.FULL;

        imageClose.setVisibility(VISIBLE);
        groupErrorInfo.setVisibility(VISIBLE);
        imageErrorIconMini.setVisibility(GONE);
    }

    public String getCode() {
        return code;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.syrinia_player_error_layout_adult, this, true);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ktv_c_FF2A2A2A));

        // Background taps use a separate listener, which ignores the tap when no listener is set
        // or the mode is not MINI, instead of going through onClick, which throws.
        findViewById(R.id.layout_error_main).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && screenMode.equals(SyriNiaEnums.ScreenMode.MINI)) {
                    listener.onClickMiniMode();
                }
            }
        });
        imageClose = (ImageView) findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);
        if (hideCloseButton) {
            imageClose.setVisibility(GONE);
        }
        groupErrorInfo = (Group) findViewById(R.id.group_error_info);
        imageErrorIcon = (ImageView) findViewById(R.id.image_error_icon);
        imageErrorIconMini = (ImageView) findViewById(R.id.image_error_icon_mini);
        imageErrorIconMini.setVisibility(GONE);

        textErrorMessage = (TextView) findViewById(R.id.text_error_message);
        textCertification = (TextView) findViewById(R.id.text_certification);
        textCertification.setOnClickListener(this);
    }

    @Override
    public void minimalize() {
        screenMode = SyriNiaEnums.ScreenMode.MINI;

        imageClose.setVisibility(GONE);
        // Hiding the Group hides all its referenced views together, leaving only the mini icon
        // visible.
        groupErrorInfo.setVisibility(GONE);
        imageErrorIconMini.setVisibility(VISIBLE);
    }

    @Override
    public void normalize() {
        screenMode = SyriNiaEnums.ScreenMode.NORMAL;

        imageClose.setVisibility(hideCloseButton ? GONE : VISIBLE);
        groupErrorInfo.setVisibility(VISIBLE);
        imageErrorIconMini.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Checked before the id, so a tap on the close button or the certification label throws
        // NullPointerException when no listener is set.
        if (listener == null) {
            throw new NullPointerException("OnSyriNiaErrorViewListener must be not null!!");
        }

        if (id == R.id.image_close) {
            listener.onCloseButtonClick();
        } else if (id == R.id.text_certification) {
            // For example, after setViewCertificationView(true) a tap calls onOpenLink, and after
            // confirmCertification the next tap calls onCertificationCompleteCheck.
            if (isCertificated) {
                listener.onCertificationCompleteCheck();
            } else {
                listener.onOpenLink();
            }
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImageIcon(@DrawableRes int resId) {
        imageErrorIcon.setImageResource(resId);
    }

    @Override
    public void setMessage(@NonNull String message) {
        textErrorMessage.setText(message);
    }

    public void setViewCertificationView(boolean visible) {
        textCertification.setVisibility(visible ? VISIBLE : GONE);
        // Whatever the visibility argument, each call resets the label text and the flag, so
        // calling it after confirmCertification undoes the completed state.
        textCertification.setText(R.string.syrinia_go_for_certification);
        isCertificated = false;
    }
}
