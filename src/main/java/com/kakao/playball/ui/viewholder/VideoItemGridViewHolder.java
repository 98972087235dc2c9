/*
 * Shows one grid cell that can hold either a clip or a live broadcast. bind first blanks the
 * shared views, then dispatches on the runtime type to bindClipLink or bindLiveLink. Those methods
 * toggle the duration label, live badge and viewer count, fill the two counters, load a resized
 * thumbnail through Glide and build an accessibility description. An item of any other type keeps
 * the blank state. Tapping anywhere in the cell posts an ItemClickEvent carrying whatever item was
 * bound last.
 */
package com.kakao.playball.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.event.ItemClickEvent;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.clip.Clip;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.Live;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.LevelUtils;
import com.kakao.playball.utils.RxUtils;
import com.kakao.playball.utils.ThumbnailUtils;
import com.kakao.playball.utils.ViewUtils;
import com.squareup.otto.Bus;
import com.squareup.phrase.Phrase;

import java.text.ParseException;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class VideoItemGridViewHolder extends GenericViewHolder {

    @BindView(R.id.layout_item_view)
    public ViewGroup layoutItemView;

    @BindView(R.id.image_thumb)
    public ImageView imageThumb;

    @BindView(R.id.image_live_badge)
    public ImageView liveBadgeView;

    @BindView(R.id.text_title)
    public TextView textTitle;

    @BindView(R.id.text_name)
    public TextView textName;

    @BindView(R.id.text_video_info_first)
    public TextView textFirst;

    @BindView(R.id.text_live_viewer_count)
    public TextView textLiveViewerCount;

    @BindView(R.id.text_video_info_second)
    public TextView textSecond;

    @BindView(R.id.text_duration)
    public TextView textDurationView;

    @BindDimen(R.dimen.list_info_space)
    public int clipInfoSpaceSize;

    @BindDrawable(R.drawable.pattern_ptn)
    public Drawable errorDrawable;

    /**
     * Holds whatever bind received, whether a ClipLink, a LiveLink or another object, and is sent
     * as-is on click.
     */
    public Object item;
    public Context context;
    public Bus bus;
    public ImageLoadingDelegator imageLoadingDelegator;
    public String from;

    public VideoItemGridViewHolder(@NonNull Context context, @NonNull Bus bus,
                                   @NonNull CrashReporter crashReporter, @NonNull ImageLoadingDelegator imageLoadingDelegator,
                                   @NonNull View view, @NonNull String from) {
        super(view);
        this.context = context;
        this.bus = bus;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.from = from;

        ButterKnife.bind(this, view);

        ViewCompat.setTransitionName(imageThumb, "SHARED_IMAGE");
        // Unlike the big card, the whole root view is the click target.
        RxUtils.clickFirst(view, this::onItemClicked, crashReporter);
    }

    /**
     * Shows the duration and hides the live badge and viewer count, so that a cell recycled from a
     * live item looks like a clip.
     */
    private void bindClipLink(@NonNull ClipLink clipLink) {
        textDurationView.setVisibility(View.VISIBLE);
        liveBadgeView.setVisibility(View.GONE);
        textDurationView.setVisibility(View.VISIBLE);
        textLiveViewerCount.setVisibility(View.GONE);

        String title = Optional.fromNullable(clipLink.getDisplayTitle()).or("");
        textTitle.setText(title);

        Clip clip = clipLink.getClip();
        // Stays 0 if the clip or its play count is null, and is reported that way in the content
        // description.
        Long viewCount = 0L;
        if (clip != null) {
            viewCount = Optional.fromNullable(clip.getPlayCount()).or(viewCount);
            textFirst.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.viewer_icon_gy), null, null, null);
            textFirst.setText(FormatUtils.parse(viewCount));

            textDurationView.setText(FormatUtils.getMediaTimeFormatSec(clip.getDuration()));
            // If convertDateTime throws ParseException, the time icon and padding are already set
            // but the text stays "" from the reset in bind. Only the exception is logged.
            try {
                textSecond.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.selector_clip_time), null, null, null);
                textSecond.setCompoundDrawablePadding(clipInfoSpaceSize);

                String created = FormatUtils.convertDateTime(context, clip.getCreateTime());
                // For a clip that was a live broadcast, the formatted time is wrapped in the
                // text_replay template through its "time" key.
                if (clip.getWasLive()) {
                    created = Phrase.from(context, R.string.text_replay)
                            .put("time", created)
                            .format().toString();
                }
                textSecond.setText(created);
            } catch (ParseException e) {
                Timber.e(e);
            }

            String thumbUrl = Optional.fromNullable(clip.getThumbnailUrl()).or("");
            // For an empty URL, the pending Glide request is cleared first so an older load cannot
            // finish into this recycled view.
            if (!StringUtils.isEmpty(thumbUrl)) {
                ImageLoadingDelegator.ImageLoadingSet imageLoadingSet = imageLoadingDelegator.getImageLoadingSet();

                GlideApp.with(itemView)
                        .load(ThumbnailUtils.getThumbnailImageUrl(thumbUrl, "C320x157.q100"))
                        .dontAnimate()
                        .centerCrop()
                        .placeholder(imageLoadingSet.getLoadingDrawable())
                        .error(imageLoadingDelegator.getImageErrorThumb())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageThumb);
            } else {
                GlideApp.with(itemView).clear(imageThumb);
                imageThumb.setImageDrawable(imageLoadingDelegator.getImageErrorThumb());
            }
        }

        Channel channel = clipLink.getChannel();
        if (channel != null) {

            User pd = channel.getUser();
            textName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textName.setCompoundDrawablePadding(0);
            if (pd != null) {
                LevelUtils.drawableTextViewIconLevel(textName, pd.getPdLevelForView(), R.dimen.home_item_level_padding);
            }

            String channelName = Optional.fromNullable(channel.getName()).or("");
            textName.setText(channelName);

            // Built after the title and name are set, because it reads them back from the views.
            // Without a channel, the description stays "" from bind.
            layoutItemView.setContentDescription(
                    Phrase.from(context, R.string.view_search_clip_info_desc)
                            .put("clip_name", textTitle.getText())
                            .put("pd_grade", channel.getUser() != null ? LevelUtils.getLevelName(channel.getUser().getPdLevel()) : "")
                            .put("pd_name", textName.getText())
                            .put("play_count", viewCount.toString()).format().toString()
            );
        }
    }

    /**
     * Mirrors bindClipLink for a live broadcast: it hides the duration and shows the live badge
     * and viewer count.
     */
    private void bindLiveLink(@NonNull LiveLink liveLink) {
        textDurationView.setVisibility(View.GONE);
        liveBadgeView.setVisibility(View.VISIBLE);
        textDurationView.setVisibility(View.GONE);
        textLiveViewerCount.setVisibility(View.VISIBLE);

        String title = liveLink.getDisplayTitle();

        String ccuCount = "";
        Live live = liveLink.getLive();
        Long likeCount = 0L;
        if (live != null) {
            likeCount = Optional.fromNullable(live.getLikeCount()).or(0L);

            ccuCount = Optional.fromNullable(live.getCcuCount()).or("");

            Long viewCount = Optional.fromNullable(live.getPlayCount()).or(0L);

            // The title is set only when live is present, otherwise it stays "" from bind. A null
            // display title also shows as empty, since TextView treats null text as "".
            textTitle.setText(title);

            textFirst.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.viewer_icon_gy), null, null, null);
            textFirst.setText(FormatUtils.parse(viewCount));

            ViewUtils.showCcuCountNumericFormatOrBasic(textLiveViewerCount, ccuCount);

            // The second slot shows a clap icon with the like count, where a clip shows its
            // creation time.
            textSecond.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.clap_icon_g_y), null, null, null);
            textSecond.setText(FormatUtils.parse(likeCount));

            String thumbUrl = Optional.fromNullable(live.getThumbnailUri()).or("");
            if (!StringUtils.isEmpty(thumbUrl)) {
                ImageLoadingDelegator.ImageLoadingSet imageLoadingSet = imageLoadingDelegator.getImageLoadingSet();

                // No centerCrop here, unlike the clip branch, so scaling follows the ImageView's
                // own settings.
                GlideApp.with(itemView)
                        .load(ThumbnailUtils.getThumbnailImageUrl(thumbUrl, "C320x157.q100"))
                        .dontAnimate()
                        .placeholder(imageLoadingSet.getLoadingDrawable())
                        .error(imageLoadingDelegator.getImageErrorThumb())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageThumb);
            } else {
                GlideApp.with(itemView).clear(imageThumb);
                imageThumb.setImageDrawable(imageLoadingDelegator.getImageErrorThumb());
            }
        }

        Channel channel = liveLink.getChannel();
        if (channel != null) {

            User pd = channel.getUser();
            textName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textName.setCompoundDrawablePadding(0);
            if (pd != null) {
                LevelUtils.drawableTextViewIconLevel(textName, pd.getPdLevelForView(), R.dimen.home_item_level_padding);
            }

            String channelName = Optional.fromNullable(channel.getName()).or("");
            textName.setText(channelName);

            // Uses the same template and keys as the big live card. For example, a likeCount of 0
            // is sent as "0" when the live data is missing.
            layoutItemView.setContentDescription(
                    Phrase.from(context, R.string.view_search_live_info_desc)
                            .put("program_name", textTitle.getText())
                            .put("pd_grade", channel.getUser() != null ? LevelUtils.getLevelName(channel.getUser().getPdLevel()) : "")
                            .put("pd_name", textName.getText())
                            .put("ccu_count", ccuCount)
                            .put("like_count", likeCount.toString()).format().toString()
            );
        }
    }

    private void onItemClicked() {
        bus.post(new ItemClickEvent(
                38, item, imageThumb, from));
    }

    @Override
    public void bind(Object item) {
        // A null item throws NullPointerException before any view is touched.
        Preconditions.checkNotNull(item);
        this.item = item;

        // Resets the shared views so that a recycled cell shows nothing stale when a branch skips
        // a view, for example when live or channel is null or the item is neither link type.
        textDurationView.setVisibility(View.GONE);
        liveBadgeView.setVisibility(View.GONE);
        textTitle.setText("");
        textName.setText("");
        textFirst.setText("");
        textSecond.setText("");
        // Starts from the error thumbnail, so an unsupported item still shows an image rather than
        // the previous one.
        imageThumb.setImageDrawable(imageLoadingDelegator.getImageErrorThumb());
        layoutItemView.setContentDescription("");

        // Exactly one branch runs for the two known link types, and any other type falls through
        // to the blank state.
        if (item instanceof ClipLink) {
            bindClipLink((ClipLink) item);
        } else if (item instanceof LiveLink) {
            bindLiveLink((LiveLink) item);
        }
    }
}
