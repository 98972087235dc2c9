/*
 * A FrameLayout that forwards window attach, detach and focus-change callbacks to an optional
 * listener set through setViewEventListener; with no listener set, only the framework behaviour
 * runs.
 */
package com.kakao.emoticon.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.emoticon.sdk.view.EmoticonSectionController;

public class EmoticonSectionView extends FrameLayout {
    public EmoticonSectionController.EmptyRetryListener viewEventListener;

    public EmoticonSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewEventListener != null) viewEventListener.onAttached();
    }

    @Override
    public void onDetachedFromWindow() {
        // The listener is told before the superclass detaches the view, mirroring attach, where it
        // is told after super has run.
        if (viewEventListener != null) viewEventListener.onDetached();
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (viewEventListener != null) viewEventListener.onWindowFocusChanged(hasWindowFocus);
    }

    public void setViewEventListener(EmoticonSectionController.EmptyRetryListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }
}
