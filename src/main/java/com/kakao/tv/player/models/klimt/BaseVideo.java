/*
 * Contract for a playable video item: a tid, and an optional title, thumbnail and video URL. It
 * also carries request headers that callers add to and read back, and a PlayingInfo slot that can
 * be set or cleared with null.
 */
package com.kakao.tv.player.models.klimt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.domain.model.PlayingInfo;

import java.util.Map;

public interface BaseVideo {

    void addHttpHeaders(@NonNull Map<String, String> headers);

    Map<String, String> getHttpHeaders();

    String getTid();

    @Nullable
    String getTitle();

    @Nullable
    String getThumbnailUrl();

    @Nullable
    String getVideoUrl();

    @Nullable
    PlayingInfo getPlayingInfo();

    void setPlayingInfo(@Nullable PlayingInfo playingInfo);
}
