/*
 * Holds references to a player layout's title and subtitle texts, bottom layout, divider, recycler
 * view and overlay, with a FrameLayout as root. The constructor only stores what it is given
 * without checks, so callers must pass views that were already found. getRoot returns that frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlayerLayoutBinding2 implements androidx.viewbinding.ViewBinding {

    public final FrameLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout bottomLayout;

    public final View divider;

    public final RecyclerView recyclerView;

    public final View overlayView;

    public PlayerLayoutBinding2(FrameLayout rootView, TextView titleText,
            TextView subtitleText, LinearLayout bottomLayout,
            View divider, RecyclerView recyclerView,
            View overlayView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.overlayView = overlayView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
