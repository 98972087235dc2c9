package com.kakao.tv.player.ad;

/**
 * A class used by a <code>ContentsProgressProvider</code> to represent video progress updates.
 * @see MonetAdLoader
 */
public class MonetProgressUpdate {
    /**
     * Built from -1 ms, so both fields hold -0.001 seconds, not -1.
     */
    public final static MonetProgressUpdate TIME_NOT_READY = new MonetProgressUpdate(-1, -1);

    public float currentTime;
    public float duration;

    /**
     * Creates a new MonetProgressUpdate with times in milliseconds
     */
    public MonetProgressUpdate(long currentTimeMs, long durationMs) {
        // Stores seconds. For example, 1500 ms becomes 1.5.
        this.currentTime = ((float) currentTimeMs) / 1000;
        this.duration = ((float) durationMs) / 1000;
    }

    /**
     * @return The current duration of playback content in seconds.
     */
    public float getCurrentTime() {
        return currentTime;
    }

    /**
     * @return The duration of content in seconds.
     */
    public float getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "currentTime: " + currentTime + "\n" + "duration: " + duration;
    }
}
