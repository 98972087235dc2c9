/*
 * Renders one subscribed-channel row from a ChannelSubscription. It fills in the channel's title,
 * subscriber count, live badge, profile image, creator name and level badge, and builds an
 * accessibility description from them. It also wires a tap that posts a channel-home event for
 * this row's channel. Dependencies come in through the constructor and are kept in fields so that
 * each `bind` call can reuse them. Because holders are rebound to new data, every piece of visible
 * state is set on each successful bind.
 */
package com.kakao.playball.ui.my.alarm.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.event.GoChannelHomeEvent;
import app.glide.CircleCropTransformation;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.ChannelSkinData;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.ChannelImageUtils;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.LevelUtils;
import com.kakao.playball.utils.RxUtils;
import com.squareup.otto.Bus;
import com.squareup.phrase.Phrase;

import org.apache.commons.lang3.StringUtils;

public class AlarmItemViewHolder extends GenericViewHolder {
    @BindView(R.id.container_item)
    public View containerItem;
    @BindView(R.id.image_thumb_view)
    public ImageView imageThumbView;
    @BindView(R.id.text_channel_title)
    public TextView textChannelTitle;
    @BindView(R.id.text_pd_name)
    public TextView textPDName;
    @BindView(R.id.text_subscribe_count)
    public TextView textSubscriber;
    @BindView(R.id.image_live_badge)
    public ImageView imageLiveBadge;
    @BindView(R.id.image_level_badge)
    public ImageView imageLevelBadge;

    /**
     * Together with `profileBorderSize`, this sets the border drawn by the circle-crop transform
     * on loaded profile images.
     */
    @BindColor(R.color.ktv_c_0F000000)
    public int borderColor;
    @BindDimen(R.dimen.profile_plus_friend_image_size)
    public int profilePlusFriendImageSize;
    @BindDimen(R.dimen.profile_border_size)
    public int profileBorderSize;

    /**
     * These are held for `bind`: `context` resolves strings for the description, and `bus` and
     * `crashReporter` wire the row click.
     */
    public Context context;
    public Bus bus;
    public CrashReporter crashReporter;
    public ImageLoadingDelegator imageLoadingDelegator;

    public AlarmItemViewHolder(@NonNull Context context,
                               @NonNull Bus bus,
                               @NonNull CrashReporter crashReporter,
                               @NonNull ImageLoadingDelegator imageLoadingDelegator,
                               @NonNull View itemView) {
        super(itemView);

        this.context = context;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.bus = bus;
        this.crashReporter = crashReporter;
        ButterKnife.bind(this, itemView);

        // The subscriber icon and its padding are set once per holder, since they do not depend on
        // the bound item.
        textSubscriber.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(textSubscriber.getContext(), R.drawable.bm_icon_s), null, null, null);
        textSubscriber.setCompoundDrawablePadding(textSubscriber.getContext().getResources().getDimensionPixelSize(R.dimen.my_favorite_list_padding));
    }

    @Override
    public void bind(@Nullable Object data) {
        // Data of any other type throws ClassCastException here. A null item, or a null channel
        // below, returns early and leaves the previous row's texts, images and click handler in
        // place.
        ChannelSubscription item = (ChannelSubscription) data;
        if (null == item) return;

        Channel channel = item.getChannel();
        if (null == channel) return;

        textChannelTitle.setText(channel.getName());
        // The count is boxed to Long and passed to FormatUtils for display. The description below
        // uses the raw number instead.
        textSubscriber.setText(FormatUtils.parse(Long.valueOf(channel.getSubscriberCount())));
        imageLiveBadge.setVisibility(channel.getOnAir() ? View.VISIBLE : View.GONE);

        ChannelSkinData channelSkinData = channel.getChannelSkinData();
        // An empty URL means "no image". It stays empty when there is no skin data or its profile
        // URL is null, and then leads to the default image.
        String imageUrl = "";

        if (null != channelSkinData) {
            imageUrl = Optional.fromNullable(channelSkinData.getProfileImageUrl()).or("");
        }

        if (!StringUtils.isEmpty(imageUrl)) {
            ImageLoadingDelegator.ImageLoadingSet imageLoadingSet = imageLoadingDelegator.getImageLoadingProfile();
            // The placeholder shows while loading and the error drawable replaces it on failure.
            // `dontAnimate` keeps recycled rows from fading between images.
            GlideApp.with(itemView)
                    .load(imageUrl)
                    .dontAnimate()
                    .placeholder(imageLoadingSet.getLoadingDrawable())
                    .error(imageLoadingDelegator.getImageErrorProfile())
                    .apply(RequestOptions.bitmapTransform(new CircleCropTransformation(borderColor, profileBorderSize)))
                    .into(imageThumbView);
        } else {
            // Setting a resource in the no-URL case overwrites any image left from a previously
            // bound channel.
            imageThumbView.setImageResource(ChannelImageUtils.getDefaultChannelImage());
        }

        User user = channel.getUser();
        // With a null user, the name text and level badge are cleared. The
        // description below reads the name from the TextView.
        if (null != user) {
            String pdName = Optional.fromNullable(user.getName()).or("");
            textPDName.setText(pdName);

            LevelUtils.drawableSmallImageViewIconLevel(imageLevelBadge, user.getPdLevelForView());
        } else {
            textPDName.setText("");
            imageLevelBadge.setImageDrawable(null);
        }
        // The title and creator name are read back from the TextViews, so this must run after they
        // are set above. The action text depends on whether the channel is subscribed.
        containerItem.setContentDescription(Phrase.from(context, R.string.my_alarm_item_desc)
                .put("pd_level", user != null ? LevelUtils.getLevelName(user.getPdLevel()) : "")
                .put("channel_name", textChannelTitle.getText())
                .put("pd_name", textPDName.getText())
                .put("subscriber_count", String.valueOf(channel.getSubscriberCount()))
                .put("live", channel.getOnAir() ? context.getResources().getString(R.string.my_item_live_desc) : "")
                .put("action", channel.isSubscribe() ? context.getResources().getString(R.string.action_player) : context.getResources().getString(R.string.action_channel_home))
                .format()
                .toString()
        );
        // The handler is re-registered on every bind, so it captures this bind's `channel`. It
        // posts GoChannelHomeEvent with code 21 and a fixed source label.
        RxUtils.clickFirst(itemView, () ->
                bus.post(new GoChannelHomeEvent(21, channel, "MY_구독채널")),
                crashReporter
        );
    }
}
