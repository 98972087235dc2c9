/*
 * Describes one video to play and carries it between Android components as a Parcelable. Instances
 * are only made through Builder. Its url constructor derives the type and link id from an address,
 * its copy constructor reuses an existing request, and chained setters fill in the rest before
 * build(). writeToParcel and the Parcel constructor must write and read the same fields in the
 * same order. A null profile travels as -1, and a null fbId comes back as an empty string.
 */
package com.kakao.tv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.kakao.tv.player.model.enums.VideoProfile;
import com.kakao.tv.player.model.toros.FeedbackData;
import com.kakao.tv.player.model.enums.VideoType;

import app.player.util.PlayerUtilsKt;
import app.player.util.UrlParser;

import app.common.util.MathUtils;

import app.common.text.StringUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VideoRequest implements Parcelable {
  /**
   * Android looks up this static field to rebuild instances from a Parcel.
   */
  public static final CREATOR CREATOR = new CREATOR(null);
  /**
   * The only non-final field, because setAutoPlay can change it after build().
   */
  private boolean autoPlay;
  private final boolean continuousPlay;
  private final String fbId;
  private final String linkId;
  private final String referer;
  private final int replayCount;
  private final int startPositionSec;
  private final VideoType type;
  private final FeedbackData.Usage usage;
  private final VideoProfile videoProfile;

  public static final class Builder {
    private boolean autoPlay;
    private boolean continuousPlay;
    private String fbId;
    private String linkId = "";
    private VideoProfile profile;
    private String referer = "";
    private int replayCount;
    /**
     * Stays -1 when startPosition() is never called. The copy constructor also resets it to -1.
     */
    private int startPositionSec = -1;
    /**
     * Stays INVALID until vod(), live(), type() or the url constructor sets it. linkId() depends
     * on this value.
     */
    private VideoType type = VideoType.INVALID;
    private FeedbackData.Usage usage;

    /**
     * Parses the type once per branch check and keeps the link id only when the url matches
     * PATTERN_KTV_URL with a path segment fitting that type. In every other case the link id is
     * empty.
     */
    public Builder(String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      boolean addSuffix = false;
      String parsedLinkId = null;
      // Without an explicit suffix in the url, the link id gets "@my" (VOD) or "@now" (LIVE)
      if (UrlParser.parseVideoType(url) == VideoType.VOD) {
        // The url is cut at its first "?" before matching, so query parameters never take part.
        // For a url ending in "?t=10", only the part before "?" is matched.
        int queryIndex = StringsKt.indexOf(url, "?", 0, false);
        Matcher matcher = queryIndex > -1 ? UrlParser.PATTERN_KTV_URL.matcher(url.substring(0, queryIndex)) : UrlParser.PATTERN_KTV_URL.matcher(url);
        // Group 4 must be "v" or group 5 must be "clip". Otherwise parsedLinkId stays null and the
        // link id ends up empty.
        if (matcher.find() && (Intrinsics.areEqual("v", matcher.group(4)) || Intrinsics.areEqual("clip", matcher.group(5)))) {
          parsedLinkId = matcher.group(6);
          if (parsedLinkId == null) {
            parsedLinkId = "";
          }
          String trailing = matcher.group(7);
          Pattern pattern = UrlParser.PATTERN_LINK_ID;
          // The suffix is added only when the id doesn't already match PATTERN_LINK_ID and group 7
          // captured nothing.
          if (!pattern.matcher(parsedLinkId).find() && (trailing == null || trailing.length() == 0)) {
            addSuffix = true;
          }
          if (addSuffix) {
            parsedLinkId = StringUtils.appendSuffix(parsedLinkId, "@my");
          }
        }
      } else if (UrlParser.parseVideoType(url) == VideoType.LIVE) {
        int queryIndex = StringsKt.indexOf(url, "?", 0, false);
        Matcher matcher = queryIndex > -1 ? UrlParser.PATTERN_KTV_URL.matcher(url.substring(0, queryIndex)) : UrlParser.PATTERN_KTV_URL.matcher(url);
        // Follows the same steps as the VOD branch, but the path must show "l" or "live" and the
        // suffix is "@now".
        if (matcher.find() && (Intrinsics.areEqual("l", matcher.group(4)) || Intrinsics.areEqual("live", matcher.group(5)))) {
          parsedLinkId = matcher.group(6);
          if (parsedLinkId == null) {
            parsedLinkId = "";
          }
          String trailing = matcher.group(7);
          Pattern pattern = UrlParser.PATTERN_LINK_ID;
          if (!pattern.matcher(parsedLinkId).find() && (trailing == null || trailing.length() == 0)) {
            addSuffix = true;
          }
          if (addSuffix) {
            parsedLinkId = StringUtils.appendSuffix(parsedLinkId, "@now");
          }
        }
      }
      // For any type other than VOD or LIVE, the type is still stored, but linkId stays empty.
      this.type = UrlParser.parseVideoType(url);
      this.linkId = parsedLinkId != null ? parsedLinkId : "";
      // The full url, query included, becomes the referer.
      this.referer = url;
    }

    /**
     * Copies type, link id, referer, fbId, profile, replay count and usage. startPositionSec goes
     * back to -1, and autoPlay and continuousPlay stay false, so callers must set those again if
     * needed.
     */
    public Builder(VideoRequest videoRequest) {
      Intrinsics.checkNotNullParameter(videoRequest, "videoRequest");
      this.type = VideoType.INVALID;
      this.linkId = "";
      this.referer = "";
      this.startPositionSec = -1;
      this.type = videoRequest.getType();
      this.linkId = videoRequest.getLinkId();
      this.referer = videoRequest.getReferer();
      this.fbId = videoRequest.getFbId();
      this.profile = videoRequest.getVideoProfile();
      // Carrying the count over lets replay$syrinia_player_release() continue from the old value.
      // For example, a request with count 2, rebuilt with one replay call, has count 3.
      this.replayCount = videoRequest.getReplayCount$syrinia_player_release();
      this.usage = videoRequest.getUsage();
    }

    public final Builder autoPlay(boolean autoPlay) {
      this.autoPlay = autoPlay;
      return this;
    }

    public final VideoRequest build() {
      // A LIVE request without a profile gets AUTO. Other types keep the profile as set, even when
      // it is null.
      VideoProfile videoProfile = this.type == VideoType.LIVE ? this.profile != null ? this.profile : VideoProfile.AUTO : this.profile;
      // The trailing null only selects the synthetic constructor overload.
      return new VideoRequest(this.type, this.linkId, this.referer, this.fbId, videoProfile, this.startPositionSec, this.autoPlay, this.replayCount, this.continuousPlay, this.usage, null);
    }

    /**
     * Only turns continuous play on. The builder offers no call to turn it off.
     */
    public final Builder continuousPlay() {
      this.continuousPlay = true;
      return this;
    }

    public final Builder fbId(String fbId) {
      this.fbId = fbId;
      return this;
    }

    public final Builder linkId(String linkId) {
      Intrinsics.checkNotNullParameter(linkId, "linkId");
      if (!PlayerUtilsKt.isDigitsOnly(linkId)) {
        int ordinal = this.type.ordinal();
        if (ordinal != 0) {
          if (ordinal == 1) {
            if (!StringsKt.contains(linkId, "@now", false)) {
              linkId = StringUtils.appendSuffix(linkId, "@now");
            }
          } else {
            throw new IllegalStateException("linkId()를 호출하기 전에 live(), vod(), type()를 먼저 호출해서 타입을 지정해주지 않으면 올바르게 동작할 수 없습니다.");
          }
        } else if (!StringsKt.contains(linkId, "@my", false)) {
          linkId = StringUtils.appendSuffix(linkId, "@my");
        }
      }
      this.linkId = linkId;
      return this;
    }

    public final Builder live() {
      this.type = VideoType.LIVE;
      return this;
    }

    public final Builder profile(VideoProfile profile) {
      this.profile = profile;
      return this;
    }

    public final Builder referer(String referer) {
      Intrinsics.checkNotNullParameter(referer, "referer");
      this.referer = referer;
      return this;
    }

    /**
     * Each call adds one to the count, which starts at 0 for url-based builders.
     */
    public final Builder replay$syrinia_player_release() {
      this.replayCount++;
      return this;
    }

    /**
     * Stored as given, with no range check.
     */
    public final Builder startPosition(int startPositionSec) {
      this.startPositionSec = startPositionSec;
      return this;
    }

    public final Builder type(VideoType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
      return this;
    }

    public final Builder usage(FeedbackData.Usage usage) {
      this.usage = usage;
      return this;
    }

    public final Builder vod() {
      this.type = VideoType.VOD;
      return this;
    }
  }

  public static final class CREATOR implements Creator<VideoRequest> {
    private CREATOR() {
    }

    public /* synthetic */ CREATOR(DefaultConstructorMarker marker) {
      this();
    }

    @Override
    public VideoRequest createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new VideoRequest(parcel);
    }

    @Override
    public VideoRequest[] newArray(int size) {
      return new VideoRequest[size];
    }
  }

  /**
   * Reached only through the synthetic overload called by Builder.build(), so it does no null
   * checks of its own. The builder keeps linkId and referer non-null.
   */
  private VideoRequest(VideoType type, String linkId, String referer, String fbId, VideoProfile videoProfile, int startPositionSec, boolean autoPlay, int replayCount, boolean continuousPlay, FeedbackData.Usage usage) {
    this.type = type;
    this.linkId = linkId;
    this.referer = referer;
    this.fbId = fbId;
    this.videoProfile = videoProfile;
    this.startPositionSec = startPositionSec;
    this.autoPlay = autoPlay;
    this.replayCount = replayCount;
    this.continuousPlay = continuousPlay;
    this.usage = usage;
  }

  public final boolean getAutoPlay() {
    return this.autoPlay;
  }

  public final boolean getContinuousPlay() {
    return this.continuousPlay;
  }

  public final String getFbId() {
    return this.fbId;
  }

  public final String getLinkId() {
    return this.linkId;
  }

  public final String getReferer() {
    return this.referer;
  }

  public final int getReplayCount$syrinia_player_release() {
    return this.replayCount;
  }

  public final int getStartPositionSec() {
    return this.startPositionSec;
  }

  public final VideoType getType() {
    return this.type;
  }

  public final FeedbackData.Usage getUsage() {
    return this.usage;
  }

  public final VideoProfile getVideoProfile() {
    return this.videoProfile;
  }

  public final void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  /**
   * The write order here is the contract the Parcel constructor reads back. Adding or moving a
   * field needs the same change in both places.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    // The type is stored by ordinal, so the reader maps it back through VideoType.values() in
    // declaration order.
    parcel.writeInt(this.type.ordinal());
    parcel.writeString(this.linkId);
    parcel.writeString(this.referer);
    parcel.writeString(this.fbId);
    VideoProfile videoProfile = this.videoProfile;
    // -1 marks a missing profile.
    parcel.writeInt(videoProfile != null ? videoProfile.ordinal() : -1);
    parcel.writeInt(this.startPositionSec);
    // Booleans travel as 1 or 0, and the reader treats only 1 as true.
    parcel.writeInt(this.autoPlay ? 1 : 0);
    parcel.writeInt(this.replayCount);
    parcel.writeInt(this.continuousPlay ? 1 : 0);
    // Usage is written as a nested Parcelable and read back with Usage's own class loader.
    parcel.writeParcelable(this.usage, flags);
  }

  public /* synthetic */ VideoRequest(VideoType type, String linkId, String referer, String fbId, VideoProfile videoProfile, int startPositionSec, boolean autoPlay, int replayCount, boolean continuousPlay, FeedbackData.Usage usage, DefaultConstructorMarker marker) {
    this(type, linkId, referer, fbId, videoProfile, startPositionSec, autoPlay, replayCount, continuousPlay, usage);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them.
   */
  public VideoRequest(Parcel parcel) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    VideoType videoType = VideoType.values()[parcel.readInt()];
    String linkId = parcel.readString();
    // A null string becomes "", which keeps linkId non-null as the getters expect.
    if (linkId == null) {
      linkId = "";
    }
    Intrinsics.checkNotNullExpressionValue(linkId, "parcel.readString() ?: \"\"");
    String referer = parcel.readString();
    if (referer == null) {
      referer = "";
    }
    Intrinsics.checkNotNullExpressionValue(referer, "parcel.readString() ?: \"\"");
    String fbId = parcel.readString();
    // The profile ordinal goes through MathUtils.getOrNull on VideoProfile.values(), which is also
    // the path taken by the -1 written for a missing profile.
    VideoProfile videoProfile = (VideoProfile) MathUtils.getOrNull(VideoProfile.values(), parcel.readInt());
    int startPositionSec = parcel.readInt();
    boolean autoPlay = parcel.readInt() == 1;
    int replayCount = parcel.readInt();
    boolean continuousPlay = parcel.readInt() == 1;
    FeedbackData.Usage usage = (FeedbackData.Usage) parcel.readParcelable(FeedbackData.Usage.class.getClassLoader());
    this.type = videoType;
    this.linkId = linkId;
    this.referer = referer;
    // A null fbId that was written is read back as "", so after a round trip fbId is never null.
    if (fbId == null) {
      fbId = "";
    }
    this.fbId = fbId;
    this.videoProfile = videoProfile;
    this.startPositionSec = startPositionSec;
    this.autoPlay = autoPlay;
    this.replayCount = replayCount;
    this.continuousPlay = continuousPlay;
    this.usage = usage;
  }
}
