/*
 * Holds the metadata of one clip (ids, channel, title, play and comment counts, cover image URL
 * and creation time) as a mutable object created through a fluent Builder. A caller gets a new,
 * empty Builder from the static builder() or Companion.builder(), chains the fluent methods it
 * needs and calls build(). build() copies every Builder field into a new ClipMetaData. Fields
 * never set arrive as 0 for the longs and null for the strings, and nothing is validated. Changing
 * a Builder after build() does not reach instances already built, and one Builder can build
 * several instances.
 */
package com.kakao.tv.player.models.metadata;

import h2.n.c.DefaultConstructorMarker;

public final class ClipMetaData {
    /**
     * Created once when the class loads; the static builder() forwards to it.
     */
    public static final Companion Companion = new Companion(null);
    private long channelId;
    private String channelName;
    private long clipId;
    private long clipLinkId;
    private long commentCount;
    private String coverImageUrl;
    /**
     * Kept as the text supplied, with no parsing or format check.
     */
    private String createTime;
    private long playCount;
    private String title;

    /**
     * Reads all nine values through the Builder's accessor methods rather than its fields. Because
     * it is private, outside code reaches it only through the marker constructor that build()
     * calls.
     */
    private ClipMetaData(Builder builder) {
        this.clipId = builder.getClipId$syrinia_player_release();
        this.clipLinkId = builder.getClipLinkId$syrinia_player_release();
        this.coverImageUrl = builder.getCoverImageUrl$syrinia_player_release();
        this.title = builder.getTitle$syrinia_player_release();
        this.playCount = builder.getPlayCount$syrinia_player_release();
        this.commentCount = builder.getCommentCount$syrinia_player_release();
        this.channelId = builder.getChannelId$syrinia_player_release();
        this.channelName = builder.getChannelName$syrinia_player_release();
        this.createTime = builder.getCreateTime$syrinia_player_release();
    }

    /**
     * Ignores the marker, which build() always passes as null, and delegates to the private
     * constructor. Since it is public, code outside the class can also create an instance from a
     * Builder this way.
     */
    public ClipMetaData(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    /**
     * Returns a fresh Builder on every call, so separate callers never share builder state.
     */
    public static final Builder builder() {
        return Companion.builder();
    }

    public final long getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final long getClipId() {
        return this.clipId;
    }

    public final long getClipLinkId() {
        return this.clipLinkId;
    }

    public final long getCommentCount() {
        return this.commentCount;
    }

    public final String getCoverImageUrl() {
        return this.coverImageUrl;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final long getPlayCount() {
        return this.playCount;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The setters overwrite one field each, with no validation and no change notification. Every
     * holder of this instance sees the new value.
     */
    public final void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setClipId(long clipId) {
        this.clipId = clipId;
    }

    public final void setClipLinkId(long clipLinkId) {
        this.clipLinkId = clipLinkId;
    }

    public final void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public final void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Accumulates values for a ClipMetaData. Each fluent method stores one field and returns this
     * same Builder, so calls chain in any order. A repeated call for the same field replaces the
     * earlier value.
     */
    public static final class Builder {
        private long channelId;
        private String channelName;
        private long clipId;
        private long clipLinkId;
        private long commentCount;
        private String coverImageUrl;
        private String createTime;
        private long playCount;
        private String title;

        /**
         * Builds from the current field values. Two calls give two distinct instances with equal
         * contents, and the Builder stays usable afterwards.
         */
        public final ClipMetaData build() {
            return new ClipMetaData(this, (DefaultConstructorMarker) null);
        }

        public final Builder channelId(long channelId) {
            this.channelId = channelId;
            return this;
        }

        public final Builder channelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public final Builder clipId(long clipId) {
            this.clipId = clipId;
            return this;
        }

        public final Builder clipLinkId(long clipLinkId) {
            this.clipLinkId = clipLinkId;
            return this;
        }

        public final Builder commentCount(long commentCount) {
            this.commentCount = commentCount;
            return this;
        }

        public final Builder coverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
            return this;
        }

        public final Builder createTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        /**
         * The $syrinia_player_release getters and setters read and write the same fields as the
         * fluent methods. The ClipMetaData constructor reads through these getters, so renaming
         * them means changing it too.
         */
        public final long getChannelId$syrinia_player_release() {
            return this.channelId;
        }

        public final String getChannelName$syrinia_player_release() {
            return this.channelName;
        }

        public final long getClipId$syrinia_player_release() {
            return this.clipId;
        }

        public final long getClipLinkId$syrinia_player_release() {
            return this.clipLinkId;
        }

        public final long getCommentCount$syrinia_player_release() {
            return this.commentCount;
        }

        public final String getCoverImageUrl$syrinia_player_release() {
            return this.coverImageUrl;
        }

        public final String getCreateTime$syrinia_player_release() {
            return this.createTime;
        }

        public final long getPlayCount$syrinia_player_release() {
            return this.playCount;
        }

        public final String getTitle$syrinia_player_release() {
            return this.title;
        }

        public final Builder playCount(long playCount) {
            this.playCount = playCount;
            return this;
        }

        /**
         * These void setters write the same fields as the fluent methods but return nothing, so
         * they cannot be chained.
         */
        public final void setChannelId$syrinia_player_release(long channelId) {
            this.channelId = channelId;
        }

        public final void setChannelName$syrinia_player_release(String channelName) {
            this.channelName = channelName;
        }

        public final void setClipId$syrinia_player_release(long clipId) {
            this.clipId = clipId;
        }

        public final void setClipLinkId$syrinia_player_release(long clipLinkId) {
            this.clipLinkId = clipLinkId;
        }

        public final void setCommentCount$syrinia_player_release(long commentCount) {
            this.commentCount = commentCount;
        }

        public final void setCoverImageUrl$syrinia_player_release(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public final void setCreateTime$syrinia_player_release(String createTime) {
            this.createTime = createTime;
        }

        public final void setPlayCount$syrinia_player_release(long playCount) {
            this.playCount = playCount;
        }

        public final void setTitle$syrinia_player_release(String title) {
            this.title = title;
        }

        public final Builder title(String title) {
            this.title = title;
            return this;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates a new Builder each time; ClipMetaData.builder() delegates here.
         */
        public final Builder builder() {
            return new Builder();
        }
    }
}
