/*
 * Wraps a VideoModelImpl in list-row items that answer VideoInfo by reading the wrapped model and
 * add row-level checks such as live, clip and CCU presence. LinkVideoItem builds its model for
 * tablets without creation time. SearchVideoItem builds a non-tablet model and also formats a
 * one-line info text from a string resource. It fills the resource's placeholders with the title,
 * PD grade, channel name and counts read from the link. The private constructor limits subclasses
 * to the nested types here.
 */
package app.player.detail.list;

import android.content.Context;
import android.text.SpannedString;

import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.clip.Clip;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.Live;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.user.PDLevel;
import com.kakao.playball.domain.model.user.User;
import com.kakao.tv.player.model.toros.FeedbackData;

import app.request.LinkType;
import app.util.PlayBallUtils;

import java.util.Objects;

public abstract class VideoListItem implements VideoInfo {

    /**
     * The shared model that every getter and check in this class reads.
     */
    public final VideoModelImpl video;

    private VideoListItem(VideoModelImpl video) {
        this.video = video;
    }

    @Override
    public LinkType getLinkType() {
        return video.linkType;
    }

    @Override
    public FeedbackData getFeedbackData() {
        return video.feedbackData;
    }

    /**
     * The span comes from the model's title and full-VOD flag, passing the full-VOD drawable for
     * PlayBallUtils to use.
     */
    public SpannedString getDescription() {
        return PlayBallUtils.buildTitleSpan(
                video.getVideoTitle(),
                video.isFullVod(),
                R.drawable.ic_title_full_vod);
    }

    /**
     * Compares only link type and id, so an item whose counts or title changed still counts as the
     * same video. other must be a VideoListItem, or the cast fails.
     */
    public boolean isSameVideo(VideoInfo other) {
        VideoModelImpl video = this.video;
        return video.linkType == ((VideoListItem) other).video.linkType &&
                Objects.equals(video.videoId, ((VideoListItem) other).video.videoId);
    }

    public boolean hasCcuCount() {
        VideoModelImpl videoModelImpl = this.video;

        // True only for a LIVE link whose CCU text is non-null and non-empty: null or "" gives 1
        // in the ternary, so the comparison with 0 fails. The clip constructor of VideoModelImpl
        // sets ccuCount to null, so clips never pass.
        return videoModelImpl.getLinkType() == LinkType.LIVE &&
                ((videoModelImpl.getCcuCount() != null && videoModelImpl.getCcuCount().length() != 0 ? 0 : 1) == 0);
    }

    public boolean isClip() {
        VideoModelImpl videoModelImpl = this.video;

        return videoModelImpl.getLinkType() == LinkType.CLIP;
    }

    public boolean isLive() {
        VideoModelImpl videoModelImpl = this.video;

        return videoModelImpl.getLinkType() == LinkType.LIVE;
    }

    public boolean hasInfoSecond() {
        // Null and empty text are treated alike, so a model built without a creation time reports
        // false here.
        String str = this.video.infoSecond;
        return !(str == null || str.length() == 0);
    }

    @Override
    public String getFbId() {
        return this.video.fbId;
    }

    @Override
    public String getId() {
        return this.video.videoId;
    }


    /**
     * Row item for link lists, always built with the tablet thumbnail variant.
     */
    public static final class LinkVideoItem extends VideoListItem {
        public interface LinkItemListener {
            void onLinkClick(LinkVideoItem item);

            void onLinkInfoClick(LinkVideoItem item);
        }

        public LinkVideoItem(ClipLink clipLink) {
            // Arguments are showCreateTime false and isTablet true, so the model's infoSecond is
            // always null and infoSecondDrawable is null.
            super(new VideoModelImpl(clipLink, false, true));
        }

        public LinkVideoItem(LiveLink liveLink) {
            // The boolean is isTablet, so live link rows use the tablet thumbnail.
            super(new VideoModelImpl(liveLink, true));
        }
    }

    /**
     * Search result row that carries presentation flags and a formatted info line alongside the
     * wrapped model.
     */
    public static final class SearchVideoItem extends VideoListItem {
        public final int infoColor;
        public final boolean isHighlighted;
        public final boolean showDuration;
        public final boolean showCount;
        /**
         * Drawable resource of the uploader's PD level, or null when the channel, its user or the
         * level is absent.
         */
        public final Integer pdLevelIcon;
        /**
         * Info line produced from a template resource; the other constructors build it from the
         * link.
         */
        public final String text;
        public final int outlineRes;

        public interface SearchItemListener {
            void onSearchItemClick(SearchVideoItem item);

            void onSearchItemInfoClick(SearchVideoItem item);
        }

        public SearchVideoItem(VideoModelImpl video, int infoColor, boolean isHighlighted, boolean showDuration, boolean showCount, Integer pdLevelIcon, String text) {
            super(video);
            this.infoColor = infoColor;
            this.isHighlighted = isHighlighted;
            this.showDuration = showDuration;
            this.showCount = showCount;
            this.pdLevelIcon = pdLevelIcon;
            this.text = text;
            // A highlighted row gets the red outline drawable, and any other row gets the white
            // one.
            this.outlineRes = isHighlighted ? R.drawable.shape_outline_red : R.drawable.shape_outline_white;
        }

