/*
 * Keeps fixed references to the eight views of a broadcast end card, so callers reach them without
 * repeated lookups. The constructor fills every field once, and getRoot hands back the outer
 * FrameLayout.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the broadcast's end card (layout_broadcast_complete). ChannelCardViewHolder finds
 * the views itself and passes them in; the root FrameLayout is also the card's layout.
 */
public final class ChannelCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView imageChannel;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final ImageView imageCompleteThumbnail;
    @NonNull
    public final FrameLayout layoutComplete;
    @NonNull
    public final TextView textChannelName;
    @NonNull
    public final TextView textPlayCount;
    @NonNull
    public final TextView textTotalTime;

    /**
     * Each argument goes unchanged into the field of the same name. The NonNull marks are lint
     * hints only, so a null passed here is stored rather than rejected.
     */
    public ChannelCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageChannel, @NonNull ImageView imageClose,
            @NonNull ImageView imageCompleteThumbnail, @NonNull FrameLayout layoutComplete, @NonNull TextView textChannelName,
            @NonNull TextView textPlayCount, @NonNull TextView textTotalTime) {
        this.rootView = rootView;
        this.imageChannel = imageChannel;
        this.imageClose = imageClose;
        this.imageCompleteThumbnail = imageCompleteThumbnail;
        this.layoutComplete = layoutComplete;
        this.textChannelName = textChannelName;
        this.textPlayCount = textPlayCount;
        this.textTotalTime = textTotalTime;
    }

    /**
     * The return type is narrowed to FrameLayout, so callers get the root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
