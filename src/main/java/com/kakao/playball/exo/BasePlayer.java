/*
 * Abstract base for the app's media players, with two implementations chosen by createPlayer. It
 * defines the int code sets for player, source, error, info and completion types, and a Listener
 * callback interface. It also implements Timer.Listener: the timer made with each instance calls
 * onTime, which adds 1000 ms to runningTimeMs and pushes the subclass-supplied positions to every
 * registered listener. Subclasses provide positions, quality switching and playback control.
 * release stops the timer and resets the shared state.
 */
package com.kakao.playball.exo;

import android.content.Context;
import android.view.Surface;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.kakao.nppparserandroid.QualityInfo;
import com.kakao.playball.utils.Timer;
import com.squareup.otto.Bus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public abstract class BasePlayer implements Timer.Listener {

  /**
   * The IntDef annotations have source retention only, so they guide lint checks but do not
   * restrict the int values at runtime.
   */
  @IntDef(value = {
          PLAYER_TYPE_EXO, // exo 플레이어
          PLAYER_TYPE_MP
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface PlayerType {}
  public static final int PLAYER_TYPE_EXO = 0;
  public static final int PLAYER_TYPE_MP = 1;

  /**
   * These are plain ints stored into sourceType by the nine-argument prepare.
   */
  public static final int SOURCE_NPP = 0;
  public static final int SOURCE_HLS = 1;
  public static final int SOURCE_MP4 = 2;

  @IntDef(value = {SOURCE_NPP, SOURCE_HLS, SOURCE_MP4})
  @Retention(RetentionPolicy.SOURCE)
  public @interface SourceType {}

  /**
   * 재생 시 error 발생하는 경우 타입.
   * 일단 Exo 에 정의된 타입으로 미리 정의해둠.
   *
   * 웹이나 채널이 gone, 앱스토어 다운로드 등 별도의 처리가 아닌 경우는 에러 타입을 추가한다.
   */
  @IntDef(value = {ERROR_TYPE_UNKNOWN,
    ERROR_TYPE_PASSWORD,
    ERROR_TYPE_DECODE,
    ERROR_TYPE_RENDERER,
    ERROR_TYPE_CRYPTO}
)
  @Retention(RetentionPolicy.SOURCE)
  public @interface ErrorType {}

  /** 알수 없는 에러 */
  public static final int ERROR_TYPE_UNKNOWN = 2001;

  /** 암호가 잘못되었을 때 */
  public static final int ERROR_TYPE_PASSWORD = 2002;
  /** Decode 에러 발생할 때 */
  public static final int ERROR_TYPE_DECODE = 2003;
  /** Renderer 에러 발생할 때 */
  public static final int ERROR_TYPE_RENDERER = 2004;
  /** Crypto 에러 */
  public static final int ERROR_TYPE_CRYPTO = 2005;

  /** 존재하지 않음 */
  public static final int ERROR_TYPE_NOT_EXIST = 2006;

  /**
   * 로그인이 필요함
   */
  public static final int ERROR_TYPE_NEED_LOGIN = 2007;
  public static final int ERROR_TYPE_MAX_VIEWER = 2008;       // 최대 시청자수 초과
  public static final int ERROR_TYPE_RESTRICTED_IP = 2009;    // 국내피디 요청 해외 제한
  public static final int ERROR_TYPE_NEED_UPDATE = 2010;
  public static final int ERROR_TYPE_FAIL_TO_OPEN = 2011;
  public static final int ERROR_TYPE_PLAYER_INTERNAL = 2012;

  @IntDef(value = {
          INFO_TYPE_FRAME_DROP, // frame drop 이 시작될 때
          INFO_TYPE_QUALITY_DOWN_BY_FRAME_DROP, // quality down 이 될 때
          INFO_TYPE_BEFORE_QUALITY_CHANGE, // quality 가 바뀌기 직전(Exo:renderer ready 직전, MP:offset 재지정 직전)
          INFO_TYPE_FPS, // fps 정보
          INFO_TYPE_ELAPSED_MS_SHOW_FIRST_FRAME, // first frame rendering elapsed time (ms)
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface InfoType {}

  /** frame drop 발생할 때 */
  public static final int INFO_TYPE_FRAME_DROP = 0;
  /** quality down 이 될 때 */
  public static final int INFO_TYPE_QUALITY_DOWN_BY_FRAME_DROP = 1;
  /** quality 가 바뀌기 직전(Exo:renderer ready 직전, MP:offset 재지정 직전) */
  public static final int INFO_TYPE_BEFORE_QUALITY_CHANGE = 2;
  /** fps 정보  */
  public static final int INFO_TYPE_FPS = 3;
  /** first frame rendering elapsed time (ms)  */
  public static final int INFO_TYPE_ELAPSED_MS_SHOW_FIRST_FRAME = 4;

  @IntDef(value = {
          COMPLETE_CODE_UNKNOWN_ERROR,
          COMPLETE_CODE_PLAYBACK_COMPLETE,
          COMPLETE_CODE_NETWORK_ERROR,
          COMPLETE_CODE_EMPTY_PACKET,
          COMPLETE_CODE_BLOCK,
          COMPLETE_CODE_PD_NETWORK
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface CompleteType {}
  /**
   * Each base value sits one below its series, so completion codes run from 1001 to 1006 and error
   * codes from 2001 to 2012, keeping the two ranges apart.
   */
  public static final int COMPLETE_CODE_BASE = 1000;
  public static final int COMPLETE_CODE_UNKNOWN_ERROR = 1001;
  public static final int COMPLETE_CODE_PLAYBACK_COMPLETE = 1002;
  /** Network Error */
  public static final int COMPLETE_CODE_NETWORK_ERROR = 1003;
  /** Empty Packet */
  public static final int COMPLETE_CODE_EMPTY_PACKET = 1004;
  public static final int COMPLETE_CODE_BLOCK = 1005;
  public static final int COMPLETE_CODE_PD_NETWORK = 1006;

  public static final int ERROR_TYPE_BASE = 2000;

  /**
   * Any value other than PLAYER_TYPE_EXO, including an out-of-range one, yields the MediaPlayer
   * implementation.
   */
  public static BasePlayer createPlayer(@PlayerType int playerType, Context context, Bus bus) {
    if (playerType == PLAYER_TYPE_EXO) {
      return new SyriNiaPlayer(context, bus);
    } else {
      return new MediaPlayer(context, bus);
    }
  }

  /**
   * Listener 정의
   */
  public interface Listener {
    void onPrepared();
    void onBuffering(int percent);
    void onPaused();
    void onResumed();
    void onComplete(@CompleteType int type);
    void onError(@ErrorType int type, Exception e);
    void onMediaTime(long startPosition, long currentPosition, long bufferedPosition, long duration, long runningTimeMs);
    void onQualityInfoChanged(List<QualityInfo> videoFormats, boolean adaptive);
    void onLogoInfo(String label);
    void onMidrollAd(String adTagUrl);
    void onAspectRatioChanged(float pixelWidthHeightRatio, int width, int height);
    /**
     * type carries one of the InfoType codes, such as INFO_TYPE_FPS with the rate in value.
     */
    void onInfo(int type, String message, long value, boolean isAlive);
    void onBufferingEnd();
  }

  /**
   * The timer is built with this instance as its listener, and field initializers run before the
   * constructor body, so the check below can already read its unit.
   */
  public Timer mediaTimer = new Timer(this);
  public long runningTimeMs = 0;
  public int sourceType;
  public Surface surface;
  public Bus bus;

  public BasePlayer(@NonNull Context context, @NonNull Bus bus) {
    this.bus = bus;
    // onTime adds a fixed 1000 per tick, so the timer must tick in seconds. Otherwise checkState
    // throws IllegalStateException.
    Preconditions.checkState(mediaTimer.getTimeUnit() == TimeUnit.SECONDS);
  }

  /**
   * Iterating a CopyOnWriteArrayList uses a snapshot, so onTime can loop while listeners are added
   * or removed. A listener added twice is called twice, and remove drops only its first
   * occurrence.
   */
  public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  /**
   * getState returns only this field. The base class never changes it from its initial value of 1.
   */
  public int lastReportedPlaybackState = 1;
  public int getState() {
    return lastReportedPlaybackState;
  }

  public abstract void addUnstableVideoTrackIndex(int index);

  public abstract void notifyNetworkMode(int mode);

  @Override
  public void onTime(long updateInterval) {
    // The count goes up by one second per tick, whatever updateInterval says. For example, five
    // ticks report runningTimeMs as 5000.
    runningTimeMs += 1000;
    for (Listener listener : listeners) {
      listener.onMediaTime(getStartPosition(), getCurrentPosition(), getBufferedPosition(), getDuration(), runningTimeMs);
    }
  }

  public abstract long getStartPosition();
  public abstract long getCurrentPosition();
  public abstract long getBufferedPosition();
  public abstract long getDuration();

  // Quality 변경
  public abstract void changeQuality(final int videoFormatIndex);
  public abstract void enableAdaptive(final boolean enable);

  public abstract void prepare(@NonNull Context context, final int sourceType, @NonNull String videoId, @NonNull Map<String, String> userAgentMap);

  public abstract void prepare(@NonNull Context context, final int sourceType, @NonNull String videoId, @NonNull Map<String, String> userAgentMap,
                               final long startPosition);

  /**
   * The base version stores only sourceType and ignores the other arguments. An override that does
   * not call super leaves sourceType at 0, which is SOURCE_NPP.
   */
  public void prepare(@NonNull Context context,
                      final int sourceType, @NonNull String pid, @NonNull Map<String, String> userAgentMap,
                      final @Nullable String apiKey, @Nullable String dkey,
                      final boolean enableAdaptive, final int networkMode,
                      final long startPosition) {
    this.sourceType = sourceType;
  }

  /**
   * This is a no-op in the base class, so a subclass that does not override it does nothing on
   * play.
   */
  public void play() {
  }
  public abstract void pause();
  public abstract boolean isPlaying();
  public abstract boolean isPaused();
  public abstract boolean isAdaptive();

  public abstract void radioModeOn();
  public abstract void radioModeOff();

  public abstract void resetSurface();

  public abstract void seekTo(long position);

  public void setSurface(Surface surface) {
    this.surface = surface;
  }

  public void postDebugInfoMessage(String msg) {
  }

  public abstract boolean isLoadComplete();

  public abstract boolean isPlaybackComplete();

  public abstract void flush();

  /**
   * After this the listener list is empty and runningTimeMs is 0, so any later onTime call reaches
   * no one and restarts its count at 1000.
   */
  public void release() {
    mediaTimer.release();
    listeners.clear();
    surface = null;
    runningTimeMs = 0;
  }

}
