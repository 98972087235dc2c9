/*
 * Inflates a guide overlay into this layout and reports a tap on its root to a listener so the
 * host can close it. Every constructor inflates the same layout, and ButterKnife.bind wires that
 * tap to onGuideHomeClick.
 */
package com.kakao.playball.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.kakao.playball.R;

public class GuideHomeLayout extends RelativeLayout {

    private OnGuideHomeLayoutListener listener;

    public interface OnGuideHomeLayoutListener {
        void onClose();
    }

    public GuideHomeLayout(Context context) {
        super(context);
        initView();
    }

    public GuideHomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GuideHomeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With attachToRoot set to true, inflate adds the layout under this view and returns this
        // view, so binding searches among its children.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_home, this, true));
    }

    @OnClick(R.id.layout_guide_home)
    public void onGuideHomeClick() {
        // A tap before setOnGuideHomeLayoutListener has been called throws a NullPointerException
        // from the Guava check instead of being ignored.
        Preconditions.checkNotNull(listener);
        listener.onClose();
    }

    public void setOnGuideHomeLayoutListener(@NonNull OnGuideHomeLayoutListener listener) {
        this.listener = listener;
    }

}
