/*
 * Shows one live or clip entry in a list row. bind first resets every view, then fills the title,
 * the channel name with its level icon, the counts, the thumbnail and an accessibility description
 * from either a LiveLink or a ClipLink. The constructor binds the views and then uses the options
 * to show or hide the more button and the channel name. The stored item is shared by both click
 * handlers: a row click posts an ItemClickEvent on the bus, and the more button asks the listener
 * to load the item's channel and then opens a bottom sheet for it. Both handlers act on whatever
 * was bound last.
 */
package com.kakao.playball.ui.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.listener.OnVideoItemMoreButtonClickListener;
import com.kakao.playball.common.listener.RetrieveItemValue;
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
import com.kakao.playball.utils.BottomSheetUtils;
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

public class VideoItemViewHolder extends GenericViewHolder {
    /**
     * Passing this as the position means no rank, so live titles are shown plain instead of with a
     * rank number in front.
     */
    public static final int UNABLE_POSITION = -1;

    @BindView(R.id.text_duration)
    public TextView textDurationView;
    @BindView(R.id.text_live_viewer_count)
    public TextView textLiveViewerCount;
    @BindView(R.id.image_live_badge)
    public ImageView liveBadgeView;

    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.text_name)
    public TextView textName;
    @BindView(R.id.text_video_info_first)
    public TextView textVideoInfoFirst;
    @BindView(R.id.text_video_info_second)
    public TextView textVideoInfoSecond;
    @BindView(R.id.image_thumb)
    public ImageView imageThumb;
    @BindView(R.id.layout_item_view)
    public ViewGroup layoutItemView;
    @BindView(R.id.image_list_more)
    public ImageView imageMore;
    @BindView(R.id.layout_video_info)
    public LinearLayout layoutVideoInfo;

    @BindDimen(R.dimen.list_info_space)
    public int clipInfoSpaceSize;
    @BindDrawable(R.drawable.pattern_ptn)
    public Drawable errorDrawable;

    /**
     * Supplies the error thumbnail used when a row is reset or has no thumbnail URL, and the
     * loading placeholder for image requests.
     */
    public ImageLoadingDelegator imageLoadingDelegator;

    /**
     * May be null; the more button then does nothing.
     */
    public OnVideoItemMoreButtonClickListener listener;

    public Context context;
    public Bus bus;
    /**
     * The entry most recently passed to bind, null until the first bind; both click handlers and
     * FIND_CHANNEL_FROM_LINKITEM read it.
     */
    public Object item;

    /**
     * Passed unchanged into every ItemClickEvent this row posts.
     */
    public String from;

    public VideoItemViewHolder(@NonNull Context context, @NonNull View itemView, @NonNull Bus bus, @NonNull CrashReporter crashReporter, @NonNull ImageLoadingDelegator imageLoadingDelegator, @Nullable OnVideoItemMoreButtonClickListener listener, @NonNull String from) {
        // Delegates with the options returned by createDetaultOptions.
        this(context, itemView, bus, crashReporter, imageLoadingDelegator, listener, VideoItemViewHolderOptions.createDetaultOptions(), from);
    }

    public VideoItemViewHolder(@NonNull Context context, @NonNull View itemView, @NonNull Bus bus, @NonNull CrashReporter crashReporter, @NonNull ImageLoadingDelegator imageLoadingDelegator, @Nullable OnVideoItemMoreButtonClickListener listener, @NonNull VideoItemViewHolderOptions options, @NonNull String from) {
        super(itemView);
        this.context = context;
        this.bus = bus;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.listener = listener;
        this.from = from;

        // Views must be bound before anything below touches imageThumb, imageMore, layoutVideoInfo
        // or textName, which stay null until then.
        ButterKnife.bind(this, itemView);

        // Every row gives its thumbnail the same fixed transition name.
        ViewCompat.setTransitionName(imageThumb, "SHARED_IMAGE");

        // Row clicks go through RxUtils.clickFirst to onItemClicked; crashReporter is only passed
        // on to that call.
        RxUtils.clickFirst(itemView, this::onItemClicked, crashReporter);

        // With the button hidden, the info layout gets a right padding of dimen_size_17dp; with it
        // shown, that padding is cleared to zero.
        if (options.isMoreButtonVisible()) {
            imageMore.setVisibility(View.VISIBLE);
            layoutVideoInfo.setPadding(0, 0, 0, 0);
        } else {
            imageMore.setVisibility(View.GONE);
            layoutVideoInfo.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen_size_17dp), 0);
        }

        // GONE is used rather than INVISIBLE, so a hidden name takes no space in the layout.
        if (options.isChannelNameVisible()) {
            textName.setVisibility(View.VISIBLE);
        } else {
            textName.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(Object item) {
        // Binds with no rank number.
        bind(item, UNABLE_POSITION);
    }

    @OnClick(R.id.image_list_more)
    public void onMoreButtonClicked() {
        // The click is ignored unless three checks pass: an item has been bound, a channel can be
        // read from it, and a listener was given.
        if (item != null) {
            if (FIND_CHANNEL_FROM_LINKITEM.getItemValue(item) != null) {
                if (listener != null) {
                    // On success the listener's callback opens a bottom sheet for the loaded
                    // channel; on failure the error is only logged.
                    listener.loadChannelFromVideoItemMoreClick(
                            FIND_CHANNEL_FROM_LINKITEM.getItemValue(this.item),
                            channel -> BottomSheetUtils.showVideoItemMoreButtonClickBottomSheet(context, bus, channel, true, listener),
                            Timber::e
                    );
                }
            }
        }
    }

    public void bind(Object item, int position) {
        // A null item throws here, before any view is changed.
        Preconditions.checkNotNull(item);
        this.item = item;

        // Every view is cleared first, so text, icons, visibility and description from an earlier
        // bind do not leak into this one. An item that is neither a LiveLink nor a ClipLink ends
        // in this cleared state.
        textDurationView.setVisibility(View.GONE);
        liveBadgeView.setVisibility(View.GONE);
        textTitle.setText("");
        textName.setText("");
        textVideoInfoFirst.setText("");
        textVideoInfoSecond.setText("");
        textLiveViewerCount.setText("");
        imageThumb.setImageDrawable(imageLoadingDelegator.getImageErrorThumb());
        layoutItemView.setContentDescription("");

        if (item instanceof LiveLink) { // ClipLink or LiveLink only
            // Only live rows receive the position, since ranks are drawn on live titles only.
            bindLiveLink((LiveLink) item, position);
        } else if (item instanceof ClipLink) {
            bindClipLink((ClipLink) item);
        }
    }

    /**
     * Clip rows show the duration text in place of the live badge and viewer count. They put the
     * play count and creation date in the two info lines and load the thumbnail. When getClip is
     * null, all of these are skipped and the views keep their cleared values.
     */
    private void bindClipLink(ClipLink clipLink) {
        textDurationView.setVisibility(View.VISIBLE);
        liveBadgeView.setVisibility(View.GONE);
        textDurationView.setVisibility(View.VISIBLE);
        textLiveViewerCount.setVisibility(View.GONE);

        Optional<String> titleOpt = Optional.fromNullable(clipLink.getDisplayTitle());
        String title = titleOpt.or("");
        // Spaces become non-breaking spaces, so the TextView cannot start a new line at a space in
        // the title.
        title = title.replaceAll(" ", "\u00A0");

        Clip clip = clipLink.getClip();
        Long playCount = 0L;
        textTitle.setText(title);
        if (null != clip) {
            Optional<Boolean> openedClipOpt = Optional.fromNullable(clipLink.getClip().isOpen());
            // A null open flag counts as open, so only an explicit false puts the
            // not_open_clip_prefix text before the title.
            boolean isOpen = openedClipOpt.or(true);
            if (!isOpen) {
                title = new StringBuilder(context.getString(R.string.not_open_clip_prefix)).append(title).toString();
            }
            // With a null clip the title set above stays, with no prefix. The content description
            // below then reads that title and a play count of 0.
            textTitle.setText(title);

            Optional<Long> playCountOpt = Optional.fromNullable(clip.getPlayCount());
            // A null play count stays 0; that value is shown here and is also read by the content
            // description below.
            playCount = playCountOpt.or(playCount);
            Drawable viewCountDrawable = ContextCompat.getDrawable(context, R.drawable.viewer_icon_gy);
            textVideoInfoFirst.setCompoundDrawablesWithIntrinsicBounds(viewCountDrawable, null, null, null);
            textVideoInfoFirst.setText(FormatUtils.parse(playCount));
            textDurationView.setText(FormatUtils.getMediaTimeFormatSec(clip.getDuration()));

            // The icon and padding are set before the date is converted, so if convertDateTime
            // throws ParseException the icon stays and the text keeps the empty value set in bind.
            try {
                Drawable liveReplayIconDrawable = ContextCompat.getDrawable(context, R.drawable.selector_clip_time);
                textVideoInfoSecond.setCompoundDrawablesWithIntrinsicBounds(liveReplayIconDrawable, null, null, null);
                textVideoInfoSecond.setCompoundDrawablePadding(clipInfoSpaceSize);
                String formattedDate = FormatUtils.convertDateTime(context, clip.getCreateTime());
                // When getWasLive is true, the formatted date is put into the text_replay string
                // at its time key.
                if (clip.getWasLive()) {
                    formattedDate = Phrase.from(context, R.string.text_replay).put("time", formattedDate).format().toString();
                }
                textVideoInfoSecond.setText(formattedDate);
            } catch (ParseException e) {
                Timber.e(e);
            }
            String thumbUrl = Optional.fromNullable(clip.getThumbnailUrl()).or("");

            if (!StringUtils.isEmpty(thumbUrl)) {
                ImageLoadingDelegator.ImageLoadingSet imageLoadingSet = imageLoadingDelegator.getImageLoadingSet();
                // The URL is passed through ThumbnailUtils with a fixed spec string before
                // loading. The placeholder shows while the image loads, and the error thumbnail
                // shows if the load fails.
                thumbUrl = ThumbnailUtils.getThumbnailImageUrl(thumbUrl, "C320x157.q100");
                GlideApp.with(itemView)
                        .load(thumbUrl)
                        .dontAnimate()
                        .placeholder(imageLoadingSet.getLoadingDrawable())
                        .error(imageLoadingDelegator.getImageErrorThumb())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageThumb);
            } else {
                // Clearing cancels any request still pending for this view from an earlier bind;
                // without it, that request could replace the error thumbnail when it finishes.
                GlideApp.with(itemView).clear(imageThumb);
                imageThumb.setImageDrawable(imageLoadingDelegator.getImageErrorThumb());
            }
        }

        // Channel handling runs whether or not the clip itself was present.
        Channel channel = clipLink.getChannel();
        if (channel != null) {
            User user = channel.getUser();
            // Old compound drawables are removed first, so a level icon from an earlier item does
            // not remain when this channel has no user.
            textName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textName.setCompoundDrawablePadding(0);
            if (user != null) {
                LevelUtils.drawableTextViewIconLevel(
                        textName,
                        user.getPdLevelForView(),
                        R.dimen.home_item_level_padding
                );
            }
            String channelName = Optional.fromNullable(channel.getName()).or("");
            textName.setText(channelName);

            // The description reads the texts just set on the views, so it includes any not-open
            // prefix and the non-breaking spaces. pd_grade is empty when there is no user, and
            // without a channel the description stays empty.
            layoutItemView.setContentDescription(
                    Phrase.from(context, R.string.view_search_clip_info_desc)
                            .put("clip_name", textTitle.getText())
                            .put("pd_grade", channel.getUser() != null ? LevelUtils.getLevelName(channel.getUser().getPdLevel()) : "")
                            .put("pd_name", textName.getText())
                            .put("play_count", playCount.toString())
                            .format().toString()
            );
        }
    }

    /**
     * Live rows show the live badge and viewer count instead of a duration. They put the play
     * count and like count in the info lines and load the thumbnail. When getLive is null, only
     * the title and channel are filled.
     */
    private void bindLiveLink(LiveLink liveLink, int position) {
        textDurationView.setVisibility(View.GONE);
        liveBadgeView.setVisibility(View.VISIBLE);
        textDurationView.setVisibility(View.GONE);
        textLiveViewerCount.setVisibility(View.VISIBLE);

        Optional<String> titleOpt = Optional.fromNullable(liveLink.getDisplayTitle());
        String title = titleOpt.or("");

        if (position == UNABLE_POSITION) {
            textTitle.setText(title);
        } else {
            // Positions start at zero while ranks start at 1: position 2 gives a bold red "3",
            // followed by two spaces and the title, as in "3  Title".
            SpannableStringBuilder rankText = new SpannableStringBuilder(String.valueOf(position + 1));
            rankText.setSpan(new StyleSpan(Typeface.BOLD), 0, rankText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rankText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), 0, rankText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // format returns a CharSequence, so the bold and red spans of the rank survive into
            // setText.
            CharSequence builder = Phrase.from("{position}  {title}")
                    .put("position", rankText)
                    .put("title", title)
                    .format();
            textTitle.setText(builder);
        }

        Live live = liveLink.getLive();

        // These defaults stay when live is null, and the content description still reads likeCount
        // and ccuCount in that case.
        Long likeCount = 0L;
        String ccuCount = "";
        Long playCount = 0L;

        if (null != live) {
            likeCount = Optional.fromNullable(live.getLikeCount()).or(0L);
            ccuCount = Optional.fromNullable(live.getCcuCount()).or("");
            playCount = Optional.fromNullable(live.getPlayCount()).or(0L);

            Drawable viewCountDrawable = ContextCompat.getDrawable(context, R.drawable.viewer_icon_gy);
            textVideoInfoFirst.setCompoundDrawablesWithIntrinsicBounds(viewCountDrawable, null, null, null);
            textVideoInfoFirst.setText(FormatUtils.parse(playCount));

            // ccuCount arrives as a String and is passed as is to ViewUtils, including the empty
            // default.
            ViewUtils.showCcuCountNumericFormatOrBasic(textLiveViewerCount, ccuCount);

            Drawable clapDrawable = ContextCompat.getDrawable(context, R.drawable.clap_icon_g_y);
            textVideoInfoSecond.setCompoundDrawablesWithIntrinsicBounds(clapDrawable, null, null, null);
            textVideoInfoSecond.setText(FormatUtils.parse(likeCount));

            String thumbnailUri = Optional.fromNullable(live.getThumbnailUri()).or("");

            // Uses the same thumbnail path as clips, except that the live request also
            // center-crops.
            if (!StringUtils.isEmpty(thumbnailUri)) {
                ImageLoadingDelegator.ImageLoadingSet imageLoadingSet = imageLoadingDelegator.getImageLoadingSet();
                thumbnailUri = ThumbnailUtils.getThumbnailImageUrl(thumbnailUri, "C320x157.q100");
                GlideApp.with(itemView)
                        .load(thumbnailUri)
                        .dontAnimate()
                        .centerCrop()
                        .placeholder(imageLoadingSet.getLoadingDrawable())
                        .error(imageLoadingDelegator.getImageErrorThumb())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageThumb);
            } else {// no image
                GlideApp.with(itemView).clear(imageThumb);
                imageThumb.setImageDrawable(imageLoadingDelegator.getImageErrorThumb());
            }
        }

        // Handles the channel the same way as clips. The description here takes the title as
        // shown, including any rank digits, plus ccuCount and likeCount.
        Channel channel = liveLink.getChannel();
        if (channel != null) {
            User user = channel.getUser();
            textName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textName.setCompoundDrawablePadding(0);
            if (user != null) {
                LevelUtils.drawableTextViewIconLevel(
                        textName,
                        user.getPdLevelForView(),
                        R.dimen.home_item_level_padding
                );
            }
            String channelName = Optional.fromNullable(channel.getName()).or("");
            textName.setText(channelName);

            layoutItemView.setContentDescription(
                    Phrase.from(context, R.string.view_search_live_info_desc)
                        .put("program_name", textTitle.getText())
                        .put("pd_grade", channel.getUser() != null ? LevelUtils.getLevelName(channel.getUser().getPdLevel()) : "")
                        .put("pd_name", textName.getText())
                        .put("ccu_count", ccuCount)
                        .put("like_count", likeCount.toString())
                        .format().toString()
            );
        }
    }

    private void onItemClicked() {
        // The event carries the bound item, which is null if the row is clicked before any bind,
        // along with the thumbnail view and from.
        bus.post(new ItemClickEvent(38, this.item, imageThumb, from));
    }

    /**
     * Reads the channel of the holder's bound item. The argument is checked only for null, while
     * the type test and getChannel use this.item. Returns null for other item types or when the
     * link has no channel.
     */
    public final RetrieveItemValue<Object, Channel> FIND_CHANNEL_FROM_LINKITEM = new RetrieveItemValue<Object, Channel>() {
        @Nullable
        @Override
        public Channel getItemValue(Object item) {
            if (null == item) {
                return null;
            }

            if (VideoItemViewHolder.this.item instanceof LiveLink) {
                return ((LiveLink) VideoItemViewHolder.this.item).getChannel();
            } else if (VideoItemViewHolder.this.item instanceof ClipLink) {
                return ((ClipLink) VideoItemViewHolder.this.item).getChannel();
            }

            return null;
        }
    };
}
