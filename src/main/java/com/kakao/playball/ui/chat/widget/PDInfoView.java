/*
 * Channel profile header for the chat screen. The constructor binds seven views from the layout
 * into a ProfileBadgeBinding, attaching plain click listeners to two views and debounced ones to
 * two others; setChannel fills texts, visibility, selection state, images and accessibility
 * descriptions from a Channel. trackChannelView forwards a profile click to the PDInfoListener and
 * posts a CountFrame on RxBus, and onFullVodLoaded shows the tooltip popup only while attached.
 * The listener must be set for tracking to do anything.
 */
package com.kakao.playball.ui.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.ChannelSkinData;
import com.kakao.playball.domain.model.user.PDLevel;
import com.kakao.playball.ui.widget.profile.RoundBadgeView;

import app.data.TemporaryPrefs;
import app.databinding.ProfileBadgeBinding;
import app.request.PlayerConstants;
import app.event.bus.RxBus;
import app.event.message.CountFrame;
import app.core.main.ui.chat.info.BaseProfileView;
import app.core.main.ui.chat.info.KakaoTalkClickListener;
import app.core.main.ui.chat.info.ProfileClickListener;
import app.core.main.ui.chat.info.SubscribeClickListener;
import app.core.main.ui.chat.info.SubscriberCountClickListener;
import app.ui.dialog.MessageDialog;
import app.ui.tooltip.BasicPopup;
import app.ui.tooltip.TooltipPopup;
import app.util.FormatUtils;
import app.util.IconRotator;
import app.coroutine.ViewHelper;
import app.util.PlayBallUtils;

import com.google.common.base.Optional;
import com.squareup.phrase.Phrase;
import org.apache.commons.lang3.StringUtils;

/**
 * Channel profile header in chat. It has its own lifecycle, STARTED while attached to a window and
 * CREATED after detaching.
 */
public class PDInfoView extends BaseProfileView implements LifecycleOwner {
  public static final int DEFAULT_FLAG = 0;
  public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
  public ProfileBadgeBinding binding;
  public TemporaryPrefs imageLoader;

  public TooltipPopup profileImageHelper;
  public MessageDialog formatter;

  public PDInfoListener listener;
  /**
   * Mirrors window attachment; onFullVodLoaded reads it to avoid showing a popup on a detached
   * view.
   */
  public boolean attached = false;
  /**
   * DEFAULT_FLAG (0) means no fallback icon chosen yet; the first channel without a profile url
   * picks one from IconRotator and later binds reuse it, so the fallback does not change between
   * rebinds.
   */
  public int defaultProfileImageRes = DEFAULT_FLAG;

