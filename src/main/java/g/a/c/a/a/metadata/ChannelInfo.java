/*
 * Carries the channel details attached to media metadata; MediaMetaData's converters read
 * channelId, channelName and channelImage from it. Only channelName is checked for null, so
 * channelId and subscriberCount may be null, and the converters fall back to 0 for a missing id.
 * subscribed is the only field that can change after construction.
 */
package g.a.c.a.a.metadata;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelInfo {
  public final Long channelId;

  public final String channelName;

  public final String channelImage;

  public final Long subscriberCount;

  public final String channelUrl;

  public boolean subscribed;

  public final String description;

  public final String profileUrl;

  public final boolean verified;

  public ChannelInfo(Long channelId, String channelName,
      String channelImage, Long subscriberCount, String channelUrl,
      boolean subscribed, boolean verified, String description,
      String profileUrl) {
    Intrinsics.checkNotNullParameter(channelName, "channelName");
    this.channelId = channelId;
    this.channelName = channelName;
    this.channelImage = channelImage;
    this.subscriberCount = subscriberCount;
    this.channelUrl = channelUrl;
    this.subscribed = subscribed;
    this.verified = verified;
    this.description = description;
    this.profileUrl = profileUrl;
  }
}
