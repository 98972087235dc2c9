/*
 * Hosts a player view and an info view beneath it, and lets the user drag the player down into a
 * small corner window and back, or, once small, sideways to dismiss it. Touches on the player are
 * intercepted and fed to a ViewDragHelper. onTouchEvent rewrites event coordinates to lock one
 * axis and forwards copies to the player, while the helper's callback turns movement into offsets,
 * scale, info alpha and an outline rim. onMeasure sets verticalDragRange and onLayout re-applies
 * the shared offset and scale fields, so a relayout keeps the dragged state. Status changes go
 * through updateStatus, which notifies the listener. onFinishInflate must resolve both children
 * before any measure or touch, since they are used without null checks.
 */
package com.kakao.playball.ui.player.widget.drag;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.kakao.playball.R;
import com.kakao.playball.common.listener.RetrieveItemValue;
import com.kakao.tv.player.utils.AndroidUtils;

import timber.log.Timber;

/*
* Custom drag layout that is designed to handle touch into multiple cases for video player
* and streaming info view.
*/
public class VideoDragLayout extends ViewGroup {

    /**
     * Values held in status; only updateStatus assigns it after construction, and DRAGGING covers
     * both a finger drag and the helper's settle animation.
     */
    public static final int VIDEO_STATUS_MAXIMIZED = 0;
    public static final int VIDEO_STATUS_DRAGGING = 1;
    public static final int VIDEO_STATUS_MINIMIZED = 2;
    public static final int VIDEO_STATUS_CLOSED = 3;

    /**
     * Axis lock read by the drag callback; with IDLE both clamp methods return the current
     * position, so the player only moves after onTouchEvent, minimize or maximize sets a
     * direction.
     */
    public static final int DIRECTION_IDLE = 0;
    public static final int DIRECTION_HORIZONTAL = 1;
    public static final int DIRECTION_VERTICAL = 2;

    /**
     * Pixel value used for each side of minimizedMargin when the layout attribute is absent.
     */
    public static final int DEFAULT_TOP_VIEW_MARGIN = 30;
    public static final float DEFAULT_ASPECT_RATIO = 1f;
    public static final boolean DEFAULT_ENABLE_CLICK_TO_MAXIMIZE = false;

    /**
     * Largest horizontal travel, in pixels, between down and up that still counts as a click in
     * shouldMaximizeOnClick.
     */
    public static final int MIN_SLIDING_DISTANCE_ON_CLICK = 10;

    public static final int INVALID_POINTER_ID = -1;

    public OnVideoDragLayoutListener onVideoDragLayoutListener;
    public ViewDragHelper dragHelper;

    public View player;
    public View info;
    /**
     * Filled from ViewConfiguration in onFinishInflate and compared against release velocity and
     * drag distance when the player is let go.
     */
    public int flingVelocity;
    public int pageTouchSlop;
    public int minimizedWidth;
    public int minimizedHeight;
    /**
     * Pixels the player's top may travel below the top padding to reach the minimized spot, set in
     * onMeasure; for example a 1080x1920 content area in normal mode gives 1920 - 607 - 30 = 1283.
     */
    public int verticalDragRange;
    /**
     * offsetVertical divided by verticalDragRange, 0 when maximized and 1 when minimized; it
     * drives the player's scale, translation, the rim width and the info view's alpha.
     */
    public float verticalDragRate;
    public float initialMotionX;
    public float initialMotionY;
    /**
     * Pointer captured on ACTION_DOWN and passed to the helper's touch slop checks in
     * onTouchEvent.
     */
    public int activePointerId = INVALID_POINTER_ID;
    public int status = VIDEO_STATUS_MAXIMIZED;
    public int direction = DIRECTION_IDLE;
    /**
     * Of these margins, bottom shortens the vertical drag range and right becomes the player's
     * leftward translation at full minimization.
     */
    public Rect minimizedMargin = new Rect();
    /**
     * Minimized size divided by the player's measured size, computed in onLayout; a 540 px
     * minimized width against a 1080 px player gives 0.5.
     */
    public float minimizedScaleX;
    public float minimizedScaleY;
    /**
     * offsetVertical and offsetHorizontal accumulate the helper's dy and dx and are added to the
     * layout position, so a relayout keeps the dragged spot; the two drag offsets are only reset
     * to 0 here, and any non-zero value freezes vertical dragging.
     */
    public int offsetVertical = 0;
    public int offsetHorizontal = 0;
    public int offsetDragLeft = 0;
    public int offsetDragTop = 0;
    /**
     * strokeWidth is 1dp in pixels; strokeInset is negative, so insetting by it grows the outline
     * outward as the player shrinks.
     */
    public float strokeWidth;
    public float strokeInset;
    /**
     * Scratch rectangle shared by onDraw and isViewHit to avoid allocating on every draw or touch.
     */
    public RectF tmpViewLocation = new RectF();
    public Paint strokePaint = new Paint();
    public Rect shadowRect = new Rect();
    /**
     * Read from attributes; when false a tap on the minimized player never maximizes it.
     */
    public boolean enableClickToMaximize;
    /**
     * X of the last ACTION_DOWN seen by onTouchEvent, compared on ACTION_UP to tell a tap from a
     * swipe.
     */
    public float lastTouchActionDownXPosition;
    /**
     * Set when the helper leaves the idle state; onTouchEvent then sends the player a single
     * ACTION_CANCEL while dragging and clears it.
     */
    public boolean touchCanceled;
    /**
     * Child ids read from attributes and resolved to player and info in mapGUI.
     */
    public int dragViewId;
    public int secondViewId;
    /**
     * Switches measuring to a player that fills the content area and a zero-size info view;
     * changed through setFullScreen.
     */
    public boolean isFullScreen = false;

