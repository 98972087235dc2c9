/*
 * Shows and hides the playback controls of a media ad on top of MediaPlayerBase. The constructor
 * reads max-size attributes into sizeController, hides every panel and installs an internal click
 * listener, while the public setOnClickListener only stores the outside listener. For media type 2
 * a click shows the play button and time text and posts delayed messages to a main-thread handler
 * that hides them again; other types forward the click. onPlayerStateChanged sets the controls for
 * each player state.
 */
package com.kakao.adfit.ads.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.kakao.adfit.ads.R;
import com.kakao.adfit.ads.media.widget.MediaPlayerBase;
import com.kakao.adfit.log.AdLog;

public class MediaAdView extends MediaPlayerBase {
    public int mediaType = 0;

    /**
     * Bound to the main looper so view changes run on the UI thread. Message 0 hides the play
     * button and message 1 hides the time text, each only if playback is still running when the
     * delay ends, so a control shown while paused stays visible.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (MediaAdView.this.isPlaying()) {
                        MediaAdView.this.showPlayButton(false);
                    }
                    break;

                case 1:
                    if (MediaAdView.this.isPlaying()) {
                        MediaAdView.this.showTimeText(false);
                    }
                    break;
            }
        }
    };

    public MediaAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        // super is called because this class's setOnClickListener only stores the listener;
        // calling it here would leave no listener installed on the view.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Content Click 이 발생하면 버튼 표시시켜 줌.
                if (mediaType == 2) {
                    scheduleHidePlayButton();
                    scheduleHideTimeText();
                } else {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            }
        });
        //초기 Panel 들을 모두 숨김.
        hideAllPanel();
        hideVideo();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Kept in a field and called by the internal listener from the constructor for types other
        // than 2; with null stored, those clicks are dropped.
        this.clickListener = l;
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MediaAdView, defStyleAttr, 0);
        try {
            int mediaMaxWidth = a.getDimensionPixelOffset(R.styleable.MediaAdView_adfit_mediaMaxWidth, 0);
            int mediaMaxHeight = a.getDimensionPixelOffset(R.styleable.MediaAdView_adfit_mediaMaxHeight, 0);
            sizeController.setMaxSize(mediaMaxWidth, mediaMaxHeight);
        } finally {
            a.recycle();
        }
    }

    public View.OnClickListener clickListener;

    /**
     * Does nothing when not playing. Removing the pending message before reposting restarts the
     * 5000 ms timer: clicks at 0 s and 3 s hide the button at 8 s, not at 5 s.
     */
    public final void scheduleHidePlayButton() {
        if (isPlaying()) {
            showPlayButton(true);
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    public final void scheduleHideTimeText() {
        if (isPlaying()) {
            showTimeText(true);
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int type) {
        // Any other value is ignored but still logged, so mediaType keeps its previous value, 0 by
        // default.
        if (type == 1 || type == 2) {
            this.mediaType = type;
        }
        AdLog.log("setMediaType - " + type);
    }

    public void setMediaMaxWidth(int maxWidth) {
        sizeController.setMaxWidth(maxWidth);
    }

    public void setMediaMaxHeight(int maxHeight) {
        sizeController.setMaxHeight(maxHeight);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //화면 벗어나면 비디오도 멈추게 처리
        if (mediaType == 2) {
            pause();
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // The loading indicator is hidden on every state change, including codes not listed below,
        // which leave the other controls as they are.
        showLoading(false);
        AdLog.log("onPlayerStateChanged : " + playerState);
        switch (playerState) {
            case 0:
                showAllPanel();
                showPlayButton(true);
                showSoundButton(true);
                showTimeText(true);
                break;

            case 3:
            case 6:
                showPlayButton(true);
                showSoundButton(true);
                showTimeText(true);
                break;

            // The play button hides at once, while the time text goes through
            // scheduleHideTimeText, which shows it for 5000 ms only if isPlaying() is true.
            case 2:
            case 4:
                showPlayButton(false);
                showSoundButton(true);
                scheduleHideTimeText();
                break;

            case 7:
                showPlayButton(false);
                showSoundButton(false);
                showTimeText(false);
                break;

        }
    }
}
