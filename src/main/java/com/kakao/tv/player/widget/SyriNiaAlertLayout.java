/*
 * Shows a message overlay with a close icon and optional OK and cancel buttons, and forwards their
 * clicks to an OnSyriNiaAlertListener. The constructor runs initView after the super constructor,
 * and initView looks up a view from the layout that init inflates, so the layout must be inflated
 * by then. The overlay consumes all touches. Screen-mode callbacks switch between the full panel
 * and a mini icon. Outside MINI mode, the close icon follows the stored isHiddenClose flag.
 */
package com.kakao.tv.player.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.tv.player.R;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.listener.OnScreenSizeListener;
import com.kakao.tv.player.utils.AccessibilityUtils;
import com.kakao.tv.player.view.player.PlayerSettings;
import com.kakao.tv.player.widget.screensize.ScreenSizeLayout;

@SuppressLint("ViewConstructor")
public class SyriNiaAlertLayout extends ScreenSizeLayout
        implements View.OnClickListener, OnScreenSizeListener {
    public OnSyriNiaAlertListener listener;

    public LinearLayout layoutAlertInfo;
    public ImageView imageMini;
    public ImageView imageClose;

    /**
     * Remembered so that later switches to full or normal mode keep the close icon hidden.
     */
    public boolean isHiddenClose = false;

    public SyriNiaAlertLayout(Context context, @NonNull PlayerSettings playerSettings, SyriNiaEnums.ScreenMode currentScreenMode, @NonNull boolean isLive, @Nullable String message) {
        super(context, playerSettings, currentScreenMode, isLive);
        initView(message);
    }

    private void initView(@Nullable String msg) {
        TextView textViewMessage = (TextView) findViewById(R.id.text_message);
        // A null or empty message is shown as blank text.
        textViewMessage.setText(TextUtils.isEmpty(msg) ? "" : msg);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_syrinia_alert, this, true);

        layoutAlertInfo = findViewById(R.id.layout_alert_info);
        imageMini = findViewById(R.id.image_mini_alert);
        // The mini icon starts hidden, so the full panel shows by default.
        imageMini.setVisibility(GONE);

        imageClose = findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 상단 컨트롤러 밑으로 터치가 드는 것을 방지한다.
                return true;
            }
        });
    }

    @Override
    public void fullScreen() {
        imageMini.setVisibility(GONE);
        // Shares the close-icon rule with normalize: it is visible unless hidden by
        // setHiddenClose.
        imageClose.setVisibility(isHiddenClose ? GONE : VISIBLE);
        layoutAlertInfo.setVisibility(VISIBLE);
    }

    @Override
    public void minimalize() {
        imageMini.setVisibility(VISIBLE);
        imageClose.setVisibility(GONE);
        layoutAlertInfo.setVisibility(GONE);
    }

    @Override
    public void normalize() {
        imageMini.setVisibility(GONE);
        imageClose.setVisibility(isHiddenClose ? GONE : VISIBLE);
        layoutAlertInfo.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Clicks fail with NullPointerException until setOnSyriNiaAlertListener is called.
        if (listener == null)
            throw new NullPointerException("OnSyriNiaLiveHDSelectLayoutListener must be not null!!");

        // Only the close icon is wired in init. The OK and cancel buttons dispatch here only after
        // setOkButton or setCancelButton has attached this listener.
        int id = v.getId();

        if (id == R.id.text_alert_cancel) {
            listener.onClickCancel();

        } else if (id == R.id.text_alert_ok) {
            listener.onClickOk();

        } else if (id == R.id.image_close) {
            listener.onClickClose();
        }
    }

    /**
     * Calling this also makes the cancel button visible. A null or empty title falls back to the
     * default string resource. The accessibility description is built from the text finally shown.
     */
    public void setCancelButton(String title) {
        TextView textViewCancel = (TextView) findViewById(R.id.text_alert_cancel);
        textViewCancel.setOnClickListener(this);
        textViewCancel.setText(TextUtils.isEmpty(title) ? getContext().getString(R.string.syrinia_alert_btn_cancel) : title);
        textViewCancel.setContentDescription(AccessibilityUtils.getAccessibilityButtonDescription(getContext(), textViewCancel.getText().toString()));
        textViewCancel.setVisibility(VISIBLE);
    }

    public void setHiddenClose(boolean hidden) {
        isHiddenClose = hidden;
        // In MINI mode the close icon stays GONE; the stored flag takes effect on the next
        // fullScreen or normalize.
        if (screenMode != SyriNiaEnums.ScreenMode.MINI)
            imageClose.setVisibility(isHiddenClose ? GONE : VISIBLE);
    }

    /**
     * Works like setCancelButton, but for OK with its own default string.
     */
    public void setOkButton(String title) {
        TextView textViewOk = (TextView) findViewById(R.id.text_alert_ok);
        textViewOk.setOnClickListener(this);
        textViewOk.setText(TextUtils.isEmpty(title) ? getContext().getString(R.string.syrinia_alert_btn_ok) : title);
        textViewOk.setContentDescription(AccessibilityUtils.getAccessibilityButtonDescription(getContext(), textViewOk.getText().toString()));
        textViewOk.setVisibility(VISIBLE);
    }

    public void setOnSyriNiaAlertListener(OnSyriNiaAlertListener listener) {
        this.listener = listener;
    }

    /**
     * Each method maps to one clickable view ID handled in onClick.
     */
    public interface OnSyriNiaAlertListener {
        void onClickCancel();

        void onClickClose();

        void onClickOk();
    }
}