    // region Constructors

    public VideoDragLayout(Context context) {
        super(context);
        // Gives a half-screen square minimized size before the first measure, which needs
        // minimizedHeight and minimizedWidth.
        setMinimizedSizeWithRatio(DEFAULT_ASPECT_RATIO);
    }

    public VideoDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initializeAttributes(attrs);
        setMinimizedSizeWithRatio(DEFAULT_ASPECT_RATIO);
    }

    public VideoDragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initializeAttributes(attrs);
        setMinimizedSizeWithRatio(DEFAULT_ASPECT_RATIO);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VideoDragLayout(Context context, AttributeSet attrs, int defStyle,
            int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        initializeAttributes(attrs);
        setMinimizedSizeWithRatio(DEFAULT_ASPECT_RATIO);
    }

    // endregion

    // region Lifecycle Methods

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Children exist only once inflation finishes, so player and info are resolved here before
        // the helper that captures player is built.
        mapGUI();
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback);

        final ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        flingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        // Paging slop is larger than the ordinary touch slop, so release decisions need a clearer
        // drag before switching state.
        pageTouchSlop = viewConfiguration.getScaledPagingTouchSlop();

        // Converts 1dp to pixels, for example 3 px on a density-3 screen.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f,
                getResources().getDisplayMetrics());
        strokePaint.setAntiAlias(true);
        // The paint keeps its default fill style, and onDraw runs before children are drawn, so a
        // solid white block sits behind the player and only the strokeInset-wide rim shows around
        // it.
        strokePaint.setColor(Color.WHITE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the player's transformed bounds so the outline follows its current scale and
        // translation; it only runs once updateStatus has turned drawing on for the minimized or
        // dragging states.
        getViewRect(player, tmpViewLocation);
        tmpViewLocation.inset(strokeInset, strokeInset);
        shadowRect.left = (int) tmpViewLocation.left;
        shadowRect.top = (int) tmpViewLocation.top;
        shadowRect.right = (int) tmpViewLocation.right;
        shadowRect.bottom = (int) tmpViewLocation.bottom;
        canvas.drawRect(tmpViewLocation, strokePaint);
    }

    @Override
    public void computeScroll() {
        // Advances a settle started by settleCapturedViewAt or smoothSlideViewTo; each step
        // reaches onViewPositionChanged, and another frame is requested until settling ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    // endregion

    // region Measure and Layout Methods

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        final int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // Full screen gives the player the whole content area and the info view zero size, so the
        // range depends on minimizedHeight; content height 1080, minimizedHeight 540 and bottom
        // margin 30 give 510.
        if (isFullScreen) {

            // full screen mode
            player.measure(getChildMeasureSpec(MeasureSpec.EXACTLY, 0, contentWidth),
                    getChildMeasureSpec(MeasureSpec.EXACTLY, 0, contentHeight));

            info.measure(getChildMeasureSpec(MeasureSpec.EXACTLY, 0, 0),
                    getChildMeasureSpec(MeasureSpec.EXACTLY, 0, 0));

            verticalDragRange = contentHeight - minimizedHeight - minimizedMargin.bottom;

        } else {

            // normal mode
            player.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(contentWidth * 9 / 16, MeasureSpec.EXACTLY));

            // Info takes the height left below the player, clamped to 0 when the player is taller
            // than the content.
            info.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(
                            contentHeight > player.getMeasuredHeight()
                                    ? contentHeight - player.getMeasuredHeight()
                                    : 0,
                            MeasureSpec.EXACTLY));

            verticalDragRange =
                    contentHeight - player.getMeasuredHeight() - minimizedMargin.bottom;
        }

        // After a remeasure the minimized player must stay at the bottom, and onLayout adds
        // offsetVertical to its top.
        if (status == VIDEO_STATUS_MINIMIZED) {
            offsetVertical = verticalDragRange;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout position is rebuilt from the padding plus the accumulated offsets, so any
        // requestLayout keeps a dragged or minimized player where it is.
        int left = getPaddingLeft() + offsetHorizontal + offsetDragLeft;
        int top = getPaddingTop() + offsetVertical + offsetDragTop;

        final int childWidth = player.getMeasuredWidth();
        final int childHeight = player.getMeasuredHeight();

        final int infoWidth = info.getMeasuredWidth();
        final int infoHeight = info.getMeasuredHeight();

        player.layout(left, top, left + childWidth, top + childHeight);
        // Info sits directly under the player's unscaled frame but ignores the drag offsets.
        info.layout(left - offsetDragLeft, top - offsetDragTop + childHeight,
                left + infoWidth - offsetDragLeft, top + childHeight + infoHeight - offsetDragTop);

        minimizedScaleX = minimizedWidth / (float) childWidth;
        minimizedScaleY = minimizedHeight / (float) childHeight;

        // Scaling around the right edge and bottom keeps the bottom-right corner fixed as the
        // player shrinks; in full screen the top-right corner stays fixed instead.
        player.setPivotX(player.getWidth());
        player.setPivotY(isFullScreen ? 0 : player.getHeight());
        // Layout does not carry view scale, so it is recomputed from verticalDragRate on every
        // pass.
        player.setScaleX(computePlayerScaleX());
        player.setScaleY(computePlayerScaleY());

        dispatchScaleChanged();
    }

    // endregion

    // region Touch Events Listener Methods

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        final int pointerCount = ev.getPointerCount();

        // Multi-touch gestures are left to the children.
        if (pointerCount > 1) {
            return false;
        }

        // A single-finger touch near the registered no-drag view is never intercepted, so that
        // view gets its own gestures.
        if (disableDragViewItem != null && disableDragViewItem.getVisibility() == View.VISIBLE
                && DISABLE_DRAGGING_CHECKER.getItemValue(ev)) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId =
                        ev.getPointerId(MotionEventCompat.getActionIndex(ev));
                if (activePointerId == INVALID_POINTER_ID) {
                    return false;
                }

                initialMotionX = ev.getX();
                initialMotionY = ev.getY();

                // Intercepting a down that lands on the player's layout bounds routes the whole
                // gesture through onTouchEvent, which then forwards copies to the player itself.
                final boolean touchingPlayer = dragHelper.isViewUnder(player, (int) ev.getX(), (int) ev.getY());

                boolean interceptTap = dragHelper.shouldInterceptTouchEvent(ev);

                return interceptTap || touchingPlayer;
            default:
                // Any other action reaching this point resets the helper's tracking and leaves the
                // event to the children.
                dragHelper.cancel();
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A closed player consumes nothing, so touches fall through to whatever lies beneath.
        if (status == VIDEO_STATUS_CLOSED) {
            return false;
        }

        if (event.getPointerCount() > 1) {
            return false;
        }

        // If the helper throws, the event is reported as not consumed instead of crashing.
        try {
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            return false;
        }

        final int action = MotionEventCompat.getActionMasked(event);

        final float x = event.getX();
        final float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - initialMotionX;
                float deltaY = y - initialMotionY;
                // Touch slop in pixels, used when shifting the event on a horizontal drag below.
                int slop = dragHelper.getTouchSlop();

                boolean hitPlayer =
                        dragHelper.isViewUnder(player, (int) x, (int) y);

                switch (status) {
                    // On the first move after the helper captures the player, the player receives
                    // a cancel so its own gesture handling stops.
                    case VIDEO_STATUS_DRAGGING:
                        if (touchCanceled) {
                            dispatchTouchEventToPlayer(event, MotionEvent.ACTION_CANCEL);
                            touchCanceled = false;
                        }
                        break;
                    case VIDEO_STATUS_MAXIMIZED:
                        // From maximized, only vertical drags are allowed and only outside full
                        // screen; the vertical slop must be passed without the horizontal one.
                        if (!isFullScreen) {
                            if (!dragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_HORIZONTAL,
                                    activePointerId) && dragHelper
                                    .checkTouchSlop(ViewDragHelper.DIRECTION_VERTICAL,
                                            activePointerId)) {
                                // The helper has already processed the original event, so this
                                // rewrite only changes what the hit test and the forwarded copy
                                // see; moving down from y 200 to 260 gives deltaY 60 and sets y
                                // back to 200.
                                deltaY = deltaY > 0 ? deltaY : 0;
                                event.setLocation(initialMotionX, y - deltaY);

                                // A drag starts only while the finger is still over the player;
                                // setting the direction lets the vertical clamp move it.
                                if (hitPlayer) {
                                    updateStatus(VIDEO_STATUS_DRAGGING);
                                    updateDirection(DIRECTION_VERTICAL);
                                }
                            } else {
                                // Until a slop is passed, the event is pinned to the down point so
                                // the player does not see small movements.
                                event.setLocation(initialMotionX, initialMotionY);
                            }
                        }
                        break;
                    case VIDEO_STATUS_MINIMIZED:
                        // When minimized, horizontal slop is checked first, so a diagonal drag
                        // past both slops becomes a dismiss drag.
                        if (dragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_HORIZONTAL,
                                activePointerId)) {
                            // Shifts x back by the slop toward the start; with slop 16 a rightward
                            // move at x 300 becomes 284.
                            event.offsetLocation(deltaX > 0 ? -slop : slop, 0);

                            if (hitPlayer) {
                                updateStatus(VIDEO_STATUS_DRAGGING);
                                updateDirection(DIRECTION_HORIZONTAL);
                            }
                        } else if (dragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_VERTICAL,
                                activePointerId)) {
                            deltaY = deltaY > 0 ? deltaY : 0;
                            event.setLocation(initialMotionX, y - deltaY);

                            if (hitPlayer) {
                                updateStatus(VIDEO_STATUS_DRAGGING);
                                updateDirection(DIRECTION_VERTICAL);
                            }
                        } else {
                            event.setLocation(initialMotionX, initialMotionY);
                        }
                        break;
                }
                break;
        }

        // Tested against the transformed bounds and the possibly rewritten coordinates, so a tap
        // must land on the visibly scaled player.
        boolean hitPlayer = isViewHit(player, (int) event.getX(), (int) event.getY());

        analyzeTouchToMaximizeIfNeeded(event, hitPlayer);

        // Only resting states forward touches; while dragging the player gets nothing here beyond
        // the earlier cancel.
        if (status == VIDEO_STATUS_MINIMIZED || status == VIDEO_STATUS_MAXIMIZED) {
            if (hitPlayer) {
                dispatchTouchEventToPlayer(event, event.getAction());
            } else {
                dispatchTouchEventToPlayer(event, MotionEvent.ACTION_CANCEL);
                touchCanceled = false;
            }
        }

        // Returning false on a down outside the player means this view receives no later events of
        // that gesture.
        return hitPlayer || status == VIDEO_STATUS_DRAGGING;
    }

    // endregion

    // region Private Methods

    private void initializeAttributes(AttributeSet attrs) {
        // Attributes are read by index from the styleable array, each falling back to the defaults
        // declared above.
        final TypedArray a =
                getContext().obtainStyledAttributes(attrs, R.styleable.draggable_view);

        enableClickToMaximize =
                a.getBoolean(1, DEFAULT_ENABLE_CLICK_TO_MAXIMIZE);
        minimizedMargin.bottom = a.getDimensionPixelSize(6, DEFAULT_TOP_VIEW_MARGIN);
        minimizedMargin.right = a.getDimensionPixelSize(8, DEFAULT_TOP_VIEW_MARGIN);
        minimizedMargin.top = a.getDimensionPixelSize(9, DEFAULT_TOP_VIEW_MARGIN);
        minimizedMargin.left = a.getDimensionPixelSize(7, DEFAULT_TOP_VIEW_MARGIN);
        dragViewId = a.getResourceId(5, R.id.top_view);
        secondViewId = a.getResourceId(0, R.id.bottom_view);

        // The typed array is shared, so it must be recycled once all values are read.
        a.recycle();
    }

    private void analyzeTouchToMaximizeIfNeeded(MotionEvent event, boolean hitPlayer) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchActionDownXPosition = event.getX();
                break;

            case MotionEvent.ACTION_UP:
                /*
                 * Check that the gesture was not a swipe but a click.
                 * Is yes then check if it is a click on the minimized media container,
                 * and if it is then maximize it.
                 */
                if (shouldMaximizeOnClick(event, event.getX() - lastTouchActionDownXPosition,
                        hitPlayer)) {
                    // Only a minimized player maximizes on tap, and only when the attribute
                    // enables it.
                    if (isMinimized() && enableClickToMaximize) {
                        maximize(true);
                    }
                }

            default:
        }
    }

    private boolean shouldMaximizeOnClick(MotionEvent event, float xOffCutPosition,
            boolean hitPlayer) {
        // Down at x 100 and up at 105 gives 5, which counts as a click; up at 115 does not.
        return Math.abs(xOffCutPosition) < MIN_SLIDING_DISTANCE_ON_CLICK
                && event.getAction() != MotionEvent.ACTION_MOVE && hitPlayer;
    }

    /**
     * Unlike dragHelper.isViewUnder, which uses layout bounds, this includes the view's scale and
     * translation.
     */
    private boolean isViewHit(View view, int x, int y) {
        if (view == null) {
            return false;
        }

        getViewRect(view, tmpViewLocation);
        return tmpViewLocation.contains(x, y);
    }

    /**
     * Builds a new single-pointer event in the player's coordinates by subtracting its layout left
     * and top, keeping the original times and meta state.
     */
    public void dispatchTouchEventToPlayer(MotionEvent event, int action) {
        player.dispatchTouchEvent(MotionEvent.obtain(
                event.getDownTime(),
                event.getEventTime(),
                action,
                event.getX() - player.getLeft(),
                event.getY() - player.getTop(),
                event.getMetaState()
        ));
    }

    // endregion

    // region Drag Helper Callback

    public ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        // Previous drag state, compared on each change to detect leaving or returning to idle.
        public int mPrevDragState = ViewDragHelper.STATE_IDLE;

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == player;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Returning the current left keeps the player still horizontally unless a horizontal
            // drag is active.
            if (direction == DIRECTION_VERTICAL || direction == DIRECTION_IDLE) {
                return child.getLeft();
            }

            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the top between the padding and padding plus verticalDragRange; with padding 0
            // and range 1283, 1400 becomes 1283 and -20 becomes 0.
            final int topBound = getPaddingTop();

            if (direction == DIRECTION_HORIZONTAL
                    || direction == DIRECTION_IDLE
                    || offsetDragLeft != 0
                    || offsetDragTop != 0) {
                return child.getTop();
            }

            return Math.min(
                    Math.max(topBound, top), topBound + verticalDragRange);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            if (direction == DIRECTION_VERTICAL) {
                // The rate drives the scale; offset 641 of range 1283 gives about 0.5, so a
                // minimized scale of 0.5 yields 1 + (0.5 - 1) * 0.5 = 0.75.
                offsetVertical += dy;
                verticalDragRate = (float) offsetVertical / (float) verticalDragRange;

                // Float division by a zero range gives NaN or infinity, so the rate is forced to
                // 0.
                if (verticalDragRange == 0) {
                    verticalDragRate = 0f;
                }

                player.setPivotX(player.getWidth());
                player.setPivotY(isFullScreen ? 0 : player.getHeight());
                player.setScaleX(computePlayerScaleX());
                player.setScaleY(computePlayerScaleY());
                // Slides the player left by the right margin in proportion to the rate, reaching
                // the full margin when minimized.
                player.setTranslationX(-minimizedMargin.right * verticalDragRate);

                dispatchScaleChanged();

                if (!isFullScreen) {
                    // In normal mode the info view follows the player down; in full screen it has
                    // zero size.
                    info.offsetTopAndBottom(dy);
                }
                // The rim widens to one strokeWidth as the rate reaches 1 while the info view
                // fades out.
                strokeInset = -strokeWidth * verticalDragRate;
                info.setAlpha(1f - verticalDragRate);

            } else if (direction == DIRECTION_HORIZONTAL) {
                // Keeps the horizontal position through later layouts, which add offsetHorizontal.
                offsetHorizontal += dx;
            }

            // Redraws so onDraw updates the outline around the moved player.
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // With an idle direction nothing is settled, and the player stays where it was
            // released.
            if (direction == DIRECTION_VERTICAL) {
                onViewReleasedVertical(releasedChild, xvel, yvel);
            } else if (direction == DIRECTION_HORIZONTAL) {
                onViewReleasedHorizontal(releasedChild, xvel, yvel);
            }

            invalidate();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // Reporting no vertical range tells ViewDragHelper the player cannot be dragged along
            // that axis outside a vertical drag.
            if (direction == DIRECTION_HORIZONTAL || direction == DIRECTION_IDLE
                    || offsetDragLeft != 0 || offsetDragTop != 0) {
                return 0;
            }

            // offsetDragTop is always 0 past the check above, so this equals verticalDragRange.
            return offsetDragTop + verticalDragRange;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            if (direction == DIRECTION_VERTICAL || direction == DIRECTION_IDLE) {
                return 0;
            }
            return getMeasuredWidth();
        }

        private void onViewReleasedVertical(View releasedChild, float xvel, float yvel) {
            final int top = getPaddingTop();
            // Settles at one of the two ends: a fast downward fling past the slop minimizes, a
            // fast upward fling at least a slop away from the bottom maximizes, and otherwise the
            // current scale decides.
            final boolean isFlingVelocityThreshold =
                    Math.abs(yvel) > flingVelocity;
            final boolean isDraggedOverPageTouchSlop =
                    offsetVertical >= pageTouchSlop;
            final boolean isDraggedOverTopBound =
                    offsetVertical <= verticalDragRange - pageTouchSlop;
            final float playerScaleY = player.getScaleY();
            // The player settles minimized when its scale is below this, e.g. a minimizedScaleY of
            // 0.3 gives 0.65.
            final float halfScaleY = 1f - (1f - minimizedScaleY) / 2f;

            if (isFlingVelocityThreshold && yvel > 0 && isDraggedOverPageTouchSlop) {
                dragHelper.settleCapturedViewAt(player.getLeft(), top + verticalDragRange);
            } else if (isFlingVelocityThreshold && yvel < 0 && isDraggedOverTopBound) {
                dragHelper.settleCapturedViewAt(player.getLeft(), top);
            } else if (playerScaleY < halfScaleY) {
                dragHelper.settleCapturedViewAt(player.getLeft(), top + verticalDragRange);
            } else {
                // Falls back to the maximized top.
                final int resetTop = top;
                dragHelper.settleCapturedViewAt(player.getLeft(), resetTop);
            }
        }

        private void onViewReleasedHorizontal(View releasedChild, float xvel, float yvel) {
            // Anchor for a minimized player; with minimizedWidth 540, a release 300 px right of it
            // passes 270 and slides the player a full width off to the right, while 200 px returns
            // it to the anchor.
            final int startLeft = getPaddingLeft() + offsetDragLeft;
            final boolean isFlingVelocityThreshold =
                    Math.abs(xvel) > flingVelocity;
            final boolean isDraggedOverPageRightTouchSlop =
                    player.getLeft() >= startLeft + pageTouchSlop;
            final boolean isDraggedOverPageLeftTouchSlop =
                    player.getLeft() <= startLeft - pageTouchSlop;

            if (isFlingVelocityThreshold && xvel > 0 && isDraggedOverPageRightTouchSlop) {
                dragHelper.settleCapturedViewAt(startLeft + getMeasuredWidth(),
                        player.getTop());
            } else if (isFlingVelocityThreshold && xvel < 0 && isDraggedOverPageLeftTouchSlop) {
                dragHelper.settleCapturedViewAt(startLeft - getMeasuredWidth(), player.getTop());
            } else if (player.getLeft() > startLeft + minimizedWidth / 2) {
                dragHelper.settleCapturedViewAt(startLeft + getMeasuredWidth(),
                        player.getTop());
            } else if (player.getLeft() < startLeft - minimizedWidth / 2) {
                dragHelper.settleCapturedViewAt(startLeft - getMeasuredWidth(), player.getTop());
            } else {
                dragHelper.settleCapturedViewAt(startLeft, player.getTop());
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // True only on the step that leaves idle, so onTouchEvent sends a single cancel per
            // gesture.
            touchCanceled = mPrevDragState == ViewDragHelper.STATE_IDLE
                    && state != ViewDragHelper.STATE_IDLE;

            if (direction == DIRECTION_VERTICAL) {
                // When a vertical settle ends, an offset of 0 means maximized and any other offset
                // minimized; a closed status is never overwritten.
                if (mPrevDragState != ViewDragHelper.STATE_IDLE && state == ViewDragHelper.STATE_IDLE) {
                    if (offsetVertical == 0) {
                        if (status != VIDEO_STATUS_MAXIMIZED && status != VIDEO_STATUS_CLOSED)
                            updateStatus(VIDEO_STATUS_MAXIMIZED);
                    } else {
                        if (status != VIDEO_STATUS_MINIMIZED && status != VIDEO_STATUS_CLOSED)
                            updateStatus(VIDEO_STATUS_MINIMIZED);
                    }
                }
            } else if (direction == DIRECTION_HORIZONTAL) {
                if (mPrevDragState != ViewDragHelper.STATE_IDLE && state == ViewDragHelper.STATE_IDLE) {
                    // Any resting position other than the anchor means the player was pushed off,
                    // so it closes.
                    int softLeftViewAnchor =
                            getPaddingLeft() + offsetDragLeft;
                    if (player.getLeft() != softLeftViewAnchor) {
                        updateStatus(VIDEO_STATUS_CLOSED);
                    } else {
                        updateStatus(VIDEO_STATUS_MINIMIZED);
                    }
                }
            }

            switch (state) {
                // These run after the checks above, which still need direction; resetting it to
                // idle freezes both clamps until the next gesture.
                case ViewDragHelper.STATE_SETTLING:
                    updateStatus(VIDEO_STATUS_DRAGGING);
                    break;
                case ViewDragHelper.STATE_IDLE:
                    updateDirection(DIRECTION_IDLE);
                    break;
            }

            mPrevDragState = state;
        }
    };

    private float computePlayerScaleX() {
        // Linear interpolation from 1 at rate 0 to the minimized scale at rate 1; for example a
        // minimized scale of 0.3 at rate 1 gives 0.3.
        return 1.0f + (minimizedScaleX - 1.0f) * verticalDragRate;
    }

    private float computePlayerScaleY() {
        return 1.0f + (minimizedScaleY - 1.0f) * verticalDragRate;
    }

    /**
     * Listener callbacks run before status is stored, so a listener calling isMinimized or
     * isMaximized still sees the old status; drawing is turned off only when maximized, which
     * hides the outline.
     */
    public void updateStatus(int status) {
        switch (status) {
            case VIDEO_STATUS_CLOSED:

                if (onVideoDragLayoutListener != null) {
                    onVideoDragLayoutListener.onClose();
                }

                break;
            case VIDEO_STATUS_MAXIMIZED:
                info.setVisibility(VISIBLE);
                if (onVideoDragLayoutListener != null) {
                    onVideoDragLayoutListener.onMaximized();
                }
                setWillNotDraw(true);
                break;
            case VIDEO_STATUS_MINIMIZED:
                info.setVisibility(INVISIBLE);
                if (onVideoDragLayoutListener != null) {
                    onVideoDragLayoutListener.onMinimized();
                }
                setWillNotDraw(false);
                break;
            case VIDEO_STATUS_DRAGGING:
                // onDragStarted fires only when entering DRAGGING, not on repeated settling
                // updates.
                if (this.status != VIDEO_STATUS_DRAGGING) {
                    info.setVisibility(VISIBLE);
                    if (onVideoDragLayoutListener != null) {
                        onVideoDragLayoutListener.onDragStarted();
                    }
                }

                setWillNotDraw(false);
                break;
            default:
        }

        this.status = status;
    }

    /**
     * Reads the player's current scale, so it must follow the setScaleX and setScaleY calls.
     */
    private void dispatchScaleChanged() {
        if (onVideoDragLayoutListener != null) {
            onVideoDragLayoutListener.onScaleMiniView(
                    player.getScaleX(), player.getScaleY(), verticalDragRate);
        }
    }

    public void updateDirection(int direction) {
        this.direction = direction;
    }

    private void mapGUI() {
        player = findViewById(dragViewId);
        info = findViewById(secondViewId);
        // findViewById returns null for an id that is not among the descendants.
        requestLayout();
    }

    /**
     * Maps the view's bounds through its matrix, which holds scale and translation around the
     * pivot, then offsets by its layout position; a 1080x607 view at scale 0.5 pivoted at its
     * bottom-right maps to (540, 303.5, 1080, 607).
     */
    private void getViewRect(View view, RectF viewLocation) {
        if (view == null || viewLocation == null) {
            return;
        }

        viewLocation.setEmpty();
        viewLocation.set(0, 0, view.getWidth(), view.getHeight());

        Matrix viewMatrix = view.getMatrix();
        if (viewMatrix != null && !viewMatrix.isIdentity()) {
            viewMatrix.mapRect(viewLocation);
        }

        viewLocation.offset(view.getLeft(), view.getTop());
    }

    // endregion

    // region Public Methods

    public boolean isMinimized() {
        return status == VIDEO_STATUS_MINIMIZED;
    }

    /**
     * Sets a vertical direction so the clamp lets the player move; the slide moves the helper to
     * settling and status to dragging, and when not smooth abort snaps to the end and returns to
     * idle, which sets the minimized status.
     */
    public void minimize(boolean smooth) {
        if (isMinimized() || player == null) {
            return;
        }

        updateDirection(DIRECTION_VERTICAL);
        dragHelper.smoothSlideViewTo(
                player, getPaddingLeft(), getPaddingTop() + verticalDragRange);
        if (smooth) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            requestLayout();
        }
    }

    public boolean isMaximized() {
        return status == VIDEO_STATUS_MAXIMIZED;
    }

    public void maximize(boolean smooth) {
        // maximizeDragHelper itself has no status check, so calling it directly slides even an
        // already maximized player.
        if (isMaximized()) {
            return;
        }

        maximizeDragHelper(smooth);
    }

    public void maximizeDragHelper(boolean smooth) {
        updateDirection(DIRECTION_VERTICAL);
        dragHelper.smoothSlideViewTo(player, getPaddingLeft(),
                getPaddingTop());
        if (smooth) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            requestLayout();
        }
    }

    public boolean isDragging() {
        return status == VIDEO_STATUS_DRAGGING;
    }

    /**
     * Picks half of the utility's screen height in landscape, or of its width otherwise, and
     * shrinks the other side to fit; with 1080 and ratio 0.5 the width 540 yields height 1080,
     * which is capped to 540, giving width 270.
     */
    public void setMinimizedSizeWithRatio(float minimizedSizeRatio) {
        int screenSize = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? AndroidUtils.getScreenHeight(getContext())
                : AndroidUtils.getScreenWidth(getContext());
        minimizedWidth = screenSize / 2;
        minimizedHeight = (int) (minimizedWidth / minimizedSizeRatio);
        if (minimizedHeight > screenSize / 2) {
            minimizedHeight = screenSize / 2;
            minimizedWidth = (int) (minimizedHeight * minimizedSizeRatio);
        }
    }

    public void setOnVideoDragLayoutListener(
            OnVideoDragLayoutListener onVideoDragLayoutListener) {
        this.onVideoDragLayoutListener = onVideoDragLayoutListener;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Drag offsets are cleared and a running drag is aborted, because the layout size changes
        // with the configuration.
        offsetDragTop = 0;
        offsetDragLeft = 0;
        if (status == VIDEO_STATUS_DRAGGING) {
            dragHelper.abort();
        }
    }

    public interface OnVideoDragLayoutListener {
        void onDragStarted();

        void onMinimized();

        void onMaximized();

        void onClose();

        /**
         * Receives the player's scale after each change together with verticalDragRate.
         */
        void onScaleMiniView(
                @FloatRange(from = 0f, to = 1f) float scaleX,
                @FloatRange(from = 0f, to = 1f) float scaleY,
                @FloatRange(from = 0f, to = 1f) float fraction);
    }

    /**
     * Decides whether a touch falls near the registered no-drag view, using raw screen coordinates
     * to match the on-screen location.
     */
    public RetrieveItemValue<MotionEvent, Boolean> DISABLE_DRAGGING_CHECKER =
            new RetrieveItemValue<MotionEvent, Boolean>() {

                public static final int DISABLE_TOUCH_TH = 50;

                @NonNull
                @Override
                public Boolean getItemValue(MotionEvent motionEvent) {
                    // Without a registered view, no touch is excluded.
                    if (disableDragViewItem == null) {
                        Timber.i("disable item list is empty!!!");
                        return false;
                    }

                    final int[] location = new int[2];
                    disableDragViewItem.getLocationOnScreen(location);

                    final int x = (int) motionEvent.getRawX();
                    final int y = (int) motionEvent.getRawY();

                    // Compares the event's screen x and y with the view's on-screen position grown by 50
                    // px on each side. For example, a view at (100, 400) sized 200x80 matches x in
                    // [50, 350) and y in [350, 530).
                    boolean rangCheckOk = (x >= location[0] - DISABLE_TOUCH_TH &&
                            x < location[0] + disableDragViewItem.getWidth() + DISABLE_TOUCH_TH) &&
                            (y >= location[1] - DISABLE_TOUCH_TH &&
                                    y < location[1] + disableDragViewItem.getHeight()
                                            + DISABLE_TOUCH_TH);

                    return rangCheckOk;
                }
            };

    /**
     * At most one no-drag view is kept at a time.
     */
    public View disableDragViewItem;

    public void clearDisableDraggingView() {
        disableDragViewItem = null;
    }

    /**
     * A null argument keeps the current view; otherwise the new view replaces it.
     */
    public void addDisableDraggingView(@Nullable View view) {
        if (view == null) {
            return;
        }

        clearDisableDraggingView();
        disableDragViewItem = view;
    }

    /**
     * Remeasuring applies the new mode, which recomputes the drag range and the children's sizes.
     */
    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        requestLayout();
    }

    // endregion
}
