/*
 * Declares a player event reporter. reportEvent sends a bare ReportType, while reportProgress adds
 * the video type, a buffer duration and the screen mode.
 */
package app.player.listener;

import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.model.enums.VideoType;

public interface EventReporter {

    public enum ReportType {
        PLAY_TIME,
        PLAY_START,
        CLICK_RELATED_CLIP,
        CLICK_REPLAY,
        CLICK_TITLE
    }

    void reportEvent(ReportType reportType);

    void reportProgress(ReportType reportType, VideoType videoType, long bufferDuration, SyriNiaEnums.ScreenMode screenMode);
}
