/*
 * Defines the closed set of row models for the video detail list: a clip header, a video entry, a
 * separator, a progress row and an empty-state row. HeaderItem, VideoItem and EmptyItem define
 * value equality over their fields, which ItemDiffCallback uses as its content check.
 * SeparatorItem and ProgressItem keep identity equality and each exposes a shared INSTANCE.
 */
package app.player.detail.list;

import app.request.LinkType;

import com.kakao.playball.domain.model.channel.Channel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem {
    /**
     * Private, so no class outside this file can subclass ListItem; the nested classes reach it as
     * members.
     */
    private ListItem() {
    }

    /**
     * Header row for the clip being shown, holding its link type, title, channel, counters, tags
     * and flags; all 17 fields take part in equals, hashCode and toString.
     */
    public final static class HeaderItem extends ListItem {
        public final LinkType linkType;

        @Override
        public boolean equals(Object other) {
            // A same reference returns true at once; otherwise fields are compared in constructor
            // order, stopping at the first difference.
            if (this == other) {
                return true;
            } else if (!(other instanceof HeaderItem)) {
                return false;
            } else {
                HeaderItem itemsIsSame = (HeaderItem) other;
                // linkType and the primitive fields use ==; the object fields use
                // Intrinsics.areEqual, which treats two nulls as equal, so a null channel or
                // createTime compares cleanly.
                if (this.linkType != itemsIsSame.linkType) {
                    return false;
                } else if (!Intrinsics.areEqual(this.id, itemsIsSame.id)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.displayTitle, itemsIsSame.displayTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.channel, itemsIsSame.channel)) {
                    return false;
                } else if (this.visibleAutoPlay != itemsIsSame.visibleAutoPlay) {
                    return false;
                } else if (this.sectionTitleRes != itemsIsSame.sectionTitleRes) {
                    return false;
                } else if (this.autoPlay != itemsIsSame.autoPlay) {
                    return false;
                } else if (this.isSubscribe != itemsIsSame.isSubscribe) {
                    return false;
                } else if (this.subscribeCount != itemsIsSame.subscribeCount) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tagList, itemsIsSame.tagList)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.description, itemsIsSame.description)) {
                    return false;
                } else if (this.isPaid != itemsIsSame.isPaid) {
                    return false;
                } else if (this.playCount != itemsIsSame.playCount) {
                    return false;
                } else if (this.likeCount != itemsIsSame.likeCount) {
                    return false;
                } else if (!Intrinsics.areEqual(this.createTime, itemsIsSame.createTime)) {
                    return false;
                } else if (this.isFullVod != itemsIsSame.isFullVod) {
                    return false;
                } else {
                    return this.needPopup == itemsIsSame.needPopup;
                }
            }
        }

        @Override
        public String toString() {
            // Prints every field under the label Header, in the same order that equals checks
            // them.
            StringBuilder sb = new StringBuilder();
            sb.append("Header(linkType=").append(this.linkType);
            sb.append(", id=").append(this.id);
            sb.append(", displayTitle=").append(this.displayTitle);
            sb.append(", channel=").append(this.channel);
            sb.append(", visibleAutoPlay=").append(this.visibleAutoPlay);
            sb.append(", sectionTitleRes=").append(this.sectionTitleRes);
            sb.append(", autoPlay=").append(this.autoPlay);
            sb.append(", isSubscribe=").append(this.isSubscribe);
            sb.append(", subscribeCount=").append(this.subscribeCount);
            sb.append(", tagList=").append(this.tagList);
            sb.append(", description=").append(this.description);
            sb.append(", isPaid=").append(this.isPaid);
            sb.append(", playCount=").append(this.playCount);
            sb.append(", likeCount=").append(this.likeCount);
            sb.append(", createTime=").append(this.createTime);
            sb.append(", isFullVod=").append(this.isFullVod);
            sb.append(", needPopup=").append(this.needPopup).append(')');
            return sb.toString();
        }


        @Override
        public int hashCode() {
            // Standard 31-multiplier hash over the same fields as equals: booleans add 1 or 0,
            // longs go through Long.hashCode, and a null channel or createTime adds 0.
            int result = this.linkType.hashCode();
            // id, displayTitle, tagList and description are dereferenced here without a null
            // check, so displayTitle, the only mutable one of them, must never be reassigned to
            // null.
            result = result * 31 + this.id.hashCode();
            result = result * 31 + this.displayTitle.hashCode();
            result = result * 31 + (this.channel == null ? 0 : this.channel.hashCode());
            result = result * 31 + (this.visibleAutoPlay ? 1 : 0);
            result = result * 31 + this.sectionTitleRes;
            result = result * 31 + (this.autoPlay ? 1 : 0);
            result = result * 31 + (this.isSubscribe ? 1 : 0);
            // Long.hashCode XORs the high and low 32 bits: a subscribeCount of 5000000000 has high
            // word 1 and low word 705032704, so it contributes 705032705.
            result = result * 31 + Long.hashCode(this.subscribeCount);
            result = result * 31 + this.tagList.hashCode();
            result = result * 31 + this.description.hashCode();
            result = result * 31 + (this.isPaid ? 1 : 0);
            result = result * 31 + Long.hashCode(this.playCount);
            result = result * 31 + Long.hashCode(this.likeCount);
            result = result * 31 + (this.createTime == null ? 0 : this.createTime.hashCode());
            result = result * 31 + (this.isFullVod ? 1 : 0);
            result = result * 31 + (this.needPopup ? 1 : 0);
            return result;
        }

        public final String id;
        /**
         * displayTitle, channel, autoPlay and needPopup are mutable; changing any of them changes
         * equals and hashCode, and with them how ItemDiffCallback compares the item.
         */
        public String displayTitle;
        public Channel channel;
        public final boolean visibleAutoPlay;
        public final int sectionTitleRes;
        public boolean autoPlay;
        public final boolean isSubscribe;
        public final long subscribeCount;
        /**
         * Stored as the same list object that was passed in; its emptiness decides whether
         * ClipViewHolder shows the tag layout.
         */
        public final List<String> tagList;
        /**
         * An empty description keeps the clip description text hidden in ClipViewHolder.
         */
        public final String description;
        public final boolean isPaid;
        public final long playCount;
        public final long likeCount;
        public final String createTime;
        public final boolean isFullVod;
        public boolean needPopup;

        /**
         * Only one mask bit is consulted. channel and createTime are the only reference parameters
         * not checked for null, and a failed check throws before any field is written.
         */
        public HeaderItem(LinkType linkType, String id, String displayTitle, Channel channel, boolean visibleAutoPlay, int sectionTitleRes, boolean autoPlay, boolean isSubscribe, long subscribeCount, List<String> tagList, String description, boolean isPaid, long playCount, long likeCount, String createTime, boolean isFullVod, boolean needPopup, int mask) {
            super();
            // mask bit 0x10000 means needPopup was not given and defaults to false
            boolean popup = (mask & 0x10000) != 0 ? false : needPopup;

            Intrinsics.checkNotNullParameter(linkType, "linkType");
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(displayTitle, "displayTitle");
            Intrinsics.checkNotNullParameter(tagList, "tagList");
            Intrinsics.checkNotNullParameter(description, "description");
            this.linkType = linkType;
            this.id = id;
            this.displayTitle = displayTitle;
            this.channel = channel;
            this.visibleAutoPlay = visibleAutoPlay;
            this.sectionTitleRes = sectionTitleRes;
            this.autoPlay = autoPlay;
            this.isSubscribe = isSubscribe;
            this.subscribeCount = subscribeCount;
            this.tagList = tagList;
            this.description = description;
            this.isPaid = isPaid;
            this.playCount = playCount;
            this.likeCount = likeCount;
            this.createTime = createTime;
            this.isFullVod = isFullVod;
            this.needPopup = popup;
        }
    }

    /**
     * Row wrapping one search video item plus the mutable isTrackedViewImpl flag; ItemDiffCallback
     * treats two rows as the same row when the wrapped items satisfy isSameVideo.
     */
    public final static class VideoItem extends ListItem {
        public final app.player.detail.list.VideoListItem.SearchVideoItem item;
        /**
         * Part of equals and hashCode, so flipping it makes the row compare as changed content.
         */
        public boolean isTrackedViewImpl;

        public VideoItem(app.player.detail.list.VideoListItem.SearchVideoItem item, boolean isTrackedViewImpl, int mask) {
            super();
            Intrinsics.checkNotNullParameter(item, "item");
            // mask bit 2 means isTrackedViewImpl was not given and defaults to false
            boolean tracked = (mask & 2) != 0 ? false : isTrackedViewImpl;
            this.item = item;
            this.isTrackedViewImpl = tracked;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VideoItem)) {
                return false;
            } else {
                VideoItem otherItem = (VideoItem)other;
                if (!Intrinsics.areEqual(this.item, otherItem.item)) {
                    return false;
                } else {
                    return this.isTrackedViewImpl == otherItem.isTrackedViewImpl;
                }
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Video(item=").append(this.item);
            sb.append(", isTrackedViewImpl=").append(this.isTrackedViewImpl).append(')');
            return sb.toString();
        }

        @Override
        public int hashCode() {
            // Example: an item hashing to 5 gives 5 * 31 + 1 = 156 when isTrackedViewImpl is true,
            // and 155 when it is false.
            int result = this.item.hashCode() * 31;
            result += this.isTrackedViewImpl ? 1 : 0;

            return result;
        }
    }

    /**
     * Stateless separator row; it keeps Object's identity equals, so only the same instance, such
     * as INSTANCE, counts as equal content.
     */
    public final static class SeparatorItem  extends ListItem{
        public static final SeparatorItem INSTANCE = new SeparatorItem();
    }

    /**
     * Same as SeparatorItem, for the progress row: identity equality and a shared INSTANCE.
     */
    public final static class ProgressItem extends ListItem {
        public static final ProgressItem INSTANCE = new ProgressItem();
    }

    /**
     * Empty-state row identified only by its string resource id; equality and hash both reduce to
     * stringRes.
     */
    public final static class EmptyItem extends ListItem {
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof EmptyItem)) {
                return false;
            } else {
                EmptyItem otherItem = (EmptyItem)other;
                return this.stringRes == otherItem.stringRes;
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Empty(stringRes=").append(this.stringRes).append(')');
            return sb.toString();
        }

        @Override
        public int hashCode() {
            // The hash is the resource id itself, which matches equals, since equals compares
            // nothing else.
            return this.stringRes;
        }

       public final int stringRes;

        public EmptyItem(int stringRes) {
            super();
            this.stringRes = stringRes;
        }
    }
}
