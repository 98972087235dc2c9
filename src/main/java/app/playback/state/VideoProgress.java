/*
 * Immutable snapshot of playback position, buffered position and total duration, with value
 * equality. The constructor does not enforce the 0-to-duration range noted on the fields, so
 * callers must pass values already within it.
 */
package app.playback.state;

/**
 * 재생 중인 컨텐츠의 진행정보. 재생시간, 버퍼링시간, 전체재생시간을 담은 데이터클래스
 */
public final class VideoProgress {

    /** 현재재생위치. 0 ~ duration */
    public final long currentPosition;

    /** 버퍼링위치. 0 ~ duration */
    public final long bufferedPosition;

    /** 전체재생시간 */
    public final long duration;

    public VideoProgress(final long currentPosition, final long bufferedPosition, final long duration) {
        this.currentPosition = currentPosition;
        this.bufferedPosition = bufferedPosition;
        this.duration = duration;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference short-circuits to true; otherwise any object that is not a
        // VideoProgress, including null, is unequal.
        if (this != o) {
            if (o instanceof VideoProgress) {
                final VideoProgress other = (VideoProgress) o;
                if (currentPosition == other.currentPosition && bufferedPosition == other.bufferedPosition
                        && duration == other.duration) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three fields with the usual multiplier 31, consistent with equals: for example
        // (1, 2, 3) gives (1*31+2)*31+3 = 1026.
        return (Long.hashCode(currentPosition) * 31 + Long.hashCode(bufferedPosition)) * 31 + Long.hashCode(duration);
    }

    @Override
    public String toString() {
        return new StringBuilder("VideoProgressData(currentPosition=").append(currentPosition)
                .append(", bufferedPosition=").append(bufferedPosition)
                .append(", duration=").append(duration).append(")").toString();
    }

}
