/*
 * Lets a MotionLayout be driven only by touches that start inside touchRegionView, and turns
 * mostly horizontal drags near the end state into swipe offsets for a listener.
 * onInterceptTouchEvent forwards every event to onTouchEvent once a gesture started inside the
 * region, while still returning false so children keep receiving events. onTouchEvent records the
 * start point in touchState on down. On move, it decides whether the gesture is a swipe. On up or
 * cancel, it resets the swipe and calls scheduleSettle. The settle step later snaps any progress
 * left between 0 and 1 to the nearer end, and at most one settle runnable is pending at a time.
 */
package com.kakao.playball.ui.player.motion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * touchRegionView 안에서 시작된 터치로 모션 전환과 좌, 우 스와이프를 처리하는 motionlayout
 */
public final class PlayerMotionLayout extends MotionLayout {

    /**
     * Start point and swipe flag of the current gesture, shared between the down, move, up and
     * cancel branches of onTouchEvent.
     */
    public final TouchState touchState;
    /**
     * When this is null, a down event sets touching to false, so no gesture is ever accepted.
     */
    public View touchRegionView;
    public OnSwipeHorizontalListener onSwipeHorizontalListener;
    /**
     * True from a down inside touchRegionView until the matching up or cancel; move and up events
     * are ignored while it is false.
     */
    public boolean touching;
    /**
     * The one settle runnable currently posted, kept so it can be removed before a new one is
     * posted or when the view is detached.
     */
    public Runnable pendingSettle;

