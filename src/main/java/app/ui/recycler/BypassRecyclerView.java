/*
 * RecyclerView that, while bypassEvent is set, declines touches it would not use, so the parent's
 * onTouchEvent receives them instead.
 */
package app.ui.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class BypassRecyclerView extends RecyclerView {
    public boolean bypassEvent = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        if (bypassEvent) {
            // When the content fits entirely on screen, the list cannot scroll either way, so the
            // touch is declined.
            if (!(canScrollVertically(1) || canScrollVertically(-1))) { //1 is Forward, -1 is backward
                return false;
            }

            if (this.getChildCount() > 0) {
                View child = getChildAt(0);
                Rect rect = new Rect();
                child.getGlobalVisibleRect(rect);
                // Compares the touch x, which is relative to this view, with the right edge of the
                // first child's on-screen rect; if that rect ends at x 300 and the touch is at
                // 350, the event is declined.
                if (rect.right < e.getX()) {
                    return false;
                }
            }
        }
        return super.onTouchEvent(e);
    }

    public final boolean getByPassEvent() {
        return this.bypassEvent;
    }

    public final void setByPassEvent(boolean value) {
        this.bypassEvent = value;
    }

    public BypassRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public BypassRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
