/*
 * Contract for a linkable item that exposes its channel and display title, plus two settable
 * identifiers, id and fbId.
 */
package com.kakao.playball.domain.model.clip;

import com.kakao.playball.domain.model.channel.Channel;

public interface Link {
    Channel getChannel();

    String getDisplayTitle();

    String getFbId();

    String getId();

    void setFbId(String fb_video_id);

    void setId(String id);
}