    public PlayerMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.touchState = new TouchState();
    }

    /**
     * Strict comparisons, so a point exactly on an edge is outside; view's x and y include its
     * translation and are compared with the event's coordinates in this layout, and a null event
     * gives false.
     */
    public final boolean isInsideView(View view, MotionEvent ev) {
        return ev != null
                ? view.getX() < ev.getX()
                && ev.getX() < view.getX() + view.getWidth()
                && view.getY() < ev.getY()
                && ev.getY() < view.getY() + view.getHeight()
                : false;
    }

    // 중간 progress 에서 멈춘 경우 250ms 뒤 가까운 끝(0 또는 1)으로 이동
    public final void scheduleSettle() {
        // Removing the previous runnable first keeps a single settle pending even when gestures
        // end in quick succession.
        Runnable runnable = pendingSettle;
        if (runnable != null) {
            removeCallbacks(runnable);
            pendingSettle = null;
        }
        final float progress = getProgress();
        // Progress already at an end needs no settle, and nothing is posted.
        if (progress == 0 || progress == 1) {
            // already set
        } else {
            final Runnable action = new Runnable() {
                @Override
                public final void run() {
                    // Progress is read when the runnable runs, not when it is posted: 0.6 goes to
                    // the end, while 0.5 or less goes to the start.
                    if (getProgress() > 0.5) {
                        transitionToEnd();
                    } else {
                        transitionToStart();
                    }
                    pendingSettle = null;
                }
            };
            postDelayed(action, 250);
            pendingSettle = action;
        }
    }

    public final OnSwipeHorizontalListener getOnSwipeHorizontalListener() {
        return this.onSwipeHorizontalListener;
    }

    public final View getTouchRegionView() {
        return this.touchRegionView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a settle still waiting so it cannot start a transition after the view has left the
        // window.
        Runnable runnable = pendingSettle;
        if (runnable != null) {
            removeCallbacks(runnable);
            pendingSettle = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The region test yields null when touchRegionView is null, and areEqual with true treats
        // that as outside.
        if (touching || Intrinsics.areEqual(touchRegionView == null ? null : isInsideView(touchRegionView, ev), true)) {
            // not intercepted. just onTouchEvent called
            onTouchEvent(ev);
            // Both paths return false, so this layout never takes the event away from its
            // children; it only observes it through onTouchEvent.
            return false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared whole, so actions that carry a pointer index fall through to the
        // last branch and go straight to super.
        Integer action = event == null ? null : event.getAction();
        if (action == null || action != MotionEvent.ACTION_DOWN) {
            if (action == null || action != MotionEvent.ACTION_MOVE) {
                if (action == null || action != MotionEvent.ACTION_UP) {
                    if (action == null || action != MotionEvent.ACTION_CANCEL) {
                        return super.onTouchEvent(event);
                    }
                    // Cancel always ends any swipe and zeroes the listener offset, and settles
                    // only if the gesture had been accepted.
                    if (touching) {
                        touching = false;
                        scheduleSettle();
                    }
                    touchState.swiping = false;
                    OnSwipeHorizontalListener listener = this.onSwipeHorizontalListener;
                    if (listener != null) {
                        listener.onSwipeOffset(0);
                    }
                    return super.onTouchEvent(event);
                }

                // onSwipeEnd fires only for a gesture that had become a swipe, before the offset
                // is reset to 0.
                if (touchState.swiping) {
                    OnSwipeHorizontalListener endListener = this.onSwipeHorizontalListener;
                    if (endListener != null) {
                        endListener.onSwipeEnd();
                    }
                }
                touchState.swiping = false;
                OnSwipeHorizontalListener listener = this.onSwipeHorizontalListener;
                if (listener != null) {
                    listener.onSwipeOffset(0);
                }
                // A gesture that did not start inside the region is not consumed and never reaches
                // MotionLayout.
                if (!touching) {
                    return false;
                }
                touching = false;
                scheduleSettle();
                return super.onTouchEvent(event);
            }

            if (!touching) {
                return false;
            }
            // Swipe detection only runs near the end state; below 0.9 every accepted move goes to
            // MotionLayout as a normal drag.
            if (getProgress() >= 0.9f) {
                float x = event.getX();
                float y = event.getY();
                float dx = Math.abs(touchState.startX - x);
                float dy = Math.abs(touchState.startY - y);
                // 세로 이동이 작고 가로 이동이 세로의 2배를 넘으면 스와이프로 보고, 한 번 시작되면 유지
                touchState.swiping = touchState.swiping || (dy < 20 && dx > 2 * dy);
                OnSwipeHorizontalListener listener = this.onSwipeHorizontalListener;
                if (listener != null) {
                    // Offset is signed from the start point: start (100,200) to (160,210) gives dx
                    // 60 and dy 10, so it is a swipe with offset +60, while moving left gives a
                    // negative value.
                    listener.onSwipeOffset(touchState.swiping ? (touchState.startX > x ? -dx : dx) : 0);
                }
                if (touchState.swiping) {
                    // While swiping, MotionLayout does not get the move, so progress stays where
                    // it was during the horizontal drag.
                    return false;
                }
            }
            // not swipe.
            return super.onTouchEvent(event);
        }
        boolean inside = false;
        View view = this.touchRegionView;
        if (view != null) {
            inside = isInsideView(view, event);
        }
        // Each down re-decides touching, so a previous gesture's state never leaks into a new one.
        this.touching = inside;
        if (!inside) {
            return false;
        }
        // The start point is the reference for every dx and dy computed in later moves.
        touchState.startX = event.getX();
        touchState.startY = event.getY();
        touchState.swiping = false;
        OnSwipeHorizontalListener listener = this.onSwipeHorizontalListener;
        if (listener != null) {
            listener.onSwipeOffset(0);
        }
        return super.onTouchEvent(event);
    }

    public final void setOnSwipeHorizontalListener(OnSwipeHorizontalListener listener) {
        this.onSwipeHorizontalListener = listener;
    }

    public final void setTouchRegionView(View view) {
        this.touchRegionView = view;
    }

    /**
     * swipe 중 offset 파악을 위한 상태 정보
     */
    public final class TouchState {
        public float startX;
        public float startY;
        public boolean swiping;
    }

    /**
     * 좌, 우 스와이프 offset 및 종료 전달용 interface
     */
    public interface OnSwipeHorizontalListener {
        /**
         * Receives 0 whenever no swipe is in progress, and otherwise the signed horizontal
         * distance from the start point.
         */
        void onSwipeOffset(float factX);
        void onSwipeEnd();
    }
}
