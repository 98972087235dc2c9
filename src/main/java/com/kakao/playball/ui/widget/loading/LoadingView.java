package com.kakao.playball.ui.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

/**
 * A layer that covers its area with a spinning progress indicator while content loads.
 * showLoading/hideLoading show and hide the whole layer; startLoading/stopLoading only run or stop
 * the spinner inside a layer that stays as it is.
 */
public class LoadingView extends FrameLayout {

    private final ProgressBar progressBar;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showLoading() {
        startLoading();
        setVisibility(VISIBLE);
    }

    public void hideLoading() {
        setVisibility(GONE);
        stopLoading();
    }

    public boolean isShowLoading() {
        return getVisibility() == VISIBLE;
    }

    public void startLoading() {
        progressBar.setVisibility(VISIBLE);
    }

    public void stopLoading() {
        progressBar.setVisibility(GONE);
    }
}
