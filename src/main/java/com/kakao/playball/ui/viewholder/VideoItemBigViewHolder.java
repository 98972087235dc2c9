/*
 * Shows one live broadcast as a large list card. The constructor binds views and resources with
 * ButterKnife, then registers click handlers that post events on the Otto bus. bind copies a
 * LiveLink into the title, play and like counts, concurrent-viewer count, thumbnail, channel name
 * with level icon, profile image and an accessibility description. The handlers read the item
 * field, so they act on whichever LiveLink was bound last. When part of the model is null, the
 * matching views keep whatever the previous bind put there.
 */
package com.kakao.playball.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.listener.OnVideoItemMoreButtonClickListener;
import com.kakao.playball.event.GoChannelHomeEvent;
import com.kakao.playball.event.ItemClickEvent;
import app.glide.CircleCropTransformation;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.live.Live;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.BottomSheetUtils;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.LevelUtils;
import com.kakao.playball.utils.RxUtils;
import com.kakao.playball.utils.ViewUtils;
import com.squareup.otto.Bus;
import com.squareup.phrase.Phrase;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class VideoItemBigViewHolder extends GenericViewHolder {
    /**
     * Position value used when the caller has none to give.
     */
    public static final int UNABLE_POSITION = -1;

    @BindView(R.id.text_title)
    public TextView liveTitleView;

    @BindView(R.id.text_name)
    public TextView textName;

    @BindView(R.id.text_video_info_first)
    public TextView textPlayCount;

    @BindView(R.id.text_video_info_second)
    public TextView likeCountView;

    @BindView(R.id.text_live_viewer_count)
    public TextView textViewCount;

    @BindView(R.id.image_thumb)
    public ImageView imageThumb;

    @BindView(R.id.layout_item_view)
    public View layoutItemView;

    @BindView(R.id.image_channel)
    public ImageView imageChannel;

    @BindView(R.id.layout_live_info)
    public ViewGroup viewLiveInfo;

    @BindView(R.id.image_item_line)
    public ImageView imageItemLine;

    /**
     * Border color and profileBorderSize are both passed to the circle crop applied to the channel
     * image.
     */
    @BindColor(R.color.ktv_c_1A000000)
    public int borderColor;

    @BindColor(R.color.ktv_c_703FCD)
    public int firstColor;

    @BindColor(R.color.ktv_c_3477CC)
    public int secondColor;

    @BindDimen(R.dimen.profile_border_size)
    public int profileBorderSize;

    @BindDimen(R.dimen.list_info_space)
    public int clipInfoSpaceSize;

    @BindDimen(R.dimen.dimen_size_40dp)
    public int test40dp;

    /**
     * Replaced on every bind, even with null. The click handlers read it at click time.
     */
    public LiveLink item;
    public Bus bus;
    public ImageLoadingDelegator imageLoadingDelegator;
    /**
     * May be null. Each use checks it first, and it also supplies the screen name for channel-home
     * events.
     */
    public OnVideoItemMoreButtonClickListener listener;
    public Context context;
    public List<Integer> defaultColors;
    /**
     * Passed unchanged into every ItemClickEvent this holder posts.
     */
    public String from;

    public VideoItemBigViewHolder(@NonNull Context context, @NonNull View view, @NonNull Bus bus,
                                  @NonNull CrashReporter crashReporter, @NonNull ImageLoadingDelegator ImageLoadingDelegator,
                                  @Nullable OnVideoItemMoreButtonClickListener listener, @NonNull String from) {
        super(view);

        this.context = context;
        this.bus = bus;
        this.imageLoadingDelegator = ImageLoadingDelegator;
        this.listener = listener;
        this.from = from;

        // Must run before defaultColors is built, because firstColor and secondColor are still 0
        // until the binding resolves them.
        ButterKnife.bind(this, view);
        defaultColors = Lists.newArrayList(firstColor, secondColor);

        // The same transition name is set in the grid holder, and the thumbnail view itself
        // travels in ItemClickEvent.
        ViewCompat.setTransitionName(imageThumb, "SHARED_IMAGE");

        // The thumbnail and the info area both open the item, while the channel image opens
        // channel home. crashReporter is handed to RxUtils with each handler.
        RxUtils.clickFirst(imageThumb, this::onItemClicked, crashReporter);
        RxUtils.clickFirst(viewLiveInfo, this::onItemClicked, crashReporter);
        RxUtils.clickFirst(imageChannel, this::onProfileImageClicked, crashReporter);
    }


    private void onItemClicked() {
        bus.post(new ItemClickEvent(
                38, item, imageThumb, from));
    }

    private void onProfileImageClicked() {
        // No event is posted until a LiveLink with a channel has been bound. With no listener, the
        // screen name is sent as "".
        if (item != null && item.getChannel() != null) {
            bus.post(new GoChannelHomeEvent(
                    50,
                    item.getChannel().getId(),
                    item.getChannel().getName(),
                    listener != null ? listener.getScreenName() : ""));
        }
    }

    @Override
    public void bind(Object data) {
        // A non-LiveLink argument throws ClassCastException here. A null argument passes the cast
        // and reaches the early return below.
        bind((LiveLink) data, UNABLE_POSITION);
    }

    @OnClick(R.id.image_list_more)
    public void onMoreButtonClicked() {
        // The listener loads the channel. On success it opens the more-options bottom sheet, and
        // on error it only logs through Timber.
        if (item != null && item.getChannel() != null && listener != null) {
            listener.loadChannelFromVideoItemMoreClick(item.getChannel(), channel -> BottomSheetUtils.showVideoItemMoreButtonClickBottomSheet(context, bus, channel, true, listener), Timber::e);
        }
    }

    /**
     * Delegates with the divider line hidden.
     */
    public void bind(LiveLink liveLink, int position) {
        bind(liveLink, UNABLE_POSITION, false);
    }

    public void bind(LiveLink liveLink, int position, boolean useLine) {
        item = liveLink;
        // A null link clears item but leaves every view showing the previous content.
        if (item == null) {
            return;
        }

        imageItemLine.setVisibility(useLine ? View.VISIBLE : View.GONE);

        String title = Optional.fromNullable(liveLink.getDisplayTitle()).or("");
        liveTitleView.setText(title);


        String ccuCount = "";
        Live live = liveLink.getLive();
        // Stays 0 when live is null, so the content description then reports "0" likes.
        Long likeCount = 0L;
        if (live != null) {
            likeCount = Optional.fromNullable(live.getLikeCount()).or(0L);
            likeCountView.setText(FormatUtils.parse(likeCount));

            ccuCount = Optional.fromNullable(live.getCcuCount()).or("");

            Long viewCount = Optional.fromNullable(live.getPlayCount()).or(0L);
            // The eye icon is set again on every bind, so a recycled view always shows it.
            textPlayCount.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.viewer_icon_gy), null, null, null);
            textPlayCount.setText(FormatUtils.parse(viewCount));

            ViewUtils.showCcuCountNumericFormatOrBasic(textViewCount, ccuCount);

            Collections.shuffle(defaultColors, new Random(System.currentTimeMillis()));
            String thumbUrl = Optional.fromNullable(live.getThumbnailUri()).or("");
            // For an empty URL, the pending Glide request is cleared first so an earlier load
            // cannot finish into this recycled view after the error thumbnail is set.
            if (!StringUtils.isEmpty(thumbUrl)) {
                ImageLoadingDelegator.ImageLoadingSet imageLoadingSet = imageLoadingDelegator.getImageLoadingSet();

                GlideApp.with(itemView)
                        .load(thumbUrl)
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

        Channel channel = liveLink.getChannel();
        if (channel != null) {

            User pd = channel.getUser();
            // Drops any level icon left from a previous bind before a new one may be drawn, so a
            // channel without a user shows no icon.
            textName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textName.setCompoundDrawablePadding(0);
            if (pd != null) {
                LevelUtils.drawableTextViewIconLevel(textName, pd.getPdLevelForView(), R.dimen.home_item_level_padding);
            }

            String channelName = Optional.fromNullable(channel.getName()).or("");
            textName.setText(channelName);

            // Missing skin data and an empty profile URL both fall back to the error profile
            // drawable.
            if (channel.getChannelSkinData() != null) {
                String profileImageUrl = Optional.fromNullable(channel.getChannelSkinData().getProfileImageUrl()).or("");
                if (StringUtils.isEmpty(profileImageUrl)) {
                    imageChannel.setImageDrawable(imageLoadingDelegator.getImageErrorProfile());
                } else {
                    ImageLoadingDelegator.ImageLoadingSet imageLoadingSet = imageLoadingDelegator.getImageLoadingProfile();

                    GlideApp.with(itemView)
                            .load(profileImageUrl)
                            .dontAnimate()
                            .placeholder(imageLoadingSet.getLoadingDrawable())
                            .error(imageLoadingDelegator.getImageErrorProfile())
                            .apply(RequestOptions.bitmapTransform(new CircleCropTransformation(borderColor, profileBorderSize)))
                            .into(imageChannel);
                }
            } else {
                imageChannel.setImageDrawable(imageLoadingDelegator.getImageErrorProfile());
            }

            // Built after the setText calls because it reads the title and name views. For
            // example, a likeCount of 1234 is inserted as "1234", and ccuCount is inserted as its
            // raw string.
            layoutItemView.setContentDescription(
                    Phrase.from(context, R.string.view_search_live_info_desc)
                            .put("program_name", liveTitleView.getText())
                            .put("pd_grade", channel.getUser() != null ? LevelUtils.getLevelName(channel.getUser().getPdLevel()) : "")
                            .put("pd_name", textName.getText())
                            .put("ccu_count", ccuCount)
                            .put("like_count", likeCount.toString()).format().toString()
            );
        }
    }

}
