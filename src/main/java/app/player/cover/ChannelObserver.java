/*
 * Mirrors a LiveFinishedView's channel into its header: each emitted Channel sets the name text
 * and loads the profile image, and a null channel or missing skin data passes null for both.
 */
package app.player.cover;

import androidx.lifecycle.Observer;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.ChannelSkinData;

import app.util.PlayBallUtils;

public final class ChannelObserver implements Observer<Channel> {
  public final LiveFinishedView owner;

  public ChannelObserver(LiveFinishedView owner) {
    this.owner = owner;
  }

  @Override public void onChanged(Channel channel) {
    owner.binding.textName.setText(channel == null ? null : channel.getName());
    ChannelSkinData channelSkinData;
    String profileImageUrl;
    // The assignment inside the condition reads the skin data only once, and only after the
    // channel itself is known to be non-null.
    if (channel != null && (channelSkinData = channel.getChannelSkinData()) != null) {
      profileImageUrl = channelSkinData.getProfileImageUrl();
    } else {
      profileImageUrl = null;
    }
    PlayBallUtils.loadProfileImage(owner.binding.imageThumb, profileImageUrl, null, null);
  }
}
