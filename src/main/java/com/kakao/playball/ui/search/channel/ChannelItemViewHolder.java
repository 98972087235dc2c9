/*
 * Binds one channel search result into a row and handles its two taps. `bind` fills the title,
 * counts, PD name, profile image and the spoken descriptions from a `Channel`. It also stores that
 * channel, which the tap handlers then read. A tap on the row posts a `GoChannelHomeEvent` on the
 * bus. A tap on the more button asks the listener to load the channel, rebinds the row with the
 * result and opens a bottom sheet. Both taps do nothing until `bind` has stored a non-null channel
 * and a listener was supplied.
 */
package com.kakao.playball.ui.search.channel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.listener.OnVideoItemMoreButtonClickListener;
import com.kakao.playball.event.GoChannelHomeEvent;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.ChannelSkinData;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.profile.RoundBadgeView;
import com.kakao.playball.utils.BottomSheetUtils;
import com.kakao.playball.utils.ChannelImageUtils;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.LevelUtils;
import com.kakao.playball.utils.RxUtils;
import com.squareup.otto.Bus;
import com.squareup.phrase.Phrase;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ChannelItemViewHolder extends GenericViewHolder {

    @BindView(R.id.text_channel_title)
    public TextView channelTitleView;

    @BindView(R.id.text_pd_name)
    public TextView textName;

    @BindView(R.id.plus_friend_count_view)
    public TextView plusFriendCountView;

    @BindView(R.id.subscribe_count_view)
    public TextView subscribeCountViews;

    @BindView(R.id.center_channel_layout)
    public LinearLayout centerChannelLayout;

    @BindView(R.id.layout_pd_profile)
    public RoundBadgeView pdProfileImage;

    @BindView(R.id.layout_item_view)
    public RelativeLayout layoutSearchItem;

    @BindDimen(R.dimen.search_channel_image_size)
    public int searchChannelImageSze;

    /**
     * The channel from the latest `bind` call, or null before the first one. Both click handlers
     * read it, so a tap acts on whatever was bound last.
     */
    public Channel channel;

    public Context context;
    public ImageLoadingDelegator imageLoadingDelegator;
    /**
     * Nullable. When absent, both the row tap and the more-button tap are ignored.
     */
    public OnVideoItemMoreButtonClickListener listener;
    public Bus bus;

    public ChannelItemViewHolder(@NonNull Context context,
                          @NonNull CrashReporter crashReporter,
                          @NonNull ImageLoadingDelegator imageLoadingDelegator,
                          @NonNull Bus bus,
                          @NonNull View itemView,
                          @Nullable OnVideoItemMoreButtonClickListener listener) {
        super(itemView);
        this.bus = bus;
        this.context = context;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.listener = listener;
        // View injection has to run before any `bind` call, because `bind` writes straight into
        // the injected fields.
        ButterKnife.bind(this, itemView);
        // Row taps are routed to `onGoChannelHome` through `RxUtils.clickFirst`, and the crash
        // reporter is handed along with them.
        RxUtils.clickFirst(itemView, this::onGoChannelHome, crashReporter);
    }

    private void onGoChannelHome() {
        // Needs both a bound channel and the listener, since the event carries the listener's
        // screen name next to the channel id and name.
        if (null != channel && null != listener) {

            bus.post(new GoChannelHomeEvent(
                    50,
                    channel.getId(),
                    channel.getName(),
                    listener.getScreenName()));
        }
    }

    @OnClick(R.id.list_more)
    public void onListMoreClick() {
        // The listener does the loading. On success the loaded channel is passed to the
        // bottom-sheet method; on failure the error is logged through Timber.
        if (null != channel && null != listener)
            listener.loadChannelFromVideoItemMoreClick(channel,
                    this::showVideoItemMoreButtonClickBottomSheet,
                    Timber::e);
    }

    private void showVideoItemMoreButtonClickBottomSheet(@NonNull Channel channel) {
        // Rebinds the row with the freshly loaded channel, so the row matches the data shown in
        // the sheet.
        bind(channel);
        BottomSheetUtils.showVideoItemMoreButtonClickBottomSheet(
                context,
                bus,
                channel,
                false,
                listener);
    }

    @Override
    public void bind(Object object) {
        // The field is assigned before the null check. A null argument therefore clears the stored
        // channel, which disables both taps, but leaves the views showing their previous content.
        this.channel = (Channel) object;
        if (channel == null) {
            return;
        }

        // A missing on-air flag counts as not live. Live rows get the extra drawable padding taken
        // from a dimension resource; other rows get 0.
        boolean isOnAir = Optional.fromNullable(channel.getOnAir()).or(false);
        channelTitleView.setCompoundDrawablePadding(isOnAir ? context.getResources().getDimensionPixelSize(R.dimen.search_item_live_padding) : 0);
        channelTitleView.setText(Optional.fromNullable(channel.getName()).or(""));

        // PlusFriend Count
        Long friendCount = Optional.fromNullable(channel.getFriendCount()).or(0L);
        // A missing friend count is shown as 0. The view is only visible when the channel reports
        // a plus-friend connection.
        plusFriendCountView.setText(FormatUtils.parse(friendCount));
        plusFriendCountView.setVisibility(channel.getHasPlusFriend() ? View.VISIBLE : View.GONE);

        // Subscribe Count
        Drawable subIconDrawable = ContextCompat.getDrawable(context, R.drawable.bm_icon_s);
        Long subscribeCount = Optional.fromNullable(channel.getSubscriberCount()).or(0L);
        subscribeCountViews.setText(FormatUtils.parse(subscribeCount));
        subscribeCountViews.setCompoundDrawablesWithIntrinsicBounds(subIconDrawable, null, null, null);

        User user = channel.getUser();
        // Without a user, the badge is left unchanged and the name falls back to a fixed "no user"
        // string.
        if (null != user) {
            pdProfileImage.setBadgeImage(user.getPdLevelForView());
            textName.setText(Optional.fromNullable(user.getName()).or(""));
        } else {
            textName.setText(context.getString(R.string.search_not_user_result));
        }

        // The two descriptions differ only in whether the plus-friend count is included. Both read
        // the title and name back from views set above, so they must stay after those `setText`
        // calls. Example: when the channel is on air, "live" gets the live string and "action" the
        // player string. Otherwise "live" is empty and "action" is the channel-home string.
        if (channel.getHasPlusFriend()) {
            centerChannelLayout.setContentDescription(Phrase.from(context, R.string.view_search_channel_info_plusfrined_desc)
                    .put("live", isOnAir ? context.getResources().getString(R.string.my_item_live_desc) : "")
                    .put("channel_name", channelTitleView.getText())
                    .put("pd_name", textName.getText())
                    .put("plusfriend_count", Optional.fromNullable(channel.getFriendCount()).or(0L).toString())
                    .put("subscriber_count", Optional.fromNullable(channel.getSubscriberCount()).or(0L).toString())
                    .put("action", isOnAir ? context.getResources().getString(R.string.action_player)
                            : context.getResources().getString(R.string.action_channel_home))
                    .format().toString());
        } else {
            centerChannelLayout.setContentDescription(Phrase.from(context, R.string.view_search_channel_info_subscriber_desc)
                    .put("live", isOnAir ? context.getResources().getString(R.string.my_item_live_desc) : "")
                    .put("channel_name", channelTitleView.getText())
                    .put("pd_name", textName.getText())
                    .put("subscriber_count", Optional.fromNullable(channel.getSubscriberCount()).or(0L).toString())
                    .put("action", isOnAir ? context.getResources().getString(R.string.action_player)
                            : context.getResources().getString(R.string.action_channel_home))
                    .format().toString());
        }

        // The skin's profile image is used only when a user exists and the URL is non-empty. For
        // example, null skin data leaves `imageUrl` as "", so the default channel image is shown.
        String imageUrl = "";
        ChannelSkinData channelSkinData = channel.getChannelSkinData();
        if (null != channelSkinData) {
            imageUrl = Optional.fromNullable(channelSkinData.getProfileImageUrl()).or("");
        }
        if (null != user) {
            if (!StringUtils.isEmpty(imageUrl)) {
                pdProfileImage.setProfileImage(imageLoadingDelegator, imageUrl);
            } else {
                pdProfileImage.setProfileImage(ChannelImageUtils.getDefaultChannelImage());
            }
        } else {
            pdProfileImage.setProfileImage(ChannelImageUtils.getDefaultChannelImage());
        }
        // The row-level description holds the PD level name, or "" when there is no user, followed
        // by the channel name.
        layoutSearchItem.setContentDescription(Phrase.from(context, R.string.view_channel_info_desc)
                .put("pd_grade", channel.getUser() != null ? LevelUtils.getLevelName(channel.getUser().getPdLevel()) : "")
                .put("channel_name", Optional.fromNullable(channel.getName()).or("")).format().toString());
    }
}
