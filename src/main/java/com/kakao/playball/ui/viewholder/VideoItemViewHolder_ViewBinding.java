/*
 * Wires a VideoItemViewHolder to its row layout. Each view field is found by id under a source
 * view, the more button gets a click listener that calls onMoreButtonClicked, and a spacing
 * dimension and a drawable are read from resources. unbind undoes this once by nulling the view
 * fields and detaching that click listener; a second call throws.
 */
package com.kakao.playball.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class VideoItemViewHolder_ViewBinding implements Unbinder {
    public VideoItemViewHolder target;
    /**
     * Keeps the more button so unbind can still remove its listener after target.imageMore has
     * been nulled.
     */
    public View view7f090198;

    @UiThread
    public VideoItemViewHolder_ViewBinding(final VideoItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong class, and the quoted
        // text names the field in that error.
        target.textDurationView = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDurationView'", TextView.class);
        target.textLiveViewerCount = Utils.findRequiredViewAsType(source, R.id.text_live_viewer_count, "field 'textLiveViewerCount'", TextView.class);
        target.liveBadgeView = Utils.findRequiredViewAsType(source, R.id.image_live_badge, "field 'liveBadgeView'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textVideoInfoFirst = Utils.findRequiredViewAsType(source, R.id.text_video_info_first, "field 'textVideoInfoFirst'", TextView.class);
        target.textVideoInfoSecond = Utils.findRequiredViewAsType(source, R.id.text_video_info_second, "field 'textVideoInfoSecond'", TextView.class);
        target.imageThumb = Utils.findRequiredViewAsType(source, R.id.image_thumb, "field 'imageThumb'", ImageView.class);
        target.layoutItemView = Utils.findRequiredViewAsType(source, R.id.layout_item_view, "field 'layoutItemView'", ViewGroup.class);

        // The view is found once and then cast, so one lookup serves both the field and the click
        // binding; the error text names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.image_list_more, "field 'imageMore' and method 'onMoreButtonClicked'");
        target.imageMore = Utils.castView(view, R.id.image_list_more, "field 'imageMore'", ImageView.class);
        view7f090198 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
        // previous one, so rapid repeat taps reach onMoreButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreButtonClicked();
            }
        });

        target.layoutVideoInfo = Utils.findRequiredViewAsType(source, R.id.layout_video_info, "field 'layoutVideoInfo'", LinearLayout.class);

        Context context = source.getContext();
        target.clipInfoSpaceSize = context.getResources().getDimensionPixelSize(R.dimen.list_info_space);
        target.errorDrawable = ContextCompat.getDrawable(context, R.drawable.pattern_ptn);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoItemViewHolder target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textDurationView = null;
        target.textLiveViewerCount = null;
        target.liveBadgeView = null;
        target.textTitle = null;
        target.textName = null;
        target.textVideoInfoFirst = null;
        target.textVideoInfoSecond = null;
        target.imageThumb = null;
        target.layoutItemView = null;
        target.imageMore = null;
        target.layoutVideoInfo = null;

        // Removing the listener stops later taps from calling into a holder whose view fields are
        // now null.
        view7f090198.setOnClickListener(null);
        view7f090198 = null;
    }
}
