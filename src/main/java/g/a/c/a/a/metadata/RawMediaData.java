/*
 * Holds the raw playback inputs for one media item: the required stream metadata, an optional DASH
 * variant, the video profile, a resume offset, ad-related settings and optional URLs and messages.
 * It behaves as a value class: equals and hashCode use every field in the same order, and toString
 * prints them all, so two distinct instances with equal fields compare equal. copy$default builds
 * a modified copy under a bitmask. resumeOffset and vmapRequest are the only fields that can be
 * reassigned after construction.
 */
package g.a.c.a.a.metadata;

import com.kakao.tv.player.model.enums.VideoProfile;
import com.kakao.tv.player.model.katz.KatzPvt;
import com.kakao.tv.common.model.katz.VideoMeta;

import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

public final class RawMediaData {

  public final VideoMeta videoMeta;
  public final VideoMeta dashMeta;

  public final VideoProfile videoProfile;
  public final KatzPvt pvt;

  /**
   * Reassignable and included in equals and hashCode, so changing it while the instance sits in a
   * hash set or map strands that entry.
   */
  public JsonElement vmapRequest;

  public final boolean skipOnAdApiError;
  public final boolean skipOnAdContentsError;

  public final String seekUrl;
  public final String introUrl;
  public final String purchase;
  public final String guideMessage;

  /**
   * Reassignable and included in equals and hashCode, so the same caution applies as for
   * vmapRequest.
   */
  public long resumeOffset;

  public RawMediaData(VideoMeta videoMeta, VideoMeta dashMeta,
      VideoProfile videoProfile, long resumeOffset, KatzPvt pvt,
      JsonElement vmapRequest, boolean skipOnAdApiError, boolean skipOnAdContentsError,
      String seekUrl, String introUrl, String purchase,
      String guideMessage) {
    // Only videoMeta is checked for null; every other reference may be null.
    Intrinsics.checkNotNullParameter(videoMeta, "videoMeta");
    this.videoMeta = videoMeta;
    this.dashMeta = dashMeta;
    this.videoProfile = videoProfile;
    this.resumeOffset = resumeOffset;
    this.pvt = pvt;
    this.vmapRequest = vmapRequest;
    this.skipOnAdApiError = skipOnAdApiError;
    this.skipOnAdContentsError = skipOnAdContentsError;
    this.seekUrl = seekUrl;
    this.introUrl = introUrl;
    this.purchase = purchase;
    this.guideMessage = guideMessage;
  }

  /**
   * Each mask bit maps to one constructor argument in order: 1 for videoMeta, doubling up to 2048
   * for guideMessage. Example: mask 8 keeps the source's resumeOffset and takes videoMeta,
   * videoProfile and both skip flags from the arguments. It leaves dashMeta, pvt, vmapRequest and
   * the four strings null. A mask of 4095 sets all twelve bits and reproduces the source field for
   * field.
   */
  public static RawMediaData copy$default(RawMediaData source, VideoMeta newVideoMeta,
      VideoMeta newDashMeta, VideoProfile newVideoProfile, long newResumeOffset,
      KatzPvt newPvt, JsonElement newVmapRequest, boolean newSkipOnAdApiError,
      boolean newSkipOnAdContentsError, String newSeekUrl, String newIntroUrl,
      String newPurchase, String newGuideMessage, int mask) {
    // A set bit keeps the source's value; for the nullable references below
    // an unset bit clears the value instead of taking the passed one.
    VideoMeta videoMeta = (mask & 1) == 0 ? newVideoMeta : source.videoMeta;
    VideoMeta dashMeta = (mask & 2) != 0 ? source.dashMeta : null;
    VideoProfile videoProfile = (mask & 4) != 0 ? source.videoProfile : newVideoProfile;
    long resumeOffset = (mask & 8) != 0 ? source.resumeOffset : newResumeOffset;
    KatzPvt pvt = (mask & 16) != 0 ? source.pvt : null;
    JsonElement vmapReq = (mask & 32) != 0 ? source.vmapRequest : null;
    boolean skipOnAdApiError = (mask & 64) != 0 ? source.skipOnAdApiError : newSkipOnAdApiError;
    boolean skipOnAdContentsError =
        (mask & 128) != 0 ? source.skipOnAdContentsError : newSkipOnAdContentsError;
    String seekUrl = (mask & 256) != 0 ? source.seekUrl : null;
    String introUrl = (mask & 512) != 0 ? source.introUrl : null;
    String purchase = (mask & 1024) != 0 ? source.purchase : null;
    String guideMessage = (mask & 2048) != 0 ? source.guideMessage : null;
    // The check runs on the chosen value, so a null newVideoMeta with bit 1 unset throws here.
    Intrinsics.checkNotNullParameter(videoMeta, "videoMeta");
    return new RawMediaData(videoMeta, dashMeta, videoProfile, resumeOffset, pvt, vmapReq,
        skipOnAdApiError, skipOnAdContentsError, seekUrl, introUrl, purchase, guideMessage);
  }