  public PDInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Inflated without attaching and then added, so the layout root is this view's child.
    View root = LayoutInflater.from(context).inflate(R.layout.layout_pd_view, this, false);
    addView(root);
    // Each required view is looked up in turn; the first one missing is reported below.
    int missingId = R.id.button_favorites;
    ImageView buttonFavorites = (ImageView) root.findViewById(R.id.button_favorites);
    if (buttonFavorites != null) {
      missingId = R.id.button_kakao_talk_channel;
      ImageView buttonKakaoTalkChannel = (ImageView) root.findViewById(R.id.button_kakao_talk_channel);
      if (buttonKakaoTalkChannel != null) {
        // The layout root must be a FrameLayout or this cast throws; it is passed to the binding
        // twice.
        FrameLayout rootLayout = (FrameLayout) root;
        missingId = R.id.layout_pd_profile;
        RoundBadgeView layoutPdProfile = (RoundBadgeView) root.findViewById(R.id.layout_pd_profile);
        if (layoutPdProfile != null) {
          missingId = R.id.pd_info_layout;
          LinearLayout pdInfoLayout = (LinearLayout) root.findViewById(R.id.pd_info_layout);
          if (pdInfoLayout != null) {
            missingId = R.id.text_kakao_talk_channel_count;
            TextView textKakaoTalkChannelCount = (TextView) root.findViewById(R.id.text_kakao_talk_channel_count);
            if (textKakaoTalkChannelCount != null) {
              missingId = R.id.text_pd_name;
              TextView textPdName = (TextView) root.findViewById(R.id.text_pd_name);
              if (textPdName != null) {
                missingId = R.id.text_subscribe_count;
                TextView textSubscribeCount = (TextView) root.findViewById(R.id.text_subscribe_count);
                if (textSubscribeCount != null) {
                  binding = new ProfileBadgeBinding(rootLayout, buttonFavorites, buttonKakaoTalkChannel, rootLayout,
                      layoutPdProfile, pdInfoLayout, textKakaoTalkChannelCount, textPdName, textSubscribeCount);

                  binding.containerLayout.setOnClickListener(new SubscriberCountClickListener(this));
                  binding.badgeView.setOnClickListener(new ProfileClickListener(this));

                  context.getResources().getDimensionPixelSize(R.dimen.profile_image_size);

                  // Both helpers are created once per view; profileImageHelper is the popup that
                  // onFullVodLoaded shows.
                  formatter = new MessageDialog(context);
                  profileImageHelper = new BasicPopup(context);

                  // These two views get debounced listeners, while containerLayout and badgeView
                  // above get plain ones.
                  ViewHelper.setDebouncedClickListener(binding.profileImage, new SubscribeClickListener(this));
                  ViewHelper.setDebouncedClickListener(binding.backgroundImage, new KakaoTalkClickListener(this));
                  return;
                }
              }
            }
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public Lifecycle getLifecycle() {
    return lifecycleRegistry;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    // STARTED on attach and CREATED on detach, so lifecycle-aware observers tied to this view run
    // only while it is attached.
    lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
    lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
  }

  public void setChannel(Channel channel) {
    // With a plus friend the friend count is shown, backgroundImage's selected state follows
    // getFriendChannel, and the description fills three placeholders; null counts become 0 and a
    // null name becomes empty, so a null friend count with 1200 subscribers inserts "0" and
    // "1200".
    if (channel.getHasPlusFriend()) {
      binding.titleText.setText(FormatUtils.formatLong(Optional.fromNullable(channel.getFriendCount()).or(0L)));
      binding.titleText.setVisibility(View.VISIBLE);
      binding.backgroundImage.setSelected(Optional.fromNullable(channel.getFriendChannel()).or(false));
      binding.backgroundImage.setVisibility(View.VISIBLE);
      Phrase channelDesc = Phrase.from(getResources(), R.string.view_channel_info_kakao_talk_channel_desc);
      channelDesc.put("channel_name", Optional.fromNullable(channel.getName()).or(""));
      channelDesc.put("kakao_talk_channel_count", Optional.fromNullable(channel.getFriendCount()).or(0L).toString());
      channelDesc.put("subscriber_count", Optional.fromNullable(channel.getSubscriberCount()).or(0L).toString());
      binding.containerLayout.setContentDescription(channelDesc.format().toString());
    } else {
      // Without a plus friend both views are hidden and deselected, and the description uses only
      // the name and subscriber count.
      binding.titleText.setVisibility(View.GONE);
      binding.backgroundImage.setSelected(false);
      binding.backgroundImage.setVisibility(View.GONE);
      Phrase channelDesc = Phrase.from(getResources(), R.string.view_channel_info_subscriber_desc);
      channelDesc.put("channel_name", Optional.fromNullable(channel.getName()).or(""));
      channelDesc.put("subscriber_count", Optional.fromNullable(channel.getSubscriberCount()).or(0L).toString());
      binding.containerLayout.setContentDescription(channelDesc.format().toString());
    }

    // Original channels hide profileImage and countText; the count text is still set so it is
    // current if a later bind shows it.
    binding.profileImage.setVisibility(channel.isOriginal() ? View.GONE : View.VISIBLE);
    binding.profileImage.setSelected(Optional.fromNullable(channel.isSubscribe()).or(false));
    if (channel.isOriginal()) {
      binding.countText.setVisibility(View.GONE);
    } else {
      binding.countText.setVisibility(View.VISIBLE);
    }
    binding.countText.setText(FormatUtils.formatLong(Optional.fromNullable(channel.getSubscriberCount()).or(0L)));

    binding.subtitleText.setText(Optional.fromNullable(channel.getName()).or(""));

    // Stays empty when skin data or its url is null, which selects the fallback icon below.
    String imageUrl = "";
    ChannelSkinData skinData = channel.getChannelSkinData();
    if (skinData != null) {
      imageUrl = Optional.fromNullable(skinData.getProfileImageUrl()).or("");
    }
    if (!StringUtils.isEmpty(imageUrl)) {
      binding.badgeView.setProfileImage(imageUrl);
    } else {
      if (defaultProfileImageRes == DEFAULT_FLAG) {
        defaultProfileImageRes = IconRotator.nextIcon();
      }
      binding.badgeView.setProfileImage(defaultProfileImageRes);
    }
    Phrase profileDesc = Phrase.from(getResources(), R.string.view_channel_info_desc);
    String pdGrade;
    if (channel.getUser() != null) {
      PDLevel pdLevel = channel.getUser().getPdLevel();
      // A null level counts as PDLevel.C and is then mapped by ordinal like any other: 0 gives
      // "star", 1 "pro", 2 "rookie", anything higher an empty grade.
      int ordinal = (pdLevel == null ? PDLevel.C : pdLevel).ordinal();
      if (ordinal == 0) {
        pdGrade = "star";
      } else if (ordinal == 1) {
        pdGrade = "pro";
      } else if (ordinal == 2) {
        pdGrade = "rookie";
      } else {
        pdGrade = "";
      }
    } else {
      // Without a user the description is built with an empty grade.
      pdGrade = "";
    }
    profileDesc.put("pd_grade", pdGrade);
    profileDesc.put("channel_name", Optional.fromNullable(channel.getName()).or(""));
    binding.badgeView.setContentDescription(profileDesc.format().toString());

    // The badge is updated only when there is a user and the channel is not original; otherwise
    // the previous badge image is left as it was.
    if (channel.getUser() != null && !channel.isOriginal()) {
      binding.badgeView.setBadgeImage(channel.getUser().getPdLevelForView());
    }
  }

  /**
   * Does nothing without a listener. onProfileClick runs before the channel is read; a null
   * channel or id falls back to PlayerConstants.INVALID_ID, and the name comes from
   * PlayBallUtils.getChannelName.
   */
  public final void trackChannelView() {
    if (listener == null) {
      return;
    }

    listener.onProfileClick();
    Channel channel = listener.getChannel();

    Long id = channel == null ? null : channel.getId();
    Long channelId = id == null ? PlayerConstants.INVALID_ID.longValue() : id;
    String channelName = PlayBallUtils.getChannelName(channel);
    RxBus.post(new CountFrame(50, channelId, channelName));
  }

  /**
   * A full VOD of a channel that is not an original has loaded: the tooltip points at the
   * favorites button while the view is on screen.
   */
  public void onFullVodLoaded() {
    // A call while detached shows nothing and is not queued for a later attach.
    if (attached) {
      profileImageHelper.show(binding.profileImage);
    }
  }

  /**
   * Replaces any earlier listener; null turns trackChannelView into a no-op.
   */
  public void setOnPDInfoViewListener(PDInfoListener listener) {
    this.listener = listener;
  }

  public interface PDInfoListener {
    Channel getChannel();

    void onProfileClick();

    void onSubscribeClick();

    void onKakaoTalkClick();

    void onFavoritesClick();

    void onSubscriberCountClick();
  }
}
