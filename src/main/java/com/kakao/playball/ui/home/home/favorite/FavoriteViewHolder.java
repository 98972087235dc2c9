/*
 * Shows one subscribed channel as a circular profile image, a name and a live badge, and sends a
 * tap either to the presenter or onto the bus. The constructor binds the views and registers the
 * click handler once. bind runs on every recycle and stores the current channel in a field, which
 * the click handler reads later, so a tap acts on the most recently bound channel. Images load
 * through Glide, using the delegator's placeholder and error images, or a default image when the
 * channel has no profile URL.
 */
package com.kakao.playball.ui.home.home.favorite;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.home.home.HomeTabFragmentPresenterImpl;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.ChannelImageUtils;
import com.kakao.playball.utils.RxUtils;
import com.squareup.otto.Bus;

import org.apache.commons.lang3.StringUtils;

public class FavoriteViewHolder extends GenericViewHolder {
    @BindView(R.id.home_favorite_view) public ViewGroup viewGroup;
    @BindView(R.id.image_thumb) public ImageView imageView;
    @BindView(R.id.text_name) public TextView textView;
    @BindView(R.id.icon_live) public ImageView imageIconLive;

    @BindColor(R.color.white) public int bgColor;
    @BindColor(R.color.ktv_c_1A000000) public int borderColor;
    @BindColor(R.color.red) public int outlineColor;

    @BindDimen(R.dimen.favorite_circle_outline_size) public int outlineSize;
    @BindDimen(R.dimen.profile_border_size) public int profileBorderSize;
    @BindDimen(R.dimen.favorite_profile_is_live_size) public int profileIsLiveSize;
    @BindDimen(R.dimen.favorite_profile_size) public int profileSize;

    /**
     * Cached default image resource, where 0 means not fetched yet. ChannelImageUtils is asked
     * only on the first bind without a profile URL, and the value is reused afterwards.
     */
    public int defaultChannelImage = 0;
    public ImageLoadingDelegator imageLoadingDelegator;
    public Channel channel;
    public Bus bus;
    public HomeTabFragmentPresenterImpl presenter;

    public FavoriteViewHolder(@NonNull Bus bus,
                              @NonNull CrashReporter crashReporter,
                              @NonNull ImageLoadingDelegator imageLoadingDelegator,
                              @NonNull HomeTabFragmentPresenterImpl presenter,
                              @NonNull View v) {
        super(v);
        this.bus = bus;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.presenter = presenter;
        ButterKnife.bind(this, v);
        // Clicks anywhere on the item view go to onLivelinkOnChannelClick, and the crash reporter
        // is passed along with the handler.
        RxUtils.clickFirst(v, this::onLivelinkOnChannelClick, crashReporter);
    }

    @Override
    public void bind(Object item) {
        // The cast fails with ClassCastException if the section binds anything other than a
        // ChannelSubscription.
        channel = ((ChannelSubscription) item).getChannel();
        // Without a channel the recycled views are emptied, and clicks do nothing.
        if(channel==null){
            textView.setText("");
            imageIconLive.setVisibility(View.GONE);
            GlideApp.with(itemView).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }

        // A null on-air flag counts as not live, and a null name shows as empty text.
        boolean isLive = Optional.fromNullable(channel.getOnAir()).or(false);
        String name = Optional.fromNullable(channel.getName()).or("");
        textView.setText(name);

        ChannelSkinData channelSkinData = channel.getChannelSkinData();
        String thumb = "";
        if (channelSkinData != null) {
            thumb = Optional.fromNullable(channelSkinData.getProfileImageUrl()).or("");
        }

        // 라이브 중이면 라이브 아이콘 표시
        int isLiveVisibility = isLive ? View.VISIBLE : View.GONE;
        imageIconLive.setVisibility(isLiveVisibility);

        // 프로필 보더 세팅
        if (!StringUtils.isEmpty(thumb)) {
            ImageLoadingDelegator.ImageLoadingSet imageLoadingSet = imageLoadingDelegator.getImageLoadingProfile();

            // Loads the URL into a circle crop drawn with borderColor and profileBorderSize. The
            // delegator's profile placeholder shows while the image loads, and its error image
            // shows if the load fails.
            GlideApp.with(itemView)
                    .load(thumb)
                    .dontAnimate()
                    .placeholder(imageLoadingSet.getLoadingDrawable())
                    .error(imageLoadingDelegator.getImageErrorProfile())
                    .apply(RequestOptions.bitmapTransform(new CircleCropTransformation(borderColor, profileBorderSize)))
                    .into(imageView);
        } else {
            if (defaultChannelImage == 0) {
                defaultChannelImage = ChannelImageUtils.getDefaultChannelImage();
            }
            // Clearing first cancels any Glide load still pending for this recycled view, which
            // would otherwise replace the default image when it finished.
            GlideApp.with(itemView).clear(imageView);
            imageView.setImageResource(defaultChannelImage);
        }
    }

    /**
     * Reads the channel stored by the last bind. A live channel asks the presenter for its current
     * live link, and any other channel posts a channel-home event with its id and name. Both paths
     * use the same source label.
     */
    private void onLivelinkOnChannelClick() {
        if (channel == null) {
            return;
        }

        boolean isLive = Optional.fromNullable(channel.getOnAir()).or(false);
        if(isLive) {
            presenter.getCurrentLivelinkFromChannel(channel, "홈_구독채널");
        }else{
            bus.post(new GoChannelHomeEvent(50, channel.getId(), channel.getName(), "홈_구독채널"));
        }
    }
}
