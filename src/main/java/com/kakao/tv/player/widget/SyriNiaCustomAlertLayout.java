/*
 * Shows a dialog-style overlay with a title, a message, OK and cancel buttons, and a close icon,
 * and reports each button press to a listener. Content is filled in later through setViewModel.
 * Its null checks allow it to be called before init has found the views, which then leaves them
 * untouched. Screen-mode callbacks toggle between the full panel and a mini icon. In full and
 * normal modes, the close icon follows playerSettings.isHideCloseButton.
 */
package com.kakao.tv.player.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kakao.tv.player.R;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.view.player.PlayerSettings;
import com.kakao.tv.player.widget.screensize.ScreenSizeLayout;

public class SyriNiaCustomAlertLayout extends ScreenSizeLayout
        implements View.OnClickListener {

    /**
     * Required by onClick; each button press throws NullPointerException while this is null.
     */
    public OnSyriNiaCustomAlertLayoutListener listener;

    public LinearLayout layoutAlertNormal;
    public ImageView imageMiniAlert;
    public TextView textViewCancel;
    public TextView textViewOk;
    public TextView textViewTitle;
    public TextView textViewMessage;
    public ImageView imageClose;

    public SyriNiaCustomAlertLayout(@NonNull Context context, @NonNull PlayerSettings playerSettings, @NonNull SyriNiaEnums.ScreenMode currentScreenMode, boolean isLive, @NonNull OnSyriNiaCustomAlertLayoutListener listener) {
        super(context, playerSettings, currentScreenMode, isLive);
        this.listener = listener;
    }

    @Override
    public void fullScreen() {
        textViewTitle.setVisibility(VISIBLE);
        layoutAlertNormal.setVisibility(VISIBLE);
        imageMiniAlert.setVisibility(GONE);
        // The close icon is shown unless the player settings hide it.
        imageClose.setVisibility(playerSettings.isHideCloseButton() ? GONE : VISIBLE);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_alert, this, true);

        layoutAlertNormal = findViewById(R.id.layout_alert_normal);
        layoutAlertNormal.setVisibility(VISIBLE);

        imageMiniAlert = findViewById(R.id.image_mini_alert);
        imageMiniAlert.setVisibility(GONE);

        textViewCancel = findViewById(R.id.text_alert_cancel);
        textViewCancel.setOnClickListener(this);

        textViewOk = findViewById(R.id.text_alert_ok);
        textViewOk.setOnClickListener(this);

        textViewTitle = findViewById(R.id.text_alert_title);
        textViewMessage = findViewById(R.id.text_alert_message);

        imageClose = findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);

        // Applies the setting once at inflate time; later mode changes re-apply it.
        if (playerSettings.isHideCloseButton()) {
            imageClose.setVisibility(GONE);
        }
    }

    @Override
    public void minimalize() {
        textViewTitle.setVisibility(GONE);
        layoutAlertNormal.setVisibility(GONE);
        imageMiniAlert.setVisibility(VISIBLE);
        // Mini mode always hides the close icon, whatever the setting.
        imageClose.setVisibility(GONE);
    }

    @Override
    public void normalize() {
        textViewTitle.setVisibility(VISIBLE);
        layoutAlertNormal.setVisibility(VISIBLE);
        imageMiniAlert.setVisibility(GONE);
        imageClose.setVisibility(playerSettings.isHideCloseButton() ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other ID are ignored.
        int id = v.getId();
        if (id == R.id.text_alert_cancel) {
            if (listener != null) {
                listener.onClickCancelBtn();
            } else
                throw new NullPointerException("OnSyriNiaCustomAlertLayoutListener must be not null!!");

        } else if (id == R.id.text_alert_ok) {
            if (listener != null) {
                listener.onClickOkBtn();
            } else
                throw new NullPointerException("OnSyriNiaCustomAlertLayoutListener must be not null!!");

        } else if (id == R.id.image_close) {
            if (listener != null) {
                listener.onClickCloseBtn();
            } else
                throw new NullPointerException("OnSyriNiaCustomAlertLayoutListener must be not null!!");
        }
    }

    public void setOnSyriNiaCustomAlertLayoutListener(@NonNull OnSyriNiaCustomAlertLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty title leaves the title's current text and visibility. The message is set
     * even when null. A null or empty okBtn keeps the layout's OK text. A non-empty cancelBtn
     * shows the cancel button and hides the close icon. For example, (null, "msg", "OK", null)
     * gives a one-button alert whose close icon still follows the setting.
     */
    public void setViewModel(String title, String message, String okBtn, String cancelBtn) {

        if (title != null && !title.isEmpty() && textViewTitle != null) {
            textViewTitle.setVisibility(VISIBLE);
            textViewTitle.setText(title);
            textViewTitle.setContentDescription(title);

        }

        if (textViewMessage != null) {
            textViewMessage.setText(message);
            textViewMessage.setContentDescription(message);
        }

        if (okBtn != null && !okBtn.isEmpty() && textViewOk != null) {
            textViewOk.setText(okBtn);
            textViewOk.setContentDescription(okBtn);
        }

        // ok만 있는 '버튼확인'과 'ok와 취소'가 있는 예외처리
        if (cancelBtn != null && !cancelBtn.isEmpty()) {
            if (textViewCancel != null) {
                textViewCancel.setVisibility(VISIBLE);
                textViewCancel.setText(cancelBtn);
                textViewCancel.setContentDescription(cancelBtn);
            }

            if (imageClose != null) {
                imageClose.setVisibility(GONE);
            }
        }
    }

    /**
     * Receives the three button presses routed by onClick.
     */
    public interface OnSyriNiaCustomAlertLayoutListener {
        void onClickCancelBtn();

        void onClickOkBtn();

        void onClickCloseBtn();
    }
}
