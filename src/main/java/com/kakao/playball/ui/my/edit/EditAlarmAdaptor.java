/*
 * Shows the user's channel subscriptions for editing alarms, as a list with a count header, one
 * row per subscription and an optional loading footer. The position layout is derived from the
 * list size and the footer flag, and the view-type, count and bind methods all share it. Each row
 * toggles the alarm flag on its subscription or requests removal, passing the subscription to the
 * listener, which owns persisting the change. The list is held by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.kakao.playball.ui.my.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import app.glide.CircleCropTransformation;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.ChannelSkinData;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.home.holder.FooterLoadingViewHolder;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.ChannelImageUtils;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.LevelUtils;
import com.kakao.playball.utils.RxUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.Nullable;

/**
 * 수정화면의 채널 알림 수신을 위한 Adaptor
 */
public class EditAlarmAdaptor extends RecyclerView.Adapter<GenericViewHolder> {

    public static final int VIEWTYPE_HEADER = 0;
    public static final int VIEWTYPE_ITEM = 1;
    public static final int VIEWTYPE_LOADING = 2;

    /**
     * Shown by the header row; only setTotalCount pushes a new value to the screen.
     */
    public long totalCount = 0L;
    public boolean hasFooterLoading = false;
    public List<ChannelSubscription> channelSubscriptions;
    public CrashReporter crashReporter;
    public ImageLoadingDelegator imageLoadingDelegator;
    public Listener listener;


    public EditAlarmAdaptor(@NonNull List<ChannelSubscription> channelSubscriptions
            , @NonNull CrashReporter crashReporter
            , @NonNull ImageLoadingDelegator imageLoadingDelegator
            , @NonNull Listener listener) {

        this.channelSubscriptions = channelSubscriptions;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: three subscriptions with the footer on give 1 + 3 + 1 = 5 rows, where 0 is the
        // header, 1–3 are items and 4 is loading.
        return 1              // header
                + channelSubscriptions.size()    // items
                + (hasFooterLoading ? 1 : 0);    // footer
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return VIEWTYPE_HEADER;
        }

