/*
 * Wraps one android.media.MediaPlayer and relays its callbacks to a single
 * OnMediaPlayerManagerListener. initMediaPlayer must run first: it creates the player, keeps the
 * screen on during playback, selects the music stream and registers this object for all seven
 * callbacks. setDataSource, the transport calls and prepareAsync then act on that player.
 * Callbacks are forwarded one-to-one except onInfo, which also maps buffering, first-frame and I/O
 * playback codes to dedicated listener methods. purgePlayer releases the player, and
 * obtainMediaPlayer moves a player from another manager into this one.
 */
package com.kakao.tv.player.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.kakao.tv.player.utils.PlayerLog;

import java.util.Map;

public class MediaPlayerManager
    implements MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnSeekCompleteListener {

  public OnMediaPlayerManagerListener mediaPlayerManagerListener;

  /**
   * Null before initMediaPlayer, after purgePlayer, and after another manager obtains it. In that
   * state the query getters return false or 0, while reset, pause, start, stop and seekTo throw
   * NullPointerException.
   */
  public MediaPlayer mediaPlayer;

  public MediaPlayerManager() {
    //android media player
    PlayerLog.d("MediaPlayer used!!");
  }

  public MediaPlayer getPlayer() {
    return mediaPlayer;
  }

  /**
   * Media Player 초기화 하는 부분, listener load
   */
  public void initMediaPlayer(@NonNull OnMediaPlayerManagerListener mediaPlayerManagerListener) {
    this.mediaPlayerManagerListener = mediaPlayerManagerListener;
    mediaPlayer = new MediaPlayer();
    mediaPlayer.setScreenOnWhilePlaying(true);
    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    mediaPlayer.setOnVideoSizeChangedListener(this);
    mediaPlayer.setOnPreparedListener(this);
    mediaPlayer.setOnErrorListener(this);
    mediaPlayer.setOnBufferingUpdateListener(this);
    mediaPlayer.setOnInfoListener(this);
    mediaPlayer.setOnCompletionListener(this);
    mediaPlayer.setOnSeekCompleteListener(this);
  }

  /**
   * 플레이어 이벤트를 받을 listener 세팅한다.
   */
  public void setOnMediaPlayerManagerListener(@NonNull OnMediaPlayerManagerListener mediaPlayerManagerListener) {
    this.mediaPlayerManagerListener = mediaPlayerManagerListener;
  }

  /**
   * play 하려는 컨텐츠 정보 set
   */
  public void setDataSource(Context context, Uri uri) {
    setDataSource(context, uri, null);
  }

  /**
   * The player is reset before every new source, so this can be called again for another clip. Any
   * exception, including the NullPointerException that reset throws before initMediaPlayer, is
   * printed and reported through onError with MEDIA_ERROR_UNKNOWN as both codes instead of
   * propagating. That report itself throws when no listener is set.
   */
  public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
    try {
      reset();
      if (headers != null) {
        mediaPlayer.setDataSource(context, uri, headers);
      } else {
        mediaPlayer.setDataSource(context, uri);
      }
    } catch (Exception e) {
      e.printStackTrace();
      onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNKNOWN);
    }
  }

  /**
   * SurfaceHolder 로 화면을 설정한다.
   */
  public void setDisplay(SurfaceHolder sh) {
    // Unlike setSurface, this has no null check and needs initMediaPlayer to have run;
    // prepareAsync has the same requirement.
    mediaPlayer.setDisplay(sh);
  }

  public void setSurface(@NonNull Surface surface) {
    if (mediaPlayer != null) {
      mediaPlayer.setSurface(surface);
    }
  }

  //pause 해놓은 데이터 버리고 초기화
  public void reset() {
    if (mediaPlayer == null) {
      throw new NullPointerException("MediaPlayer must be not null!!");
    }

    // Only a playing player is stopped before reset, which returns it to the idle state, ready for
    // a new source.
    if (mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
    }
    mediaPlayer.reset();
  }


  public void pause() {
    if (mediaPlayer == null) {
      throw new NullPointerException("MediaPlayer must be not null!!");
    }
    mediaPlayer.pause();
  }

  public void start() {
    if (mediaPlayer == null) {
      throw new NullPointerException("MediaPlayer must be not null!!");
    }
    mediaPlayer.start();
  }

  public void stop() {
    if (mediaPlayer == null) {
      throw new NullPointerException("MediaPlayer must be not null!!");
    }
    mediaPlayer.stop();
  }

  public void seekTo(int ms) {
    if (mediaPlayer == null) {
      throw new NullPointerException("MediaPlayer must be not null!!");
    }
    mediaPlayer.seekTo(ms);
  }

  public void prepareAsync() {
    mediaPlayer.prepareAsync();
  }

  public void soundOff() {
    if (mediaPlayer != null) {
      mediaPlayer.setVolume(0f, 0f);
    }
  }

  public void soundOn() {
    if (mediaPlayer != null) {
      mediaPlayer.setVolume(1f, 1f);
    }
  }

  /**
   * The same volume goes to both channels; 0 mutes like soundOff and 1 matches soundOn.
   */
  public void soundControl(@FloatRange(from = 0.0, to = 1.0) float volume) {
    if (mediaPlayer != null) {
      mediaPlayer.setVolume(volume, volume);
    }
  }

  public boolean isPlaying() {
    return mediaPlayer != null && mediaPlayer.isPlaying();
  }

  public boolean isLandscapeVideo() {
    // A square or not-yet-sized video counts as landscape: 1920x1080 and 0x0 both return true,
    // 1080x1920 returns false.
    return mediaPlayer != null && mediaPlayer.getVideoWidth() >= mediaPlayer.getVideoHeight();
  }

  public int getVideoWidth() {
    return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
  }

  public int getVideoHeight() {
    return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
  }

  public int getCurrentPosition() {
    return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
  }

  public int getDuration() {
    return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
  }



  public void purgePlayer() {
    if (mediaPlayerManagerListener != null) {
      mediaPlayerManagerListener = null;
    }
    if (mediaPlayer != null) {
      // stop is wrapped because MediaPlayer throws IllegalStateException when stopped from states
      // such as idle; reset and release then run either way, and the field is cleared so later
      // getters return 0.
      try {
        mediaPlayer.stop();
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
      mediaPlayer.reset();
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  /**
   * Moves ownership of a player. If the source manager has none, nothing changes. Otherwise this
   * manager's own player is stopped if playing, reset, detached from its surface and released. The
   * source's player is then adopted with all seven callbacks pointed at this object. The source's
   * field is cleared so only this manager can release it. This manager's listener is kept and the
   * source's listener no longer hears from that player.
   */
  public void obtainMediaPlayer(MediaPlayerManager mediaPlayerManager) {
    if (mediaPlayerManager.mediaPlayer == null) {
      return;
    }
    if (mediaPlayer != null) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
      }
      mediaPlayer.reset();
      mediaPlayer.setSurface(null);
      mediaPlayer.release();
    }
    mediaPlayer = mediaPlayerManager.mediaPlayer;
    mediaPlayer.setOnVideoSizeChangedListener(this);
    mediaPlayer.setOnPreparedListener(this);
    mediaPlayer.setOnErrorListener(this);
    mediaPlayer.setOnBufferingUpdateListener(this);
    mediaPlayer.setOnInfoListener(this);
    mediaPlayer.setOnCompletionListener(this);
    mediaPlayer.setOnSeekCompleteListener(this);
    mediaPlayerManager.mediaPlayer = null;
  }

  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {
    // Every callback requires a listener, so an event that arrives before one is set ends in
    // NullPointerException.
    if (mediaPlayerManagerListener == null) {
      throw new NullPointerException("OnMediaPlayerManagerListener must be not null!!");
    }

    mediaPlayerManagerListener.onBufferingUpdate(percent);
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    if (mediaPlayerManagerListener == null) {
      throw new NullPointerException("OnMediaPlayerManagerListener must be not null!!");
    }
    mediaPlayerManagerListener.onCompletion();
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    PlayerLog.d("mediaPlayer onerror " + what + "," + extra);
    if (mediaPlayerManagerListener == null) {
      throw new NullPointerException("OnMediaPlayerManagerListener must be not null!!");
    }
    // The listener's result goes back to MediaPlayer; under the Android contract, false makes it
    // call onCompletion as well.
    return mediaPlayerManagerListener.onPlayerError(what, extra);
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    if (mediaPlayerManagerListener == null) {
      throw new NullPointerException("OnMediaPlayerManagerListener must be not null!!");
    }
    mediaPlayerManagerListener.onPrepared();
  }

  @Override
  public void onSeekComplete(MediaPlayer mp) {
    if (mediaPlayerManagerListener == null) {
      throw new NullPointerException("OnMediaPlayerManagerListener must be not null!!");
    }
    mediaPlayerManagerListener.onSeekComplete();
  }

  @Override
  public boolean onInfo(MediaPlayer mp, int what, int extra) {
    if (mediaPlayerManagerListener == null) {
      throw new NullPointerException("OnMediaPlayerManagerListener must be not null!!");
    }

    PlayerLog.d("MediaPlayer onInfo : " + what);
    // Buffering start and end, the first rendered video frame, and not-playing codes with an I/O
    // extra get dedicated listener calls. Every code, handled here or not, is then passed to
    // onInfo as well, and false is returned for all of them.
    switch (what) {
      case MediaPlayer.MEDIA_INFO_BUFFERING_START:
        mediaPlayerManagerListener.onStartBuffering();
        break;
      case MediaPlayer.MEDIA_INFO_BUFFERING_END:
        mediaPlayerManagerListener.onStopBuffering();
        break;

      case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
        mediaPlayerManagerListener.hideCover();
        break;

      // Audio or video not playing becomes an error only when extra is MEDIA_ERROR_IO; other
      // extras reach the listener only through onInfo.
      case MediaPlayer.MEDIA_INFO_AUDIO_NOT_PLAYING:
      case MediaPlayer.MEDIA_INFO_VIDEO_NOT_PLAYING:
        if (extra == MediaPlayer.MEDIA_ERROR_IO) {
          //IO 에러로 재생이 안되는 경우는 에러처리한다.
          mediaPlayerManagerListener.onPlayerError(what, extra);
        }
        break;
    }

    if (mediaPlayerManagerListener != null) {
      mediaPlayerManagerListener.onInfo(what, extra);
    }

    return false;
  }

  @Override
  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    PlayerLog.i("onVideoSizeChanged : width : " + width + " ::: height : " + height);
    if (mediaPlayerManagerListener == null) {
      throw new NullPointerException("OnMediaPlayerManagerListener must be not null!!");
    }
    mediaPlayerManagerListener.onVideoSizeChanged(width, height);
  }
}
