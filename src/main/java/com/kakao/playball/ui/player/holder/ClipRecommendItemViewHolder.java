/*
 * Shows one recommended clip as a row with title, duration and thumbnail, and reports taps through
 * the event bus. The constructor binds the views, names the thumbnail for transitions and
 * registers the click handler. bind stores the ClipLink in channel, and the handler reads that
 * field, so a tap sends the item bound last.
 */
package com.kakao.playball.ui.player.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.event.ItemClickEvent;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.clip.Clip;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.RxUtils;
import com.kakao.playball.utils.ThumbnailUtils;
import com.squareup.otto.Bus;

import org.apache.commons.lang3.StringUtils;

public class ClipRecommendItemViewHolder extends GenericViewHolder {

    @BindView(R.id.text_duration)
    public TextView textDurationView;
    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.image_thumb)
    public ImageView imageThumb;
    @BindDrawable(R.drawable.pattern_ptn)
    public Drawable errorDrawable;

    public Context context;
    public Bus bus;
    public ImageLoadingDelegator imageLoadingDelegator;
    public ClipLink channel;
    public String from;

    public ClipRecommendItemViewHolder(@NonNull Context context,
                                       @NonNull View itemView,
                                       @NonNull Bus bus,
                                       @NonNull CrashReporter crashReporter,
                                       @NonNull ImageLoadingDelegator imageLoadingDelegator,
                                       @NonNull String from) {
        super(itemView);

        this.context = context;
        this.bus = bus;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.from = from;

        ButterKnife.bind(this, itemView);
        // Every holder uses this same name, and the thumbnail view itself travels in the click
        // event.
        ViewCompat.setTransitionName(imageThumb, "SHARED_IMAGE");
        RxUtils.clickFirst(itemView, this::onItemClicked, crashReporter);
    }

    /**
     * Sends the fixed code 38, the last bound ClipLink, the thumbnail and the from tag; before any
     * bind, channel is null.
     */
    private void onItemClicked() {
        bus.post(new ItemClickEvent(38, channel, imageThumb, from));
    }

    @Override
    public void bind(Object data) {
        // Null data returns early without clearing the views, so a recycled row keeps its old
        // content.
        if (data == null) {
            return;
        }

        // channel is set before the clip check, so a ClipLink with no clip changes what a tap
        // sends but leaves the views untouched.
        channel = (ClipLink) data;
        String title = Optional.fromNullable(channel.getDisplayTitle()).or("");
        Clip clip = channel.getClip();

        if (clip == null) {
            return;
        }

        // A missing open flag counts as open; only an explicit false puts the not_open_clip_prefix
        // text before the title.
        boolean isOpen = Optional.fromNullable(channel.getClip().isOpen()).or(true);

        if (!isOpen) {
            title = context.getString(R.string.not_open_clip_prefix) + title;
        }

        textTitle.setText(title);
        textDurationView.setText(FormatUtils.getMediaTimeFormatSec(clip.getDuration()));

        String thumbUrl = Optional.fromNullable(clip.getThumbnailUrl()).or("");
        // An empty or absent URL skips Glide and shows the error thumbnail. Otherwise Glide loads
        // the URL as rewritten by ThumbnailUtils, shows the loading placeholder while it loads,
        // and shows the same error thumbnail on failure.
        if (!StringUtils.isEmpty(thumbUrl)) {

            ImageLoadingDelegator.ImageLoadingSet loadingSet = imageLoadingDelegator.getImageLoadingSet();

            GlideApp.with(itemView)
                    .load(ThumbnailUtils.getThumbnailImageUrl(thumbUrl, "C320x157.q100"))
                    .dontAnimate()
                    .placeholder(loadingSet.getLoadingDrawable())
                    .error(imageLoadingDelegator.getImageErrorThumb())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageThumb);
        } else {
            imageThumb.setImageDrawable(imageLoadingDelegator.getImageErrorThumb());
        }
    }
}
