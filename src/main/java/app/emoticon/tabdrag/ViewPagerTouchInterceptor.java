/*
 * Hands whole touch gestures that begin inside a ViewPager's screen rectangle to that ViewPager
 * while they pass over a RecyclerView. ACTION_DOWN decides interceptingTouch for the entire
 * gesture. While it is set, each event is copied, shifted up by the pager's top, dispatched to the
 * pager and left unclaimed by the list. The pager's screen rectangle is measured lazily in
 * isTouchInside and then cached in the view fields.
 */
package app.emoticon.tabdrag;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Passes touches that start inside the ViewPager's on-screen area on to the ViewPager.
 */
public class ViewPagerTouchInterceptor implements RecyclerView.OnItemTouchListener {
    public ViewPager viewPager;
    public int viewLeft, viewTop = 0;
    /**
     * Cached screen bounds of the pager. A width of 0 or less means they have not been measured
     * yet.
     */
    public int viewWidth, viewHeight = 0;
    public boolean interceptingTouch = false;

    public ViewPagerTouchInterceptor(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Decided on the down event only, so the rest of the gesture follows that choice
                // even if it leaves the rectangle.
                interceptingTouch = isTouchInside(event.getRawX(), event.getRawY());
            }

            if (interceptingTouch) {
                // Forward a copy of the event, shifted by the ViewPager's top, to the ViewPager
                MotionEvent changedEvent = MotionEvent.obtain(event);
                changedEvent.offsetLocation(0, -viewPager.getTop());
                viewPager.dispatchTouchEvent(changedEvent);
                // The copy from obtain is recycled after dispatch so that it is not leaked.
                changedEvent.recycle();
                // Returning false leaves the list not claiming the stream while the pager receives
                // it.
                return false;
            }
        } catch (Exception e) {
            // ignored
        }

        // Otherwise a down event below the pager's measured top is claimed, e.g. viewTop 800 with
        // raw Y 900. Claimed events then go to the empty onTouchEvent.
        return event.getAction() == MotionEvent.ACTION_DOWN && viewTop > 0 && viewTop < event.getRawY();
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public final boolean isTouchInside(float touchX, float touchY) {
        // With no adapter or no pages, nothing is forwarded.
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) {
            return false;
        }

        // A pager still reporting width 0 is measured again on the next check. Once its width is
        // positive, the cached rectangle is reused.
        if (viewWidth <= 0) {
            int[] location = new int[2];
            viewPager.getLocationOnScreen(location);
            viewLeft = location[0];
            viewTop = location[1];
            viewWidth = viewPager.getWidth();
            viewHeight = viewPager.getHeight();
        }

        // Both edges are inclusive: a touch exactly on viewLeft + viewWidth counts as inside.
        if (touchX < viewLeft || touchX > viewLeft + viewWidth) {
            return false;
        }
        if (touchY < viewTop || touchY > viewTop + viewHeight) {
            return false;
        }
        return true;
    }
}