  /**
   * Compares all twelve fields, using null-tolerant areEqual for references and == for the offset
   * and the flags. An object of any other type, or null, is unequal.
   */
  @Override public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof RawMediaData) {
        RawMediaData rawMediaData = (RawMediaData) o;
        if (Intrinsics.areEqual(this.videoMeta, rawMediaData.videoMeta) && Intrinsics.areEqual(this.dashMeta,
            rawMediaData.dashMeta) && Intrinsics.areEqual(this.videoProfile, rawMediaData.videoProfile)
            && this.resumeOffset == rawMediaData.resumeOffset && Intrinsics.areEqual(this.pvt,
            rawMediaData.pvt) && Intrinsics.areEqual(this.vmapRequest, rawMediaData.vmapRequest)
            && this.skipOnAdApiError == rawMediaData.skipOnAdApiError
            && this.skipOnAdContentsError == rawMediaData.skipOnAdContentsError
            && Intrinsics.areEqual(this.seekUrl, rawMediaData.seekUrl) && Intrinsics.areEqual(this.introUrl,
            rawMediaData.introUrl) && Intrinsics.areEqual(this.purchase, rawMediaData.purchase)
            && Intrinsics.areEqual(this.guideMessage, rawMediaData.guideMessage)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Folds the same twelve fields in the same order with multiplier 31. Null references count as 0,
   * the offset uses Long.hashCode and each flag counts as 1 or 0, so equal instances get equal
   * hashes. Because the fold is linear, setting skipOnAdApiError to true with all else equal adds
   * 31^5 = 28629151 to the result, wrapping as int.
   */
  @Override public int hashCode() {
    VideoMeta videoMeta2 = this.videoMeta;
    int i = 0;
    int hashCode = (videoMeta2 != null ? videoMeta2.hashCode() : 0) * 31;
    VideoMeta videoMeta3 = this.dashMeta;
    int hashCode2 = (hashCode + (videoMeta3 != null ? videoMeta3.hashCode() : 0)) * 31;
    // videoProfile and resumeOffset are folded in one expression, so this line applies two of the
    // multiplications by 31.
    int hashCode3 = ((hashCode2 + (videoProfile != null ? videoProfile.hashCode() : 0)) * 31
        + Long.hashCode(this.resumeOffset)) * 31;
    int hashCode4 = (hashCode3 + (pvt != null ? pvt.hashCode() : 0)) * 31;
    int hashCode5 = (hashCode4 + (vmapRequest != null ? vmapRequest.hashCode() : 0)) * 31;
    int hashCode6 = (hashCode5 + (skipOnAdApiError ? 1 : 0)) * 31;
    int hashCode7 = (hashCode6 + (skipOnAdContentsError ? 1 : 0)) * 31;
    String str = this.seekUrl;
    int hashCode8 = (hashCode7 + (str != null ? str.hashCode() : 0)) * 31;
    String str2 = this.introUrl;
    int hashCode9 = (hashCode8 + (str2 != null ? str2.hashCode() : 0)) * 31;
    String str3 = purchase;
    int hashCode10 = (hashCode9 + (str3 != null ? str3.hashCode() : 0)) * 31;
    String str4 = guideMessage;
    if (str4 != null) {
      i = str4.hashCode();
    }
    return hashCode10 + i;
  }

  /**
   * Prints every field after a label. The class label and three field labels (vmapReq and the two
   * skip flags) differ from the field names, so searches in logs must use the printed labels.
   */
  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("KTVMediaRawData(videoMeta=");
    sb.append(videoMeta);
    sb.append(", dashMeta=");
    sb.append(dashMeta);
    sb.append(", videoProfile=");
    sb.append(videoProfile);
    sb.append(", resumeOffset=");
    sb.append(resumeOffset);
    sb.append(", pvt=");
    sb.append(pvt);
    sb.append(", vmapReq=");
    sb.append(vmapRequest);
    sb.append(", skipOnErrorOfAdApi=");
    sb.append(skipOnAdApiError);
    sb.append(", skipOnErrorOfAdContents=");
    sb.append(skipOnAdContentsError);
    sb.append(", seekUrl=");
    sb.append(seekUrl);
    sb.append(", introUrl=");
    sb.append(introUrl);
    sb.append(", purchase=");
    sb.append(purchase);
    sb.append(", guideMessage=");
    sb.append(guideMessage);
    sb.append(")");
    return sb.toString();
  }
}
