/*
 * Plays emoticon sound files through one MediaPlayer held statically in PlayerHolder. play
 * requires a non-blank path, an existing file and the normal ringer mode. It then stops any sound
 * already playing, loads the file and prepares it, and playback starts from the prepared callback.
 * Completion and errors reset the player so it can be used again. stop halts and resets the same
 * player, and PlayerHolder.release frees it so the next call creates a new one.
 */
package app.media.support;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.kakao.emoticon.KakaoEmoticon;

import app.emoticon.sound.AnimatedEmoticonDrawable;

import java.io.File;
import java.util.Objects;

public enum SoundEffectPlayer implements AnimatedEmoticonDrawable {

    INSTANCE;

    @Override
    public void play(String path) {

        if (!StringUtils.isBlank(path)) {
            // This only makes sure the holder exists; playback uses the static player fetched
            // below.
            Objects.requireNonNull(PlayerHolder.getInstance());
            if (!StringUtils.isBlank(path)) {
                File file = new File(path);
                if (file.exists()) {
                    // Sound is played only while the ringer is in normal mode
                    if (((AudioManager) KakaoEmoticon.getApplication().getSystemService("audio")).getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                        // The player is created on first use and reused for every later sound.
                        MediaPlayer mediaPlayer = PlayerHolder.getMediaPlayer();
                        try {
                            // setDataSource works only in the idle state, so a player that is
                            // still playing must be stopped and reset first.
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                            }
                            mediaPlayer.setDataSource(file.getAbsolutePath());
                            // Playback starts from the prepared listener rather than right after
                            // prepare. Any failure in this sequence is caught below and only
                            // printed, so no sound plays.
                            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                            mediaPlayer.setOnCompletionListener(MediaPlayer::reset);
                            mediaPlayer.setOnErrorListener(PlayerErrorListener.instance);
                            mediaPlayer.prepare();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void stop() {
        // requireNonNull only confirms the holder exists; the player itself is fetched on the next
        // line and created if missing.
        Objects.requireNonNull(PlayerHolder.getInstance());
        MediaPlayer mediaPlayer = PlayerHolder.getMediaPlayer();
        mediaPlayer.stop();
        mediaPlayer.reset();
    }

    @Override
    public boolean isAvailable() {
        // Always reports that playback is available; the ringer and file checks happen inside play
        // instead.
        return true;
    }

    public static class PlayerHolder {

        public static PlayerHolder instance;
        public static MediaPlayer mediaPlayer;

        public static PlayerHolder getInstance() {
            // Creates the holder on first call. The holder carries no state of its own because the
            // player lives in a static field.
            if (instance == null) {
                synchronized (PlayerHolder.class) {
                    instance = new PlayerHolder();
                }
            }
            return instance;
        }

        public static MediaPlayer getMediaPlayer() {
            // The second null test inside the lock stops two threads that both passed the first
            // test from each building a player.
            if (mediaPlayer == null) {
                synchronized (PlayerHolder.class) {
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                }
            }
            return mediaPlayer;
        }

        /** Frees the shared player when the emoticon keyboard goes away; the next play makes a new one. */
        public void release() {
            // The class lock orders release against the locked creation step in getMediaPlayer. A
            // null player is skipped, so calling release twice does nothing the second time.
            synchronized (PlayerHolder.class) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
    }
}
