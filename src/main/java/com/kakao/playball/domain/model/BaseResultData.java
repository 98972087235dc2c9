/*
 * Abstract base for a link result. Subclasses supply the channel, title, thumbnail, age rating,
 * movie size and playback info. This class works out the orientation from the movie size and uses
 * the runtime type to tell clip results from live ones. It also holds a mutable header map.
 */
package com.kakao.playball.domain.model;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.clip.ClipLinkResult;
import com.kakao.playball.domain.model.live.LiveLinkResult;
import com.kakao.tv.player.model.enums.AgeType;
import com.kakao.tv.player.model.KakaoLinkMeta;

import app.util.ImageSize;

import h2.n.c.k;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseResultData {

    /**
     * Starts as an empty map rather than null. The getter returns this same map, so changes a
     * caller makes through it alter the stored headers.
     */
    private Map<String, String> headers = new HashMap<>();
    public final Map<String, String> getHeaders() {
        return headers;
    }
    public final void setHeaders(Map<String, String> map) {
        k.e(map, "<set-?>");
        headers = map;
    }

    public abstract Object getLinkData();

    public abstract void setLinkData(Object linkData);

    public abstract long getChannelId();

    public abstract Channel getChannel();

    public abstract String getLinkId();

    public abstract String getTitle();

    public abstract String getThumbnail();

    public abstract KakaoLinkMeta getKakaoLinkMeta();

    public abstract boolean getAdultsOnly();

    public abstract boolean getHasVideoUrl();

    public abstract String getTid();

    public abstract void setTid(String str);

    public abstract String getUuid();

    public abstract void setUuid(String str);

    public abstract AgeType getAgeType();

    public abstract ImageSize getMovieSize();

    public abstract PlayingInfo getPlayingInfo();

    public abstract String getStartTime();

    /**
     * A missing size or a square frame counts as LANDSCAPE. For example, 1280x720 gives LANDSCAPE,
     * 720x1280 gives PORTRAIT and 500x500 gives LANDSCAPE. UNKNOWN is never returned here.
     */
    public final VideoOrientationType getOrientationType() {
        ImageSize movieSize = getMovieSize();
        if (movieSize == null) {
            return VideoOrientationType.LANDSCAPE;
        }
        return movieSize.width >= movieSize.height ? VideoOrientationType.LANDSCAPE : VideoOrientationType.PORTRAIT;
    }

    /**
     * A plain runtime type check. A result that is neither a ClipLinkResult nor a LiveLinkResult
     * returns false from both this method and isLiveData.
     */
    public final boolean isClipData() {
        return this instanceof ClipLinkResult;
    }

    public final boolean isLiveData() {
        return this instanceof LiveLinkResult;
    }
}
