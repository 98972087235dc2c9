// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public long getWindowDurationMs(int windowIndex) {
            return C.TIME_UNSET;
        }
    };

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public abstract int getWindowCount();

    /** Stand-in shortcut for Window.getDurationMs(). */
    public abstract long getWindowDurationMs(int windowIndex);
}
