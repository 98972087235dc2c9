/*
 * Shows an intro overlay that tells its listener to start the video 3 seconds after being attached
 * to a window, unless it is detached first. Screen-mode callbacks swap between the full info panel
 * and a small icon.
 */
package com.kakao.tv.player.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.kakao.tv.player.R;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.view.player.PlayerSettings;
import com.kakao.tv.player.widget.screensize.ScreenSizeLayout;

@SuppressLint("ViewConstructor")
public class SyriNiaAdultIntroLayout extends ScreenSizeLayout {
    /**
     * Delay in milliseconds, as passed to postDelayed.
     */
    public static final int TIMER_LIMIT = 3000;

    public OnSyriNiaAdultIntroLayoutListener listener;

    public LinearLayout layoutInfoNormal;
    public ImageView imageMini;

    public SyriNiaAdultIntroLayout(@NonNull Context context, @NonNull PlayerSettings playerSettings, SyriNiaEnums.ScreenMode currentScreenMode,
                                   @NonNull boolean isLive, @NonNull OnSyriNiaAdultIntroLayoutListener listener) {
        super(context, playerSettings, currentScreenMode, isLive);
        this.listener = listener;
    }

    @Override
    public void fullScreen() {
        layoutInfoNormal.setVisibility(VISIBLE);
        imageMini.setVisibility(GONE);
    }

    @Override
    public void init() {
        // The two view fields are assigned only here, and the mode methods dereference them, so
        // they rely on init having run first.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_adult_intro, this, true);

        layoutInfoNormal = findViewById(R.id.layout_adult_intro_normal);
        imageMini = findViewById(R.id.image_error_icon_mini);

        imageMini.setVisibility(GONE);
    }

    @Override
    public void minimalize() {
        layoutInfoNormal.setVisibility(GONE);
        imageMini.setVisibility(VISIBLE);
    }

    @Override
    public void normalize() {
        layoutInfoNormal.setVisibility(VISIBLE);
        imageMini.setVisibility(GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The countdown restarts on every attach.
        postDelayed(destroyRunnable, TIMER_LIMIT);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancelling here keeps startVideo from firing after the overlay has left the window.
        removeCallbacks(destroyRunnable);
    }

    public Runnable destroyRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears any other pending post of this same runnable, so startVideo runs at most once
            // per scheduled batch.
            removeCallbacks(this);

            if (listener != null) {
                listener.startVideo();
            }
        }
    };

    /**
     * Receives the signal that the intro wait is over.
     */
    public interface OnSyriNiaAdultIntroLayoutListener {
        void startVideo();
    }
}
