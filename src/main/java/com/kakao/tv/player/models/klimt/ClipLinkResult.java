/*
 * Bundles a clip link with its share metadata, rating and feed autoplay flag, and renders itself
 * as a short "id(title)" text. All fields are set once in the constructor and only read
 * afterwards.
 */
package com.kakao.tv.player.models.klimt;

import com.kakao.tv.player.model.KakaoLinkMeta;
import com.kakao.tv.player.model.rating.Rating;
import com.kakao.tv.player.model.impression.ClipLink;

import g.d.d.t.SerializedName;

public final class ClipLinkResult {
    private final ClipLink clipLink;
    /**
     * Per their annotations, kakaoLinkMeta is read from the serialized key kakaoLink, and
     * isCanAutoPlayAtFeed from canAutoPlayAtFeed.
     */
    @SerializedName("kakaoLink")
    private final KakaoLinkMeta kakaoLinkMeta;
    private final Rating rating;
    @SerializedName("canAutoPlayAtFeed")
    private final boolean isCanAutoPlayAtFeed;

    public ClipLinkResult(ClipLink clipLink, boolean isCanAutoPlayAtFeed, KakaoLinkMeta kakaoLinkMeta, Rating rating) {
        this.clipLink = clipLink;
        this.isCanAutoPlayAtFeed = isCanAutoPlayAtFeed;
        this.kakaoLinkMeta = kakaoLinkMeta;
        this.rating = rating;
    }

    public final ClipLink getClipLink() {
        return this.clipLink;
    }

    public final KakaoLinkMeta getKakaoLinkMeta$syrinia_player_release() {
        return this.kakaoLinkMeta;
    }

    public final Rating getRating$syrinia_player_release() {
        return this.rating;
    }

    public final boolean isCanAutoPlayAtFeed() {
        return this.isCanAutoPlayAtFeed;
    }

    @Override
    public String toString() {
        // Builds "id(displayTitle)": a clip with id 42 and title "Goal" gives "42(Goal)". When
        // clipLink is null, both parts are appended as the text "null", giving "null(null)".
        StringBuilder sb = new StringBuilder();
        ClipLink clipLink = this.clipLink;
        String displayTitle = null;
        sb.append(clipLink != null ? Long.valueOf(clipLink.getId()) : null);
        sb.append('(');
        ClipLink clipLink2 = this.clipLink;
        if (clipLink2 != null) {
            displayTitle = clipLink2.getDisplayTitle();
        }
        sb.append(displayTitle);
        sb.append(')');
        return sb.toString();
    }
}
