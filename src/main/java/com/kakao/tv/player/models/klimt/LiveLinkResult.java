/*
 * Pairs a live link with its share metadata and rating, all fixed at construction, and describes
 * itself as "id(title)".
 */
package com.kakao.tv.player.models.klimt;

import com.kakao.tv.player.model.KakaoLinkMeta;
import com.kakao.tv.player.model.rating.Rating;
import com.kakao.tv.player.model.impression.LiveLink;

import g.d.d.t.SerializedName;

public final class LiveLinkResult {
    /**
     * The annotation reads this field from the serialized key kakaoLink.
     */
    @SerializedName("kakaoLink")
    private final KakaoLinkMeta kakaoLinkMeta;
    private final LiveLink liveLink;
    private final Rating rating;

    public LiveLinkResult(LiveLink liveLink, KakaoLinkMeta kakaoLinkMeta, Rating rating) {
        this.liveLink = liveLink;
        this.kakaoLinkMeta = kakaoLinkMeta;
        this.rating = rating;
    }

    public final KakaoLinkMeta getKakaoLinkMeta() {
        return this.kakaoLinkMeta;
    }

    public final LiveLink getLiveLink() {
        return this.liveLink;
    }

    public final Rating getRating$syrinia_player_release() {
        return this.rating;
    }

    @Override
    public String toString() {
        // Appends the live link's id, then its displayTitle in parentheses, for example "7(Morning
        // show)". A null liveLink yields "null(null)", because StringBuilder appends null as the
        // text "null".
        StringBuilder sb = new StringBuilder();
        LiveLink liveLink = this.liveLink;
        String displayTitle = null;
        sb.append(liveLink != null ? Long.valueOf(liveLink.getId()) : null);
        sb.append('(');
        LiveLink liveLink2 = this.liveLink;
        if (liveLink2 != null) {
            displayTitle = liveLink2.getDisplayTitle();
        }
        sb.append(displayTitle);
        sb.append(')');
        return sb.toString();
    }
}
