// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.video;

import android.os.Handler;

public interface VideoRendererEventListener {
    default void onDroppedFrames(int count, long elapsedMs) {}

    final class EventDispatcher {
        private final Handler handler;
        private final VideoRendererEventListener listener;

        /**
         * A null handler with a non-null listener is accepted here; ExoPlayer throws at
         * construction.
         */
        public EventDispatcher(Handler handler, VideoRendererEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        public void droppedFrames(int droppedFrameCount, long elapsedMs) {
            if (listener != null) {
                handler.post(() -> listener.onDroppedFrames(droppedFrameCount, elapsedMs));
            }
        }
    }
}
