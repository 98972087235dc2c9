/*
 * Holds the metadata of one live broadcast (link id, cover image, title, channel id, channel image
 * and name, and ccuCount) as a mutable object created through a fluent Builder. builder() or
 * Companion.builder() hands out a new Builder, chained calls fill its fields, and build() copies
 * all seven into a new LiveMetaData. Unset fields come out as 0 for channelId and null for the
 * strings. liveLinkId and ccuCount are held as strings, so no numeric parsing or range check
 * happens here.
 */
package com.kakao.tv.player.models.metadata;

import h2.n.c.DefaultConstructorMarker;

public final class LiveMetaData {
    /**
     * Created once at class load; the static builder() at the end forwards to it.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private String ccuCount;
    private long channelId;
    private String channelImage;
    private String channelName;
    private String coverImageUrl;
    private String liveLinkId;
    private String title;

    /**
     * Copies all seven values through the Builder accessors. Being private, it is reached only
     * through the marker constructor that build() calls.
     */
    private LiveMetaData(Builder builder) {
        this.liveLinkId = builder.getLiveLinkId$syrinia_player_release();
        this.coverImageUrl = builder.getCoverImageUrl$syrinia_player_release();
        this.title = builder.getTitle$syrinia_player_release();
        this.channelId = builder.getChannelId$syrinia_player_release();
        this.channelImage = builder.getChannelImage$syrinia_player_release();
        this.channelName = builder.getChannelName$syrinia_player_release();
        this.ccuCount = builder.getCcuCount$syrinia_player_release();
    }

    public final String getCcuCount() {
        return this.ccuCount;
    }

    public final long getChannelId() {
        return this.channelId;
    }

    public final String getChannelImage() {
        return this.channelImage;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getCoverImageUrl() {
        return this.coverImageUrl;
    }

    public final String getLiveLinkId() {
        return this.liveLinkId;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The setters replace one field each without validation. ccuCount is stored as whatever text
     * is passed.
     */
    public final void setCcuCount(String ccuCount) {
        this.ccuCount = ccuCount;
    }

    public final void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public final void setChannelImage(String channelImage) {
        this.channelImage = channelImage;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public final void setLiveLinkId(String liveLinkId) {
        this.liveLinkId = liveLinkId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each fluent method stores one value and returns this Builder for chaining. Later calls for
     * the same field overwrite earlier ones, and unset fields keep their Java defaults.
     */
    public static final class Builder {
        private String ccuCount;
        private long channelId;
        private String channelImage;
        private String channelName;
        private String coverImageUrl;
        private String liveLinkId;
        private String title;

        /**
         * Produces a new instance from the current values on each call and leaves the Builder
         * reusable.
         */
        public final LiveMetaData build() {
            return new LiveMetaData(this, (DefaultConstructorMarker) null);
        }

        public final Builder ccuCount(String ccuCount) {
            this.ccuCount = ccuCount;
            return this;
        }

        public final Builder channelId(long channelId) {
            this.channelId = channelId;
            return this;
        }

        public final Builder channelImage(String channelImage) {
            this.channelImage = channelImage;
            return this;
        }

        public final Builder channelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public final Builder coverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
            return this;
        }

        public final String getCcuCount$syrinia_player_release() {
            return this.ccuCount;
        }

        public final long getChannelId$syrinia_player_release() {
            return this.channelId;
        }

        public final String getChannelImage$syrinia_player_release() {
            return this.channelImage;
        }

        public final String getChannelName$syrinia_player_release() {
            return this.channelName;
        }

        public final String getCoverImageUrl$syrinia_player_release() {
            return this.coverImageUrl;
        }

        public final String getLiveLinkId$syrinia_player_release() {
            return this.liveLinkId;
        }

        public final String getTitle$syrinia_player_release() {
            return this.title;
        }

        public final Builder liveLinkId(String liveLinkId) {
            this.liveLinkId = liveLinkId;
            return this;
        }

        /**
         * Write the same fields as the fluent methods but return void, so they cannot be chained.
         */
        public final void setCcuCount$syrinia_player_release(String ccuCount) {
            this.ccuCount = ccuCount;
        }

        public final void setChannelId$syrinia_player_release(long channelId) {
            this.channelId = channelId;
        }

        public final void setChannelImage$syrinia_player_release(String channelImage) {
            this.channelImage = channelImage;
        }

        public final void setChannelName$syrinia_player_release(String channelName) {
            this.channelName = channelName;
        }

        public final void setCoverImageUrl$syrinia_player_release(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public final void setLiveLinkId$syrinia_player_release(String liveLinkId) {
            this.liveLinkId = liveLinkId;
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
         * Returns a new Builder per call, so no state leaks between callers.
         */
        public final Builder builder() {
            return new Builder();
        }
    }

    /**
     * Ignores the marker, always null from build(), and delegates to the private constructor.
     */
    public LiveMetaData(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    /**
     * Entry point for callers; each call yields an independent, empty Builder.
     */
    public static final Builder builder() {
        return Companion.builder();
    }
}
