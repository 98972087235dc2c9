/*
 * Holds one recommendation entry: link type, ids, thumbnail, view count, texts, two URLs, favorite
 * flag and extras. It also derives link and isUnavailable from the type and URLs. The of factory
 * builds an entry from a player list video item.
 */
package app.player.recommend;

import app.request.LinkType;

import java.util.Map;

public final class RecommendItem {
    public final LinkType linkType;
    public final String linkId;
    public final String imageUrl;
    public final int viewCount;
    public final String title;
    public final String description;
    public final String vodUrl;
    public final String liveUrl;
    public final boolean isFavorite;
    public final Map<String, String> extras;
    public final String link;
    public final boolean isUnavailable;

    public RecommendItem(LinkType linkType, String linkId, String imageUrl, int viewCount, String title, String description, String vodUrl, String liveUrl, boolean isFavorite, Map<String, String> extras) {
        this.linkType = linkType;
        this.linkId = linkId;
        this.imageUrl = imageUrl;
        this.viewCount = viewCount;
        this.title = title;
        this.description = description;
        this.vodUrl = vodUrl;
        this.liveUrl = liveUrl;
        this.isFavorite = isFavorite;
        this.extras = extras;
        // A LIVE item links to liveUrl, and every other type links to vodUrl.
        this.link = linkType == LinkType.LIVE ? liveUrl : vodUrl;
        // True for CLIP, or when liveUrl is non-null and non-empty. For example, liveUrl "x" gives
        // 0 == 0, so true; a null liveUrl gives 1 == 0, so false, unless the type is CLIP.
        this.isUnavailable = linkType == LinkType.CLIP || (liveUrl != null && liveUrl.length() != 0 ? 0 : 1) == 0;
    }

    /**
     * The recommendation row of a video of the player's list: its link, thumbnail, view count,
     * title and channel name; a full VOD's title gets the full VOD mark.
     */
    public static RecommendItem of(app.player.detail.list.ListItem.VideoItem videoItem) {
        app.player.detail.list.VideoModelImpl video = videoItem.item.video;
        // Keeps only digits: "1,234" becomes "1234", which parses to 1234.
        String count = video.ccuCount == null ? "" : video.ccuCount.replaceAll("[^0-9]", "");
        // An empty string, or one of more than nine digits, gives 0. Ten digits could exceed
        // Integer.MAX_VALUE and make parseInt throw.
        int viewCount = count.isEmpty() || count.length() > 9 ? 0 : Integer.parseInt(count);
        boolean live = video.linkType == LinkType.LIVE;
        // The video id goes into liveUrl for LIVE videos and into vodUrl otherwise. A LIVE video
        // with a non-empty id is therefore marked unavailable. Extras is always an immutable empty
        // map.
        return new RecommendItem(video.linkType, video.videoId, video.videoThumbnailUrl, viewCount, video.videoTitle,
                video.channelName, live ? null : video.videoId, live ? video.videoId : null, video.isFullVod,
                java.util.Collections.emptyMap());
    }
}
