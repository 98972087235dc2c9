/*
 * Infers the on-screen keyboard's height from the window's visible frame on every global layout
 * pass of the activity's decor view. When the height or the frame's left inset changes, it sends
 * both values to the IndexListener through onItemChanged. It calls onItemSelected with 1 for shown
 * or 2 for hidden only when the visible state flips. The listener field is read on each pass and
 * may be null.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import app.player.callback.IndexListener;

public class KeyboardVisibilityDetector {
    public Activity activity;
    public View decorView;
    public int keyboardHeight;
    public boolean keyboardVisible;
    public IndexListener listener;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public int savedHeight;
    public final Rect visibleFrame;
    public int windowLeft;

    public KeyboardVisibilityDetector(Activity activity) {
        this.layoutListener = this::checkKeyboardState;
        this.visibleFrame = new Rect();
        this.activity = activity;
        this.decorView = activity.getWindow().getDecorView();
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    public final void checkKeyboardState() {
        if (this.decorView != null) {
            this.decorView.getWindowVisibleDisplayFrame(this.visibleFrame);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int visibleHeight = this.visibleFrame.bottom - this.visibleFrame.top;
        int top = this.visibleFrame.top;
        int previousTop = this.savedHeight;
        // 상단 위치를 알 수 없으면 남은 높이로 추정하고, 작은 값만 기억해 둔다
        if (top <= 0) {
            // Example: with screen 1920 and visible height 1848, top is 72, which is under 96, so
            // 72 is saved; with visible height 1000 it is 920, so the last saved top, 0 until one
            // is saved, is used.
            top = screenHeight - visibleHeight;
            if (top >= 96) {
                top = previousTop;
            } else {
                this.savedHeight = top;
            }
        }
        // Keyboard height is what lies below the visible frame: with screen 1920, top 72 and
        // visible height 1000 it is 848.
        int height = (screenHeight - top) - visibleHeight;
        // An empty visible frame counts as no keyboard rather than as a full-screen one.
        if (visibleHeight == 0) {
            height = 0;
        }
        if (this.keyboardHeight != height || this.windowLeft != this.visibleFrame.left) {
            this.keyboardHeight = height;
            this.windowLeft = this.visibleFrame.left;
            // A height over 100 px or any left inset counts as visible. Otherwise the change is
            // reported only on the visible-to-hidden flip, and small changes while already hidden
            // are stored silently.
            if (this.keyboardHeight > 100 || this.windowLeft > 0) {
                if (this.listener != null) {
                    this.listener.onItemChanged(this.windowLeft, this.keyboardHeight);
                }
                if (!this.keyboardVisible) {
                    this.keyboardVisible = true;
                    if (this.listener != null) {
                        this.listener.onItemSelected(1);
                    }
                }
            } else if (this.keyboardVisible) {
                this.keyboardVisible = false;
                if (this.listener != null) {
                    // In both directions the size update is sent before the shown or hidden
                    // signal.
                    this.listener.onItemChanged(this.windowLeft, this.keyboardHeight);
                    this.listener.onItemSelected(2);
                }
            }
        }
    }
}
