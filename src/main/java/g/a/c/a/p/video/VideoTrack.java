/*
 * Immutable description of one video quality entry: its profile, whether it is the currently
 * selected one, and its group and track position in the video renderer's groups. Equality and
 * hashing use all four fields.
 */
package g.a.c.a.p.video;

import com.kakao.tv.player.model.enums.VideoProfile;

import java.util.Objects;

public final class VideoTrack {
    public final VideoProfile videoProfile;
    public final boolean isSelected;
    /**
     * Both are -1 for the AUTO entry that VideoTrackSelector puts first.
     */
    public final int groupIndex;
    public final int trackIndex;

    public VideoTrack(VideoProfile videoProfile, boolean isSelected, int groupIndex, int trackIndex) {
        this.videoProfile = videoProfile;
        this.isSelected = isSelected;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VideoTrack) {
                VideoTrack other = (VideoTrack) o;
                if (Objects.equals(videoProfile, other.videoProfile) && isSelected == other.isSelected
                        && groupIndex == other.groupIndex && trackIndex == other.trackIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        VideoProfile videoProfile = this.videoProfile;
        // Combines the four fields with a base of 31. For a null profile, selected, group 0 and
        // track 2 the result is ((0 + 1) * 31 + 0) * 31 + 2 = 963.
        int hash = (videoProfile != null ? videoProfile.hashCode() : 0) * 31;
        int selectedHash = isSelected ? 1 : 0;
        return ((hash + selectedHash) * 31 + groupIndex) * 31 + trackIndex;
    }

    @Override
    public String toString() {
        return "VideoTrack(videoProfile=" + videoProfile + ", isSelected=" + isSelected
                + ", groupIndex=" + groupIndex + ", trackIndex=" + trackIndex + ")";
    }
}
