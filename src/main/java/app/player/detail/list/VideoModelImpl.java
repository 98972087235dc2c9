/*
 * Flattens a live or clip link into one immutable row model of ready-to-display strings, colors
 * and drawable ids, and list items read it through VideoInfo. Each link constructor reads the
 * link's channel, live or clip on every use and checks each for null. A missing channel gives
 * channelId -1 and null channel texts, and a missing live or clip gives null thumbnails and
 * counts. Live rows show play and like counts plus a CCU string but no duration. Clip rows show a
 * paid label or play count, optional relative creation time and a duration, with no CCU. equals
 * and hashCode cover all 18 fields, so two models match only when every displayed value matches.
 */
package app.player.detail.list;

import android.content.Context;

import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.ChannelSkinData;
import com.kakao.playball.domain.model.clip.Clip;
import com.kakao.playball.domain.model.clip.ClipKt;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.Live;
import com.kakao.playball.domain.model.live.LiveKt;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.tv.player.model.toros.FeedbackData;

import app.request.LinkType;
import app.util.PlayBallUtils;
import app.util.FormatUtils;

import java.util.Objects;

/**
 * videoId and videoTitle must be non-null, because equals and hashCode call methods on them
 * directly, and hashCode does the same with linkType.
 */
public final class VideoModelImpl implements VideoInfo {
    public final LinkType linkType;
    public final String videoId;
    public final String fbId;
    public final FeedbackData feedbackData;
    public final String videoThumbnailUrl;
    public final String videoTitle;
    /**
     * -1 when the link had no channel.
     */
    public final long channelId;
    public final String channelName;
    public final String channelThumbnailUrl;
    public final String channelLevelText;
    /**
     * First info slot: play count for live, and for clips either the paid label or the play count.
     */
    public final String infoFirst;
    /**
     * A resolved color value, not a resource id, since the link constructors pass it through
     * ContextCompat.getColor.
     */
    public final int infoFirstColor;
    public final Integer infoFirstDrawable;
    /**
     * Second info slot: like count for live, and for clips the relative creation time, optionally
     * wrapped in the replay template, or null.
     */
    public final String infoSecond;
    public final Integer infoSecondDrawable;
    public final String videoDuration;
    /**
     * Only the live constructor fills this, and the CCU check in VideoListItem depends on that.
     */
    public final String ccuCount;
    public final boolean isFullVod;

    /**
     * Takes every field as given, with no null checks or formatting.
     */
    public VideoModelImpl(LinkType linkType, String id, String fbId, FeedbackData feedbackData, String videoThumbnailUrl, String videoTitle, long channelId, String channelName, String channelThumbnailUrl, String channelLevelText, String infoFirst, int infoFirstColor, Integer infoFirstDrawable, String infoSecond, Integer infoSecondDrawable, String videoDuration, String ccuCount, boolean isFullVod) {
        this.linkType = linkType;
        this.videoId = id;
        this.fbId = fbId;
        this.feedbackData = feedbackData;
        this.videoThumbnailUrl = videoThumbnailUrl;
        this.videoTitle = videoTitle;
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelThumbnailUrl = channelThumbnailUrl;
        this.channelLevelText = channelLevelText;
        this.infoFirst = infoFirst;
        this.infoFirstColor = infoFirstColor;
        this.infoFirstDrawable = infoFirstDrawable;
        this.infoSecond = infoSecond;
        this.infoSecondDrawable = infoSecondDrawable;
        this.videoDuration = videoDuration;
        this.ccuCount = ccuCount;
        this.isFullVod = isFullVod;
    }

    @Override
    public LinkType getLinkType() {
        return linkType;
    }

    @Override
    public FeedbackData getFeedbackData() {
        return feedbackData;
    }

