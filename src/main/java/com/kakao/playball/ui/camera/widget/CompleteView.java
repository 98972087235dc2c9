/*
 * Shows the end-of-broadcast summary screen. The constructor binds the layout's views and fills
 * them with the final camera snapshot, channel name, play count, channel avatar and formatted
 * total time. It wires the close icon to an optional callback and swallows clicks on the root with
 * an empty listener. The owner toggles the panel with setRootViewVisibility and calls
 * onDestroyView when done; that recycles the snapshot bitmap held by the thumbnail view, so the
 * bitmap cannot be drawn anywhere after that.
 */
package com.kakao.playball.ui.camera.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.ui.camera.model.BroadcastStat;
import com.kakao.playball.utils.FormatUtils;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class CompleteView {
    public View rootView;
    @BindView(R.id.image_complete_thumbnail)
    public ImageView imageCompleteThumbnail;
    @BindView(R.id.image_channel)
    public ImageView imageChannel;
    @BindView(R.id.text_channel_name)
    public TextView textChannelName;
    @BindView(R.id.text_total_time)
    public TextView textTotalTime;
    @BindView(R.id.text_play_count)
    public TextView textPlayCount;
    /**
     * May be null; onCloseClick then does nothing.
     */
    public Callback callback;

    public CompleteView(@NonNull View rootView,
                        @NonNull ImageLoadingDelegator delegator,
                        @NonNull BroadcastStat stat,
                        @NonNull Bitmap snapshot,
                        @Nullable Callback callback) {
        // Consume clicks so they don't reach the views underneath
        rootView.setOnClickListener(v -> {
        });
        // Fills the @BindView fields and registers the close click through
        // CompleteView_ViewBinding. It must run before any field below is read, or they are still
        // null.
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.callback = callback;
        this.imageCompleteThumbnail.setImageBitmap(snapshot);
        this.textChannelName.setText(stat.getChannelName());
        this.textPlayCount.setText(stat.getPlayCount());

        // A null URL becomes an empty string, so the one isEmpty check covers both null and empty,
        // and both show the error profile drawable without starting a load.
        String channelThumbUrl = Optional.fromNullable(stat.getChannelThumbnail()).or("");
        if (StringUtils.isEmpty(channelThumbUrl)) {
            this.imageChannel.setImageDrawable(delegator.getImageErrorProfile());
        } else {
            ImageLoadingDelegator.ImageLoadingSet ils = delegator.getImageLoadingProfile();
            // Glide is scoped to rootView, so the request follows the lifecycle of the screen
            // holding it. The loading drawable shows until the image arrives and the error profile
            // shows on failure. The image is center-cropped and then clipped to a circle.
            GlideApp.with(rootView)
                    .load(channelThumbUrl)
                    .dontAnimate()
                    .placeholder(ils.getLoadingDrawable())
                    .error(delegator.getImageErrorProfile())
                    .centerCrop()
                    .circleCrop()
                    .into(this.imageChannel);
        }

        String totalTime = FormatUtils.getMediaTimeFormat(stat.getTotalTime());
        this.textTotalTime.setText(totalTime);
    }

    @OnClick(R.id.image_close)
    public void onCloseClick(View close) {
        if (callback == null) {
            return;
        }
        callback.onCloseActivity();
    }

    /**
     * Releases the snapshot. If the thumbnail still holds a BitmapDrawable whose bitmap is not yet
     * recycled, the bitmap is recycled, and then the drawable's callback is cleared so it no
     * longer points back at the view. The early return covers the field having been nulled by the
     * binding's unbind.
     */
    public void onDestroyView() {
        if (imageCompleteThumbnail == null) {
            return;
        }
        Drawable drawable = imageCompleteThumbnail.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            // This check makes a repeated call leave the already recycled bitmap alone.
            if (!bmp.isRecycled()) {
                bmp.recycle();
                Timber.d("bitmap is recycle...");
            }
        }
        drawable.setCallback(null);
    }

    public void setRootViewVisibility(int visibility) {
        if (rootView == null) {
            return;
        }
        rootView.setVisibility(visibility);
    }

    /**
     * Implemented by the host, which closes the screen when the close icon is tapped.
     */
    public interface Callback {
        void onCloseActivity();
    }


}
