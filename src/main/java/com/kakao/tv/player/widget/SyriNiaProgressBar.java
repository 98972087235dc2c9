/*
 * Image view that shows a tinted loading spinner drawable and starts or cancels its animation as
 * visibility changes. Under an AT_MOST measure spec it shrinks to minSize. The constructor creates
 * the spinner and starts it if the view begins visible. setVisibility starts or cancels the
 * spinner only on an actual change, and detaching cancels its animator.
 */
package com.kakao.tv.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.content.ContextCompat;

import com.kakao.playball.R;

import app.player.ui.LoadingSpinnerDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class SyriNiaProgressBar extends AppCompatImageView {
    public int minSize;
    public LoadingSpinnerDrawable progressDrawable;

    public SyriNiaProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        getResources().getDimensionPixelSize(R.dimen.syrinia_progress_max_width_height);
        // Pixel size read from a dimension resource; measureSize uses it as the size whenever an
        // AT_MOST limit is larger.
        this.minSize = getResources().getDimensionPixelSize(R.dimen.syrinia_progress_min_width_height);
        LoadingSpinnerDrawable loadingSpinnerDrawable = new LoadingSpinnerDrawable(getContext());
        loadingSpinnerDrawable.getPaint().setColor(ContextCompat.getColor(getContext(), R.color.ktv_c_B2FFFFFF));
        this.progressDrawable = loadingSpinnerDrawable;
        setImageDrawable(loadingSpinnerDrawable);
        // A view created visible starts spinning at once; otherwise the first change to VISIBLE
        // starts it.
        if (getVisibility() == View.VISIBLE) {
            LoadingSpinnerDrawable loadingSpinnerDrawable2 = this.progressDrawable;
            if (loadingSpinnerDrawable2 != null) {
                loadingSpinnerDrawable2.start();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressDrawable");
                throw null;
            }
        }
    }

    /**
     * Integer.MIN_VALUE is MeasureSpec.AT_MOST. With minSize 40: AT_MOST 200 gives 40, AT_MOST 30
     * gives 30, and EXACTLY 200 gives 200.
     */
    public final int measureSize(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        return (mode != Integer.MIN_VALUE || size <= this.minSize) ? size : this.minSize;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Re-attaching does not restart the animator; only a later change to VISIBLE does.
        LoadingSpinnerDrawable loadingSpinnerDrawable = this.progressDrawable;
        if (loadingSpinnerDrawable != null) {
            loadingSpinnerDrawable.getAnimator().cancel();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressDrawable");
            throw null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dimensions set by super are immediately replaced by per-axis sizes from measureSize.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    @Override
    public void setVisibility(int visibility) {
        // A call with the current visibility does nothing, so a redundant VISIBLE never restarts
        // the spinner. Any non-VISIBLE value cancels it.
        if (visibility != getVisibility()) {
            super.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                LoadingSpinnerDrawable loadingSpinnerDrawable = this.progressDrawable;
                if (loadingSpinnerDrawable != null) {
                    loadingSpinnerDrawable.start();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("progressDrawable");
                    throw null;
                }
            } else {
                LoadingSpinnerDrawable loadingSpinnerDrawable2 = this.progressDrawable;
                if (loadingSpinnerDrawable2 != null) {
                    loadingSpinnerDrawable2.getAnimator().cancel();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("progressDrawable");
                    throw null;
                }
            }
        }
    }
}
