/*
 * A FrameLayout that forwards its layout passes and width changes to an
 * EmoticonSectionViewController.ViewEventListener. Each event is posted as a Handler message
 * delayed by 10 ms, so the listener runs after the current pass has finished. Nothing is forwarded
 * until setViewEventListener creates the handler. A width change calls the listener's
 * onSizeChanged and then its onLayout.
 */
package com.kakao.emoticon.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.emoticon.controller.EmoticonSectionViewController;

public class ContentFrameView extends FrameLayout {
    public static final int MSG_VIEW_SIZE_CHANGED = 0xc9;
    public static final int MSG_ONLAYOUT = 0xca;

    public ContentFrameView(@NonNull Context context) {
        super(context);
    }

    public ContentFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentFrameView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Built with Handler's no-argument constructor, so messages run on the looper of the thread
     * that calls setViewEventListener.
     */
    private static class SectionViewHandler extends Handler {
        public final EmoticonSectionViewController.ViewEventListener viewEventListener;

        public SectionViewHandler(EmoticonSectionViewController.ViewEventListener listener) {
            this.viewEventListener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_VIEW_SIZE_CHANGED:
                    if (viewEventListener != null) {
                        viewEventListener.onSizeChanged();
                    }
                    // fall through
                case MSG_ONLAYOUT:
                    if (viewEventListener != null) {
                        viewEventListener.onLayout();
                    }
                    break;
            }
        }
    }

    public Handler sectionViewHandler;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (sectionViewHandler != null) {
            // Every layout pass posts another message, and earlier pending MSG_ONLAYOUT messages
            // are not removed.
            sectionViewHandler.sendEmptyMessageDelayed(MSG_ONLAYOUT, 10L);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only width changes are forwarded; a change in height alone is ignored.
        if (w != oldw) {
            if (sectionViewHandler != null) {
                // Clearing the pending message first merges rapid width changes into one callback,
                // sent 10 ms after the last change.
                sectionViewHandler.removeMessages(MSG_VIEW_SIZE_CHANGED);
                sectionViewHandler.sendEmptyMessageDelayed(MSG_VIEW_SIZE_CHANGED, 10L);
            }
        }
    }

    public void setViewEventListener(EmoticonSectionViewController.ViewEventListener listener) {
        // Only the first listener is kept; later calls do nothing.
        if (sectionViewHandler == null) {
            sectionViewHandler = new SectionViewHandler(listener);
        }
    }
}