    public String getCcuCount() {
        return ccuCount;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public boolean isFullVod() {
        return isFullVod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also rejects null and any other VideoInfo type, such as list items
        // that wrap this model.
        if (!(o instanceof VideoModelImpl)) return false;

        VideoModelImpl that = (VideoModelImpl) o;

        if (linkType != that.linkType) return false;
        // This and the videoTitle comparison call equals directly, so a model with a null id or
        // title throws here instead of returning false.
        if (!videoId.equals(that.videoId)) return false;
        if (!Objects.equals(fbId, that.fbId)) return false;
        if (!Objects.equals(feedbackData, that.feedbackData)) return false;
        if (!Objects.equals(videoThumbnailUrl, that.videoThumbnailUrl)) return false;
        if (!videoTitle.equals(that.videoTitle)) return false;
        // The primitive fields (channelId, infoFirstColor and isFullVod) are compared with != and
        // ==, and nullable objects go through Objects.equals.
        if (channelId != that.channelId) return false;
        if (!Objects.equals(channelName, that.channelName))
            return false;
        if (!Objects.equals(channelThumbnailUrl, that.channelThumbnailUrl))
            return false;
        if (!Objects.equals(channelLevelText, that.channelLevelText))
            return false;
        if (!Objects.equals(infoFirst, that.infoFirst))
            return false;
        if (infoFirstColor != that.infoFirstColor) return false;
        if (!Objects.equals(infoFirstDrawable, that.infoFirstDrawable))
            return false;
        if (!Objects.equals(infoSecond, that.infoSecond))
            return false;
        if (!Objects.equals(infoSecondDrawable, that.infoSecondDrawable))
            return false;
        if (!Objects.equals(videoDuration, that.videoDuration))
            return false;
        if (!Objects.equals(ccuCount, that.ccuCount))
            return false;
        return isFullVod == that.isFullVod;
    }

    @Override
    public String getFbId() {
        return this.fbId;
    }

    @Override
    public String getId() {
        return this.videoId;
    }

    @Override
    public int hashCode() {
        // Mixes the same 18 fields equals compares, in the same order, each step multiplying by
        // 31. Nullable fields add 0 when null, so equal models always hash alike.
        int result = linkType.hashCode();
        result = 31 * result + videoId.hashCode();
        result = 31 * result + (fbId != null ? fbId.hashCode() : 0);
        result = 31 * result + (feedbackData != null ? feedbackData.hashCode() : 0);
        result = 31 * result + (videoThumbnailUrl != null ? videoThumbnailUrl.hashCode() : 0);
        result = 31 * result + videoTitle.hashCode();
        // Long.hashCode folds the 64-bit id into an int by XOR-ing its high and low halves.
        result = 31 * result + Long.hashCode(channelId);
        result = 31 * result + (channelName != null ? channelName.hashCode() : 0);
        result = 31 * result + (channelThumbnailUrl != null
                ? channelThumbnailUrl.hashCode() : 0);
        result = 31 * result + (channelLevelText != null
                ? channelLevelText.hashCode() : 0);
        result = 31 * result + (infoFirst != null
                ? infoFirst.hashCode() : 0);
        result = 31 * result + infoFirstColor;
        result = 31 * result + (infoFirstDrawable != null
                ? infoFirstDrawable.hashCode() : 0);
        result = 31 * result + (infoSecond != null
                ? infoSecond.hashCode() : 0);
        result = 31 * result + (infoSecondDrawable != null
                ? infoSecondDrawable.hashCode() : 0);
        result = 31 * result + (videoDuration != null
                ? videoDuration.hashCode() : 0);
        result = 31 * result + (ccuCount != null
                ? ccuCount.hashCode() : 0);

        // true adds 1 and false adds 0 as the final step.
        result = 31 * result + (isFullVod ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all 18 fields in declaration order, labelling videoId as id.
        StringBuilder sb = new StringBuilder();
        sb.append("VideoModelImpl(");
        sb.append("linkType=").append(linkType).append(", ");
        sb.append("id=").append(videoId).append(", ");
        sb.append("fbId=").append(fbId).append(", ");
        sb.append("feedbackData=").append(feedbackData).append(", ");
        sb.append("videoThumbnailUrl=").append(videoThumbnailUrl).append(", ");
        sb.append("videoTitle=").append(videoTitle).append(", ");
        sb.append("channelId=").append(channelId).append(", ");
        sb.append("channelName=").append(channelName).append(", ");
        sb.append("channelThumbnailUrl=").append(channelThumbnailUrl).append(", ");
        sb.append("channelLevelText=").append(channelLevelText).append(", ");
        sb.append("infoFirst=").append(infoFirst).append(", ");
        sb.append("infoFirstColor=").append(infoFirstColor).append(", ");
        sb.append("infoFirstDrawable=").append(infoFirstDrawable).append(", ");
        sb.append("infoSecond=").append(infoSecond).append(", ");
        sb.append("infoSecondDrawable=").append(infoSecondDrawable).append(", ");
        sb.append("videoDuration=").append(videoDuration).append(", ");
        sb.append("ccuCount=").append(ccuCount).append(", ");
        sb.append("isFullVod=").append(isFullVod);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Builds a LIVE row. Feedback data, duration and the full-VOD flag are fixed: null, null and
     * false.
     */
    public VideoModelImpl(LiveLink liveLink, boolean isTablet) {
        LinkType linkType = LinkType.LIVE;
        String id = liveLink.getId();
        String fbId = liveLink.getFbId();
        Live live = liveLink.getLive();
        FeedbackData feedbackData = null;

        // isTablet only chooses the thumbnail variant here.
        String videoThumbnailUrl = live == null ? null : LiveKt.getAlvoloThumnbail(live, isTablet);
        String videoTitle = liveLink.getDisplayTitle();
        Channel channel = liveLink.getChannel();
        // Each getChannel call below is null-checked separately, so any channel-derived value
        // falls back to -1 or null when the link has no channel.
        long channelId = channel == null ? -1 : channel.getId();
        Channel nameChannel = liveLink.getChannel();
        String channelName = nameChannel == null ? null : nameChannel.getName();
        Channel skinChannel = liveLink.getChannel();
        String channelThumbnailUrl = null;

        // The profile image needs both the channel and its skin data, and a gap at either level
        // leaves it null.
        if (skinChannel != null) {
            ChannelSkinData channel_skin_data = skinChannel.getChannelSkinData();
            if (channel_skin_data != null) {
                channelThumbnailUrl = channel_skin_data.getProfileImageUrl();
            }
        }

        Channel levelChannel = liveLink.getChannel();
        String channel_level_text = levelChannel == null ? null : levelChannel.getLevelText();
        Live playCountLive = liveLink.getLive();
        // The viewer icon set below is paired with this play-count text in the first slot.
        String formatLong = FormatUtils.formatLong(playCountLive == null ? null : Long.valueOf(playCountLive.getPlayCount()));
        Context context = AppApplication.AppUtils.getAppContext();

        // Live rows always use the plain list info color, because only clips have a paid state.
        int infoFirstColor = androidx.core.content.ContextCompat.getColor(context, R.color.list_info);
        Integer info_first_drawable = R.drawable.viewer_icon_gy;
        Live likeCountLive = liveLink.getLive();
        // The like count fills the second slot with a fixed like icon, whatever the count.
        String likeCountText = FormatUtils.formatLong(likeCountLive == null ? null : Long.valueOf(likeCountLive.getLikeCount()));
        Integer info_second_drawable = R.drawable.ic_list_info_like;
        Live ccuLive = liveLink.getLive();
        String videoDuration = null;

        // ccuCount is set only for live rows, which is what hasCcuCount in VideoListItem relies on.
        String ccuCount = ccuLive == null ? null : LiveKt.getCcuCountForView(ccuLive);
        boolean isFullVod = false;

        this.linkType = linkType;
        this.videoId = id;
        this.fbId = fbId;
        this.feedbackData = feedbackData;
        this.videoThumbnailUrl = videoThumbnailUrl;
        this.videoTitle = videoTitle;
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelThumbnailUrl = channelThumbnailUrl;
        this.channelLevelText = channel_level_text;
        this.infoFirst = formatLong;
        this.infoFirstColor = infoFirstColor;
        this.infoFirstDrawable = info_first_drawable;
        this.infoSecond = likeCountText;
        this.infoSecondDrawable = info_second_drawable;
        this.videoDuration = videoDuration;
        this.ccuCount = ccuCount;
        this.isFullVod = isFullVod;
    }

    /**
     * Builds a CLIP row. showCreateTime controls the second info slot and its icon, and isTablet
     * only picks the thumbnail variant.
     */
    public VideoModelImpl(ClipLink clipLink, boolean showCreateTime, boolean isTablet) {
        LinkType clip = LinkType.CLIP;
        String id = clipLink.getId();
        String fbId = clipLink.getFbId();
        FeedbackData feedbackData = clipLink.getFeedbackData();
        Clip thumbnailClip = clipLink.getClip();
        String videoThumbnailUrl = thumbnailClip == null ? null : ClipKt.getAlvoloThumnbail(thumbnailClip, isTablet);
        String videoTitle = clipLink.getDisplayTitle();
        Channel channel = clipLink.getChannel();
        long currentChannelId = channel == null ? -1 : channel.getId();
        Channel nameChannel = clipLink.getChannel();
        String channelName = nameChannel == null ? null : nameChannel.getName();
        Channel skinChannel = clipLink.getChannel();
        String profileImageUrl = null;
        if (skinChannel != null) {
            ChannelSkinData channel_skin_data = skinChannel.getChannelSkinData();
            if (channel_skin_data != null) {
                profileImageUrl = channel_skin_data.getProfileImageUrl();
            }
        }
        Channel levelChannel = clipLink.getChannel();
        String channel_level_text = levelChannel == null ? null : levelChannel.getLevelText();
        Clip paidClip = clipLink.getClip();
        // Paid state is read three times, for text, color and icon. A missing clip gives null,
        // which never equals TRUE, so that row is treated as unpaid.
        Boolean isPaid = paidClip == null ? null : Boolean.valueOf(paidClip.isPaid());
        Boolean isTrue = Boolean.TRUE;

        String info_first;

        // Paid clips show the paid label instead of a play count.
        if (Objects.equals(isPaid, isTrue)) {
            String res = AppApplication.AppUtils.getAppContext().getString(R.string.player_clip_video_is_paid);
            info_first = res;
        } else {
            Clip playCountClip = clipLink.getClip();
            info_first = FormatUtils.formatLong(playCountClip == null ? null : Long.valueOf(playCountClip.getPlayCount()));
        }

        Clip colorClip = clipLink.getClip();
        // Paid clips get the paid color resource and others the list info color, which
        // ContextCompat then resolves to a color value.
        boolean paidColor = Objects.equals(colorClip == null ? null : Boolean.valueOf(colorClip.isPaid()), isTrue);
        int color = paidColor ? R.color.player_clip_video_is_paid : R.color.list_info;
        Context context = AppApplication.AppUtils.getAppContext();
        int infoFirstColor = androidx.core.content.ContextCompat.getColor(context, color);

        Clip iconClip = clipLink.getClip();
        boolean paid = Objects.equals(iconClip == null ? null : Boolean.valueOf(iconClip.isPaid()), isTrue);
        // The viewer icon goes with the play count, so paid rows drop it and their first slot
        // shows text only.
        Integer info_first_drawable = paid ? null : R.drawable.viewer_icon_gy;

        Clip timeClip = clipLink.getClip();
        String createTime = timeClip == null ? null : timeClip.getCreateTime();

        String info_second;

        // infoSecond is non-null only when the clip exists, has a creation time and showCreateTime
        // is true. Every other case leads to one of the null branches.
        if (createTime != null) {
            if (!showCreateTime) {
                createTime = null;
            }
            if (createTime != null) {
                CharSequence originalTimeStamp = PlayBallUtils.getRelativeTimeText(createTime);
                // A clip that was live has its relative time put into the replay template under
                // the "time" key, and other clips show the relative time as is.
                if (clipLink.getClip().getWasLive()) {
                    String resId = AppApplication.AppUtils.getAppContext().getString(R.string.text_replay);
                    com.squareup.phrase.Phrase formatter = com.squareup.phrase.Phrase.from(resId);
                    formatter.put("time", originalTimeStamp);
                    String replayText = formatter.format().toString();
                    info_second = replayText;
                } else {
                    info_second = originalTimeStamp.toString();
                }
            } else {
                info_second = null;
            }
        } else {
            info_second = null;
        }

        // The time icon depends only on showCreateTime, so a row can carry the icon while
        // infoSecond is null.
        Integer infoSecondDrawable = showCreateTime ? Integer.valueOf(R.drawable.selector_clip_time) : null;

        Clip durationClip = clipLink.getClip();
        // The duration is scaled by 1000 before formatting, so 90 becomes 90000. A missing clip
        // formats 0.
        String videoDuration = FormatUtils.formatDuration((durationClip == null ? 0 : durationClip.getDuration()) * 1000);
        // Clips never carry a CCU string, which keeps hasCcuCount false for them.
        String ccuCount = null;
        // Read from the link itself, not its clip, so it is set even when the clip is missing.
        boolean fullVod = clipLink.isFullVod();

        this.linkType = clip;
        this.videoId = id;
        this.fbId = fbId;
        this.feedbackData = feedbackData;
        this.videoThumbnailUrl = videoThumbnailUrl;
        this.videoTitle = videoTitle;
        this.channelId = currentChannelId;
        this.channelName = channelName;
        this.channelThumbnailUrl = profileImageUrl;
        this.channelLevelText = channel_level_text;
        this.infoFirst = info_first;
        this.infoFirstColor = infoFirstColor;
        this.infoFirstDrawable = info_first_drawable;
        this.infoSecond = info_second;
        this.infoSecondDrawable = infoSecondDrawable;
        this.videoDuration = videoDuration;
        this.ccuCount = ccuCount;

        this.isFullVod = fullVod;
    }
}