        public SearchVideoItem(ClipLink clipLink, int infoColor, boolean isHighlighted, boolean showDuration, boolean showCount) {
            // Arguments are showCreateTime true and isTablet false, so the model carries relative
            // creation time text, a time icon and the non-tablet thumbnail.
            super(new VideoModelImpl(clipLink, true, false));
            Channel channel = clipLink.getChannel();
            User user = channel == null ? null : channel.getUser();
            Integer toDrawable = null;
            if (user != null) {
                PDLevel pdLevel = user.getPdLevelForView();
                toDrawable = pdLevel == null ? null : pdLevel.toDrawable();
            }

            Context context = AppApplication.AppUtils.getAppContext();
            // Phrase requires every key passed to put to appear in this resource, and format
            // requires every key in the resource to be filled, so the keys put below must match
            // the resource exactly.
            String string = context.getString(R.string.view_search_clip_info_desc);

            com.squareup.phrase.Phrase formatter = com.squareup.phrase.Phrase.from(string);
            formatter.put("clip_name", clipLink.getDisplayTitle());

            Channel originalChannel = clipLink.getChannel();

            // original channels show no PD grade
            String pdGrade = "";
            // A missing channel gives null, which does not equal TRUE, so it takes this branch.
            // pdGrade then stays "" because levelChannel is null too.
            if (!Objects.equals(originalChannel == null ? null : Boolean.valueOf(originalChannel.isOriginal()), Boolean.TRUE)) {
                Channel levelChannel = clipLink.getChannel();
                String levelText = levelChannel == null ? null : levelChannel.getLevelText();
                pdGrade = levelText == null ? "" : levelText;
            }
            formatter.put("pd_grade", pdGrade);
            Channel nameChannel = clipLink.getChannel();

            // An absent channel gives an empty name rather than skipping the key, because format
            // needs every key filled.
            formatter.put("pd_name", nameChannel == null ? "" : nameChannel.getName());
            Clip clip = clipLink.getClip();

            // With no clip the argument is a null Long, and String.valueOf turns it into the text
            // null.
            formatter.put("play_count", String.valueOf(clip == null ? null : Long.valueOf(clip.getPlayCount())));

            this.infoColor = infoColor;
            this.isHighlighted = isHighlighted;
            this.showDuration = showDuration;
            this.showCount = showCount;
            this.pdLevelIcon = toDrawable;
            this.text = formatter.format().toString();
            this.outlineRes = isHighlighted ? R.drawable.shape_outline_red : R.drawable.shape_outline_white;
        }

        public SearchVideoItem(LiveLink liveLink, int infoColor, boolean isHighlighted, boolean showDuration, boolean showCount) {
            // The boolean is isTablet, so search rows use the non-tablet live thumbnail.
            super(new VideoModelImpl(liveLink, false));
            Channel channel = liveLink.getChannel();
            User user = channel == null ? null : channel.getUser();
            Integer toDrawable = null;
            if (user != null) {
                PDLevel pdLevel = user.getPdLevelForView();
                toDrawable = pdLevel == null ? null : pdLevel.toDrawable();
            }
            Context context = AppApplication.AppUtils.getAppContext();

            String string = context.getString(R.string.view_search_live_info_desc);
            com.squareup.phrase.Phrase formatter = com.squareup.phrase.Phrase.from(string);
            formatter.put("program_name", liveLink.getDisplayTitle());
            Channel originalChannel = liveLink.getChannel();

            // original channels show no PD grade
            String pdGrade = "";
            if (!Objects.equals(originalChannel == null ? null : Boolean.valueOf(originalChannel.isOriginal()), Boolean.TRUE)) {
                Channel levelChannel = liveLink.getChannel();
                String levelText = levelChannel == null ? null : levelChannel.getLevelText();
                pdGrade = levelText == null ? "" : levelText;
            }
            formatter.put("pd_grade", pdGrade);
            Channel nameChannel = liveLink.getChannel();
            formatter.put("pd_name", nameChannel == null ? "" : nameChannel.getName());

            Live live = liveLink.getLive();
            String ccuCount = live == null ? null : live.getCcuCount();
            // A missing live or a null CCU string becomes "" so the key is still filled.
            formatter.put("ccu_count", ccuCount == null ? "" : ccuCount);

            Live likeLive = liveLink.getLive();
            // As with the clip play count, a missing live makes String.valueOf produce the text
            // null.
            formatter.put("like_count", String.valueOf(likeLive == null ? null : Long.valueOf(likeLive.getLikeCount())));

            this.infoColor = infoColor;
            this.isHighlighted = isHighlighted;
            this.showDuration = showDuration;
            this.showCount = showCount;
            this.pdLevelIcon = toDrawable;
            this.text = formatter.format().toString();
            this.outlineRes = isHighlighted ? R.drawable.shape_outline_red : R.drawable.shape_outline_white;
        }
    }
}
