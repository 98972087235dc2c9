/*
 * Models the metadata of a playable item as an abstract base with three shapes: an empty
 * placeholder, a clip and a live stream. The base holds what both share (title, thumbnail,
 * orientation, qualities, channel, link meta, rating). The subclasses add counters or chat data
 * and convert themselves into the player's ClipMetaData or LiveMetaData through those types'
 * builders, given a link id string. Channel data is optional, so each converter substitutes a null
 * name and a 0 channel id when it is absent.
 */
package g.a.c.a.a.metadata;

import com.kakao.tv.player.model.enums.AgeType;
import com.kakao.tv.player.model.KakaoLinkMeta;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.model.rating.Rating;
import com.kakao.tv.player.model.VideoQuality;
import com.kakao.tv.player.model.metadata.ClipMetaData;
import com.kakao.tv.player.model.metadata.LiveMetaData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.util.List;

public abstract class MediaMetaData {

  public final String title;

  public final Rating rating;

  public final SyriNiaEnums.VideoOrientationType orientation;

  public final ChannelInfo channel;

  public final String subtitle;
  public final KakaoLinkMeta linkMeta;

  public final String thumbnail;

  public final List<VideoQuality> qualities;

  /**
   * Performs no null checks of its own. The clip and live subclasses check their required
   * arguments only after this call has stored them. The empty variant passes null subtitle,
   * channel, link meta and rating, and every subclass passes null for the trailing marker.
   */
  public MediaMetaData(String title, String thumbnail,
      String subtitle, SyriNiaEnums.VideoOrientationType orientation,
      List qualities, ChannelInfo channel, KakaoLinkMeta linkMeta, Rating rating,
      DefaultConstructorMarker marker) {
    this.title = title;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
    this.orientation = orientation;
    this.qualities = qualities;
    this.channel = channel;
    this.linkMeta = linkMeta;
    this.rating = rating;
  }

  public static final class EmptyMediaMetaData extends MediaMetaData {
    /**
     * Shared instance with empty title and thumbnail, landscape orientation and an empty quality
     * list.
     */
    public static final EmptyMediaMetaData EMPTY = new EmptyMediaMetaData();
    public EmptyMediaMetaData() {
      super("", "", null, SyriNiaEnums.VideoOrientationType.LANDSCAPE, kotlin.collections.CollectionsKt.emptyList(), null, null, null, null);
    }
  }

  public static final class ClipMediaMetaData extends MediaMetaData {
    public final boolean clipEnabled;
    public final long likeCount;
    public final long playCount;
    public final long commentCount;

    public final long clipId;

    public final String createTime;

    public ClipMediaMetaData(String title, String thumbnail,
        String subtitle, SyriNiaEnums.VideoOrientationType videoOrientationType,
        List<VideoQuality> outputList, ChannelInfo channel, KakaoLinkMeta linkMeta, Rating rating,
        AgeType ageLimit, boolean clipEnabled, long likeCount, long playCount,
        String createTime, long commentCount, long clipId, boolean cLinkEnable) {
      super(title, thumbnail, subtitle, videoOrientationType, outputList, channel, linkMeta,
          rating, null);

      // These checks run after super has stored the values, so a null argument throws before
      // construction completes even though the base fields are already set.
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
      Intrinsics.checkNotNullParameter(videoOrientationType, "videoOrientationType");
      Intrinsics.checkNotNullParameter(outputList, "outputList");
      Intrinsics.checkNotNullParameter(ageLimit, "ageLimit");
      Intrinsics.checkNotNullParameter(createTime, "createTime");
      this.clipEnabled = clipEnabled;
      this.likeCount = likeCount;
      this.playCount = playCount;
      this.createTime = createTime;
      this.commentCount = commentCount;
      this.clipId = clipId;
    }

    /**
     * Copies title, play count, create time, comment count, clip id and the thumbnail as the cover
     * image into a ClipMetaData. Without a channel, channelName is null. Without a channel or
     * without a channel id, channelId is 0.
     */
    public final ClipMetaData toClipMetaData(String linkId) {
      Intrinsics.checkNotNullParameter(linkId, "linkId");
      ClipMetaData.Builder builder =
          ClipMetaData.Companion.builder().title(this.title).playCount(this.playCount);

      String channelName = channel == null ? null : channel.channelName;
      long channelId = channel == null || channel.channelId == null ? 0L : channel.channelId;
      // linkId must parse as a decimal long, or toLongOrNull returns null and clipLinkId becomes
      // 0; for example "12345" gives 12345 and "abc" gives 0.
      Long parsedLinkId = StringsKt.toLongOrNull(linkId);

      return builder.channelName(channelName)
          .channelId(channelId)
          .createTime(this.createTime)
          .commentCount(this.commentCount)
          .clipId(this.clipId)
          .clipLinkId(parsedLinkId == null ? 0L : parsedLinkId)
          .coverImageUrl(this.thumbnail)
          .build();
    }
  }

  public static final class LiveMediaMetaData extends MediaMetaData {

    public final boolean chatEnabled;

    public final String ccuCount;


    public LiveMediaMetaData(String title, String thumbnail, String subtitle,
        SyriNiaEnums.VideoOrientationType videoOrientationType, List<VideoQuality> outputList,
        ChannelInfo channel, KakaoLinkMeta linkMeta,
        boolean chatEnabled, String ccuCount) {
      // Live items pass a null rating, so the base rating field is always null for this subclass.
      super(title, thumbnail, subtitle, videoOrientationType, outputList, channel, linkMeta, null,
          null);
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
      Intrinsics.checkNotNullParameter(videoOrientationType, "videoOrientationType");
      Intrinsics.checkNotNullParameter(outputList, "outputList");
      this.chatEnabled = chatEnabled;
      this.ccuCount = ccuCount;
    }

    /**
     * Unlike the clip converter, this passes the link id through as the raw string without parsing
     * it.
     */
    public final LiveMetaData toLiveMetaData(String linkId) {
      Intrinsics.checkNotNullParameter(linkId, "linkId");
      LiveMetaData.Builder builder = LiveMetaData.Companion.builder().title(this.title);
      String channelImage = this.channel == null ? null : this.channel.channelImage;
      builder = builder.channelImage(channelImage)
          .channelName(this.channel == null ? null : this.channel.channelName)
          .ccuCount(this.ccuCount);
      long channelId;
      // A missing channel and a channel whose id is null both give 0 as the channel id.
      Long id = this.channel == null  ? null : this.channel.channelId;
      if(id == null)
          channelId = 0;
      else
          channelId = id.longValue();

      return builder.channelId(channelId)
          .liveLinkId(linkId)
          .build();
    }
  }
}
