/*
 * Progress bar that fills from 0 to max over 5000 ms with a decelerating curve, but only while
 * timerState is RUNNING and a listener is set. On its final frame it fills completely, switches
 * back to IDLE and tells the listener once.
 */
package com.kakao.playball.ui.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class AutoProgressView extends ProgressView {

	public Animation animation;
	public TimerState timerState;
	public ProgressTimerListener progressTimerListener;

	public AutoProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Progress is set to max times the interpolated fraction: max 100 at fraction 0.3 gives
		// 30, and the decelerate curve makes the early part fill faster.
		animation = new Animation() {
			@Override
			public void applyTransformation(float interpolatedTime, Transformation t) {
				if (progressTimerListener != null) {
					// Switching to IDLE before calling onTimerFinished means any later frame at
					// fraction 1 no longer calls the listener.
					if (interpolatedTime >= 1 && timerState == TimerState.RUNNING) {
						timerState = TimerState.IDLE;
						setProgress(getMax() * interpolatedTime);
						progressTimerListener.onTimerFinished();
					} else if (timerState == TimerState.RUNNING) {
						setProgress(getMax() * interpolatedTime);
					}
				}
				super.applyTransformation(interpolatedTime, t);
			}
		};
		// Progress stays still until timerState is set to RUNNING.
		timerState = TimerState.IDLE;

		animation.setDuration(5000);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setRepeatMode(Animation.RESTART);
	}

	public void setOnProgressTimerListener(ProgressTimerListener progressTimerListener) {
		this.progressTimerListener = progressTimerListener;
	}

	public interface ProgressTimerListener {
		void onTimerFinished();
	}

	public enum TimerState {
		RUNNING,
		IDLE
	}
}
