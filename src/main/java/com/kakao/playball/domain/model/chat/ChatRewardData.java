/*
 * Chat reward payload holding a sponsor nickname, a cookie count and a message, read from JSON
 * through a generated Moshi adapter. Instances come from the no-argument constructor, the static
 * empty(), or a Builder. The Builder changes an empty working instance through setters, and build
 * then copies its three fields into a new object. Defaults are empty strings and zero.
 */
package com.kakao.playball.domain.model.chat;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(generateAdapter = true)
public final class ChatRewardData {

    public static final Companion Companion = new Companion(null);

    private int cookieCount;
    private String message;
    private String sponsorNickname;

    /**
     * Mask 7 sets all three bits, so each field takes its default: an empty nickname, zero cookies
     * and an empty message.
     */
    public ChatRewardData() {
        this(null, 0, null, 7, null);
    }

    public final int getCookieCount() {
        return this.cookieCount;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getSponsorNickname() {
        return this.sponsorNickname;
    }

    public final void setCookieCount(int i) {
        this.cookieCount = i;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setSponsorNickname(String str) {
        this.sponsorNickname = str;
    }

    public ChatRewardData(String sponsorNickname, int cookieCount, String message) {
        this.sponsorNickname = sponsorNickname;
        this.cookieCount = cookieCount;
        this.message = message;
    }

    /**
     * Each set bit in mask replaces the matching argument with a default: bit 1 the nickname, bit
     * 2 the count and bit 4 the message. For example, mask 5 keeps i but replaces both strings
     * with "".
     */
    public /* synthetic */ ChatRewardData(String str, int i, String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : str, (mask & 2) != 0 ? 0 : i, (mask & 4) != 0 ? "" : message);
    }

    /**
     * Copies the current field values out of the builder's working instance. Later builder calls
     * therefore do not change an object that has already been built.
     */
    private ChatRewardData(Builder builder) {
        this(builder.getData().sponsorNickname, builder.getData().cookieCount, builder.getData().message);
    }

    public /* synthetic */ ChatRewardData(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    public static final Builder builder() {
        return Companion.builder();
    }

    public static final ChatRewardData empty() {
        return Companion.empty();
    }

    public static final class Builder {
        /**
         * Each builder owns one fresh empty instance that its setters write into. Each call to
         * build returns a separate copy of the current values.
         */
        private final ChatRewardData data = Companion.empty();

        public final ChatRewardData getData() {
            return this.data;
        }

        public final Builder sponsorNickname(String sponsorNickname) {
            getData().setSponsorNickname(sponsorNickname);
            return this;
        }

        public final Builder cookieCount(int cookieCount) {
            getData().setCookieCount(cookieCount);
            return this;
        }

        public final Builder message(String message) {
            getData().setMessage(message);
            return this;
        }

        public final ChatRewardData build() {
            return new ChatRewardData(this, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final Builder builder() {
            return new Builder();
        }

        public final ChatRewardData empty() {
            return new ChatRewardData(null, 0, null, 7, null);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
