// Stand-in for com.kakao.adfit.ads.media.widget.MediaPlayerBase of the ads SDK (com.kakao.adfit:ads-base,
// not served by any registry): a plain frame with the panel switches and player state that MediaAdView uses.
// It plays no media.
package com.kakao.adfit.ads.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaPlayerBase extends FrameLayout {
    /** Limits of the media size; kept, not applied to a real video surface. */
    public static class SizeController {
        public int maxWidth;
        public int maxHeight;

        public void setMaxSize(int maxWidth, int maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        public void setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
        }

        public void setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
        }
    }

    public final SizeController sizeController = new SizeController();
    /** The last state given to onPlayerStateChanged; 2 and 4 are the playing states. */
    protected int playerState;

    public MediaPlayerBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isPlaying() {
        return playerState == 2 || playerState == 4;
    }

    public void pause() {
        onPlayerStateChanged(3);
    }

    public void onPlayerStateChanged(int playerState) {
        this.playerState = playerState;
    }

    public void showPlayButton(boolean show) {}

    public void showSoundButton(boolean show) {}

    public void showTimeText(boolean show) {}

    public void showLoading(boolean show) {}

    public void showAllPanel() {}

    public void hideAllPanel() {}

    public void hideVideo() {}
}
