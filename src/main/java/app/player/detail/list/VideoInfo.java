/*
 * Read-only contract for a listed video: ids, link type and feedback data.
 */
package app.player.detail.list;

import app.request.LinkType;

import com.kakao.tv.player.model.toros.FeedbackData;

public interface VideoInfo {
    String getId();

    String getFbId();

    LinkType getLinkType();

    FeedbackData getFeedbackData();
}
