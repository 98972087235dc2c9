package app.player.pip;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Picture-in-picture of the player screen (API 26+). The window's PiP controls come from the media
 * session: its play and pause reach the player through Callback, and the player reports its state
 * back through playbackState + updatePlaybackState() and its title through updateMetadata. On older
 * versions session and pipParamsBuilder stay null and the player does not call them.
 */
public final class PipManager {

    /** The player screen, as the PiP window and its media session see it. */
    public interface Callback {
        void showFullView();

        void toggleScreenMode();

        boolean isPlaying();

        void play();

        void pause();

        long getCurrentPosition();

        android.graphics.Rect getSourceRect();
    }

    public final Activity activity;
    public MediaSessionCompat session;
    public PictureInPictureParams.Builder pipParamsBuilder;
    /** Set when the activity goes into PiP, cleared when it leaves it. */
    public boolean inPip;
    /** A PlaybackStateCompat state: 0 none, 2 paused, 3 playing, 7 error. */
    public int playbackState;
    /** The player screen while its view exists; null otherwise. */
    public Callback callback;

    public PipManager(Activity activity) {
        this.activity = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipParamsBuilder = new PictureInPictureParams.Builder();
            session = new MediaSessionCompat(activity, "player");
            session.setCallback(new MediaSessionCompat.Callback() {
                @Override
                public void onPlay() {
                    if (callback != null) {
                        callback.play();
                    }
                }

                @Override
                public void onPause() {
                    if (callback != null) {
                        callback.pause();
                    }
                }
            });
            session.setActive(true);
        }
    }

    /** Publishes playbackState, at the player's current position, with the actions it allows. */
    public void updatePlaybackState() {
        long position = callback == null ? PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN : callback.getCurrentPosition();
        long actions = playbackState == PlaybackStateCompat.STATE_PLAYING ? PlaybackStateCompat.ACTION_PAUSE
                : playbackState == PlaybackStateCompat.STATE_PAUSED ? PlaybackStateCompat.ACTION_PLAY : 0L;
        session.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(playbackState, position, 1f)
                .setActions(actions)
                .build());
    }

    /** The title and channel the PiP window shows; image is the channel image's URL (may be null). */
    public void updateMetadata(String title, String channelName, String image) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, channelName);
        if (image != null) {
            metadata.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, image);
        }
        session.setMetadata(metadata.build());
    }
}
