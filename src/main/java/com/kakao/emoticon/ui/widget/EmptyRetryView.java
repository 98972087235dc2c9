/*
 * Holds the empty, loading and retry states, rebuilding its reload layout each time it attaches to
 * a window. Changes in visibility either schedule an EmptyRetryResetRunnable or restore the reload
 * button background.
 */
package com.kakao.emoticon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kakao.playball.R;

import app.data.EmoticonViewManager.EmptyRetryListener;
import app.emoticon.view.EmptyRetryResetRunnable;
import app.emoticon.view.RetryClickListener;

/**
 * 빈, 로딩중, 재시도 뷰
 */
public class EmptyRetryView extends FrameLayout {

	public View emptyView;
	public ImageView animationView;
	public EmptyRetryListener viewEventListener;

	public EmptyRetryView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Existing children are removed first so that repeated attaches don't stack copies of the
		// inflated layout.
		removeAllViews();
		inflate(getContext(), R.layout.layout_sectionview_empty, this);
		findViewById(R.id.iv_reload).setOnClickListener(new RetryClickListener(this));


	}

	public void setViewEventListener(final EmptyRetryListener viewEventListener) {
		this.viewEventListener = viewEventListener;
	}

	@Override public void setVisibility(final int visibility) {
		super.setVisibility(visibility);
		if (visibility == VISIBLE) {
			// While the animation view is showing, the reset runs after a 2000 ms delay instead of
			// changing the background at once.
			if (animationView != null && animationView.getVisibility() == View.VISIBLE) {
				postDelayed(new EmptyRetryResetRunnable(this), 2000);
			} else if (emptyView != null) {
				findViewById(R.id.iv_reload).setBackgroundResource(R.drawable.btn_reload);
			}
		} else if (visibility == GONE) {
			if (animationView != null) {
				animationView.clearAnimation();
				animationView.setVisibility(View.GONE);
			}
		} else if (emptyView != null) {
			findViewById(R.id.iv_reload).setBackgroundResource(R.drawable.btn_reload);
		}
	}

}