        // Items occupy positions 1 through size. Any position past them maps to the loading
        // footer, and item index is position minus one.
        if (position < (channelSubscriptions.size() + 1)) {
            return VIEWTYPE_ITEM;
        } else {
            return VIEWTYPE_LOADING;
        }

    }

    /**
     * The footer changes the row count, so the whole data set is refreshed rather than a single
     * item.
     */
    public void setHasFooterLoading(boolean hasFooterLoading) {
        this.hasFooterLoading = hasFooterLoading;
        notifyDataSetChanged();
    }

    /**
     * Only the header at position 0 shows the total, so only that row is re-bound.
     */
    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
        notifyItemChanged(0);
    }


    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder holder, int position) {

        final int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEWTYPE_HEADER:
                // The header receives the count boxed as a Long through the generic bind.
                holder.bind(totalCount);
                break;
            case VIEWTYPE_ITEM:
                // Subtracting one skips the header. For example, position 1 binds the first
                // subscription.
                holder.bind(channelSubscriptions.get(position - 1));
                break;
            default:
                // 안함 loading View
        }
    }

    @NonNull
    @Override
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEWTYPE_HEADER) {
            return EditAlarmHeaderViewHolder.create(parent);
        } else if (viewType == VIEWTYPE_ITEM) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_edit_alarm_item, parent, false));
        } else {
            return new FooterLoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_footer_loading, parent, false));
        }
    }

    class ViewHolder extends GenericViewHolder {

        @BindView(R.id.image_thumb_view)
        public ImageView imageThumbView;
        @BindView(R.id.text_channel_title)
        public TextView channelTitle;
        @BindView(R.id.text_pd_name)
        public TextView pdName;
        @BindView(R.id.text_subscribe_count)
        public TextView textSubscriberCount;
        @BindView(R.id.btn_delete)
        public View btnDelete;
        @BindView(R.id.btn_alarm_check)
        public View btnAlarmCheck;
        @BindView(R.id.image_level_badge)
        public ImageView levelBadgeImageView;
        @BindView(R.id.image_live_badge)
        public View imageLiveBadge;
        @BindColor(R.color.ktv_c_0F000000)
        public int borderColor;
        @BindDimen(R.dimen.profile_border_size)
        public int profileBorderSize;

        public ChannelSubscription channelSubscription;


        /**
         * Binding runs before the click handlers are attached, because they reference the bound
         * button fields.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The new flag is the opposite of the button's current selected state, written onto
            // the subscription before the listener is told. The button's own selected state only
            // changes when the row is bound again.
            RxUtils.clickFirst(btnAlarmCheck, () -> {
                channelSubscription.setSetAlarm(!btnAlarmCheck.isSelected());
                listener.onAlarmEditClick(channelSubscription);
            }, crashReporter);

            // The handler reads channelSubscription at click time, so it acts on whichever
            // subscription was last bound to this recycled holder.
            RxUtils.clickFirst(btnDelete, () -> {
                listener.onFavoritesRemoveClick(channelSubscription);

            }, crashReporter);

            // Nothing else changes this state, so the delete button keeps its selected appearance
            // for the holder's lifetime.
            btnDelete.setSelected(true);

        }


        @Override
        public void bind(@Nullable Object data) {

            // Anything other than a subscription is ignored, leaving the row as it was.
            if (!(data instanceof ChannelSubscription)) {
                return;
            }

            channelSubscription = (ChannelSubscription) data;

            // A missing alarm flag is treated as off.
            boolean isSet = Optional.fromNullable(channelSubscription.getSetAlarm()).or(false);

            btnAlarmCheck.setSelected(isSet);

            Channel channel = channelSubscription.getChannel();
            // Without a channel, binding stops after the alarm state, and title, count, image and
            // PD fields are not touched.
            if (null == channel) {
                return;
            }

            final String name = (String) Optional.fromNullable(channel.getName()).or("");
            channelTitle.setText(name);
            textSubscriberCount.setText(FormatUtils.parse(Long.valueOf(channel.getSubscriberCount())));


            imageLiveBadge.setVisibility(channel.getOnAir() ? View.VISIBLE : View.GONE);

            // Starts empty so a missing skin or missing profile URL both lead to the default image
            // branch below.
            String imgUrl = "";

            ChannelSkinData channelSkinData = channel.getChannelSkinData();
            if (null != channelSkinData) {
                imgUrl = (String) Optional.fromNullable(channelSkinData.getProfileImageUrl()).or("");
            }

            if (!StringUtils.isEmpty(imgUrl)) {
                final ImageLoadingDelegator.ImageLoadingSet imageLoadingSet = imageLoadingDelegator.getImageLoadingProfile();
                // Loads the profile image with no animation, the delegator's loading and error
                // drawables, and a circular crop that draws a border with the bound color and
                // pixel size.
                GlideApp.with(itemView)
                        .load(imgUrl)
                        .dontAnimate()
                        .placeholder(imageLoadingSet.getLoadingDrawable())
                        .error(imageLoadingDelegator.getImageErrorProfile())
                        .apply(RequestOptions.bitmapTransform(new CircleCropTransformation(borderColor, profileBorderSize)))
                        .into(imageThumbView);
            } else {
                imageThumbView.setImageResource(ChannelImageUtils.getDefaultChannelImage());
            }

            // With no user, the PD name and level badge are left unchanged.
            final User user = channel.getUser();
            if (null != user) {
                final String userName = (String) Optional.fromNullable(user.getName()).or("");
                pdName.setText(userName);
                LevelUtils.drawableSmallImageViewIconLevel(levelBadgeImageView, user.getPdLevelForView());
            }

        }
    }


    /**
     * Receives row actions with the affected subscription. For alarm edits, the flag on the
     * subscription has already been flipped.
     */
    public interface Listener {
        void onAlarmEditClick(ChannelSubscription channelSubscription);

        void onFavoritesRemoveClick(ChannelSubscription channelSubscription);
    }

}
