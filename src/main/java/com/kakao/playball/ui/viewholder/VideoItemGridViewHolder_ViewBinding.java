/*
 * Fills a VideoItemGridViewHolder's view fields by looking up each one by id under a source view,
 * then reads a spacing dimension and a drawable from that view's resources. unbind reverses the
 * view part: it nulls every view field and drops the holder reference, and it may be called only
 * once.
 */
package com.kakao.playball.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class VideoItemGridViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs; a null value here marks the bindings as already
     * cleared.
     */
    public VideoItemGridViewHolder target;

    @UiThread
    public VideoItemGridViewHolder_ViewBinding(VideoItemGridViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.textDurationView = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDurationView'", TextView.class);
        target.textLiveViewerCount = Utils.findRequiredViewAsType(source, R.id.text_live_viewer_count, "field 'textLiveViewerCount'", TextView.class);
        target.liveBadgeView = Utils.findRequiredViewAsType(source, R.id.image_live_badge, "field 'liveBadgeView'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textFirst = Utils.findRequiredViewAsType(source, R.id.text_video_info_first, "field 'textFirst'", TextView.class);
        target.textSecond = Utils.findRequiredViewAsType(source, R.id.text_video_info_second, "field 'textSecond'", TextView.class);
        target.imageThumb = Utils.findRequiredViewAsType(source, R.id.image_thumb, "field 'imageThumb'", ImageView.class);
        target.layoutItemView = Utils.findRequiredViewAsType(source, R.id.layout_item_view, "field 'layoutItemView'", ViewGroup.class);

        // Resources are read through the source view's context, and the dimension is converted to
        // whole pixels.
        Context context = source.getContext();
        target.clipInfoSpaceSize = context.getResources().getDimensionPixelSize(R.dimen.list_info_space);
        target.errorDrawable = ContextCompat.getDrawable(context, R.drawable.pattern_ptn);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoItemGridViewHolder target = this.target;
        // A second call finds the reference already null and throws instead of clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textDurationView = null;
        target.textLiveViewerCount = null;
        target.liveBadgeView = null;
        target.textTitle = null;
        target.textName = null;
        target.textFirst = null;
        target.textSecond = null;
        target.imageThumb = null;
        target.layoutItemView = null;
    }
}
