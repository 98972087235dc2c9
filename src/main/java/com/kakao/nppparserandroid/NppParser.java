/*
 * Java front end for a native stream reader from the npp-streamer library. After initializeLib,
 * openStream connects to a URL, turns a failure code into an ErrorType for the Listener, and
 * caches the video and audio stream descriptions. Callers then pull packets with
 * getNextVideoPacket and getNextAudioPacket. Their timestamps are rebased against the shared
 * baseDts field, which the buffered-time and seek methods also use. The public on* methods relay
 * events to the Listener while one is set. release cancels native work, detaches the Listener and
 * closes the session, which is identified by the instance's identity hash.
 */
package com.kakao.nppparserandroid;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.IntDef;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NppParser {
    static {
        System.loadLibrary("npp-streamer");
    }

    public interface Listener {
        void onQuit(int reason);
        void onError(ErrorType errorType);
        void onMidrollAd(String url);
        void onBuffering(int percent);
        void onLogoInfo(String logoInfo);
        public void onBeforeSwitchChannel(boolean begin);
        void onQualityInfoChanged(List<QualityInfo> qualityInfo);
        void onAspectRatioChanged(float aspectRatio);
    }

    public enum ErrorType {
        InvalidPassword,
        NotExist,
        NeedLogin,
        MaxViewer,
        RestrictedIp,
        NeedUpdate,
        Unknown
    }

    /**
     * Each constant carries the int code that open returns; openStream compares against value, not
     * the ordinal.
     */
    public enum OpenResult {
        OpenResult_Failed_Unknown(0),
        OpenResult_Failed_InvalidPassword(1),
        OpenResult_Failed_NeedLogin(2),
        OpenResult_Failed_NeedUpdate(3),
        OpenResult_Failed_MaxViewer(4),
        OpenResult_Failed_NotExist(5),
        OpenResult_Failed_RestrictedId(6),
        OpenResult_Failed_OldProtocol(7),
        OpenResult_Succeeded(8);

        private int value;

        OpenResult(int value) {
            this.value = value;
        }
    }

    public static final int PhaseType_Cbt = 0;
    public static final int PhaseType_Sandbox = 1;
    public static final int PhaseType_Dev = 2;
    public static final int PhaseType_Production = 3;

    @IntDef({PhaseType_Cbt, PhaseType_Sandbox, PhaseType_Dev, PhaseType_Production})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PhaseType {
    }

    public static final int QuitType_Unknown = 1;
    public static final int QuitType_Complete = 2;
    public static final int QuitType_Client = 3;
    public static final int QuitType_Network = 4;
    public static final int QuitType_SourceNetwork = 5;
    public static final int QuitType_EmptyPacket = 6;
    public static final int QuitType_Block = 7;

    @IntDef({QuitType_Unknown, QuitType_Complete, QuitType_Client, QuitType_Network, QuitType_SourceNetwork, QuitType_EmptyPacket, QuitType_Block})
    @Retention(RetentionPolicy.SOURCE)
    public @interface QuitType {
    }

    public static final int Network_Mode_Disconnected = -1;
    public static final int Network_Mode_None = 0;
    public static final int Network_Mode_Wifi = 1;
    public static final int Network_Mode_Lte = 2;
    public static final int Network_Mode_3G = 3;
    public static final int Network_Mode_Max = 4;

    @IntDef({Network_Mode_Disconnected, Network_Mode_None, Network_Mode_Wifi, Network_Mode_Lte, Network_Mode_3G, Network_Mode_Max})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkMode {
    }

    private static boolean enableDebugLog = false; // 디버그 로그를 기록할 것인가?
    private static boolean enableDebugLogFile = false; // 디버그 로그를 파일에 기록할 것인가?


    private final String TAG = "NppParser";
    /**
     * Length of the window after flush during which onBuffering events are suppressed.
     */
    private final int FLUSH_BUFFERING_NOTIFY_DELAY_MS = 5000;
    private Timer flushTimer;
    private NppMediaInfo.VideoStreamInfo currentVideoStreamInfo = null;
    private NppMediaInfo.AudioStreamInfo currentAudioStreamInfo = null;
    private Listener listener = null;
    private NppMediaInfo.ChannelInfo[] channelInfo = null;
    /**
     * Reference timestamp in native units, shared by both packet readers, the buffered-time
     * getters and seekTo. A value of 0 means unset, and openStream resets it to 0.
     */
    private long baseDts = 0;
    /**
     * Id of the channel being played; -1 after openStream until the first onChangedChannel.
     */
    private long curChId = -1;
    /**
     * Cleared by flush and set back by its timer or by openStream.
     */
    private boolean notifyBuffering = true;
    /**
     * Last network mode forwarded, used so notifyNetworkChange skips repeats.
     */
    private int prevNetworkMode = 0;

    public NppParser(Listener listener)
    {
        this.listener = listener;
    }

    /* public member functions */
    public static void enableDebugLog(boolean enable)
    {
         enableDebugLog = enable;
    }

    public static void enableDebugLogFile(boolean enable)
    {
        enableDebugLogFile = enable;
    }

    public static void initializeLib()
    {
        // Passes 3, which equals PhaseType_Production.
        initializeLib(3);
    }

    public static void initializeLib(@PhaseType int phaseType)
    {
        nativeInitLib(phaseType);
    }

    public void enableAudioMode(boolean enabled)
    {
        nativeEnableAudioMode(enabled);
    }

    public void enableAdaptive(boolean enabled)
    {
        nativeEnableAdaptive(enabled);
    }

    public void notifyNetworkChange(@NetworkMode int inPrevNetworkMode)
    {
        // Only a mode different from the last one reaches native code, e.g. reporting Wifi twice
        // in a row sends one notification.
        if( prevNetworkMode != inPrevNetworkMode  ) {
            nativeNotifyNetworkChange(inPrevNetworkMode);
            prevNetworkMode = inPrevNetworkMode;
        }
    }

    public void onQuit(@QuitType int reason)
    {
        if (listener != null) {
            listener.onQuit(reason);
        }
    }

    public void onBuffering(int percent)
    {
        // Dropped while notifyBuffering is false, i.e. inside the window after flush.
        if (listener != null && notifyBuffering)
            listener.onBuffering(percent);
    }

    public void onBeforeSwitchChannel(boolean begin)
    {
        if (listener != null) {
            listener.onBeforeSwitchChannel(begin);
        }
    }

    public void onChangedChannel(long channelId)
    {
        makeChannelInfo();

        // Formats are re-read only when a channel was already set; the first change after
        // openStream keeps the formats openStream cached.
        if( curChId != -1 ) {
            makeVideoFormat();
            makeAudioFormat();
        }
        curChId = channelId;

        if (listener != null) {
            // With no channel entries no quality list is sent, although curChId has already been
            // updated.
            if(channelInfo == null  || channelInfo.length <= 0 ) return;

            List<QualityInfo> qualityInfo = new ArrayList<>();
            for(NppMediaInfo.ChannelInfo channel: channelInfo) {
                boolean isCurrent = curChId == channel.chID;
                // The label uses the shorter side, e.g. 1280x720 gives "720P". isCurrent marks the
                // entry whose chID equals the new channel id.
                qualityInfo.add(new QualityInfo(channel.resHor, channel.resVer, channel.qualityVideo, channel.qualityAudio, channel.channel, channel.sampleRates, channel.fps, isCurrent, channel.chID, channel.nppUrl, true, String.format("%sP", Math.min(channel.resHor, channel.resVer))));
                if( isCurrent == true ) {
                    Log.d("", String.format("onQualityInfoChanged %d x %d", channel.resHor, channel.resVer));
                }
            }

            listener.onQualityInfoChanged(qualityInfo);
        }
    }

    public void onChangedAspectRatio(float aspectRatio)
    {
        if (listener != null) {
            listener.onAspectRatioChanged(aspectRatio);
        }
    }

    public void onMidrollAd(String ad)
    {
        if (listener != null) {
            listener.onMidrollAd(ad);
        }
    }

    public void onLogoInfo(String logoInfo)
    {
        if (listener != null)
            listener.onLogoInfo(logoInfo);
    }

    @SuppressLint("DefaultLocale")
    public boolean openStream(String networkURL, String authorization, String options, boolean enableAudioMode, @NetworkMode int inPrevNetworkMode, boolean enableAdaptive)
    {
        boolean result = false;
        // The identity hash names this session in native code; release passes the same value to
        // nativeCancel and close.
        int hashCode = System.identityHashCode(this);

        // Resets channel tracking so the first onChangedChannel does not re-read formats, and
        // seeds the mode notifyNetworkChange compares against.
        curChId = -1;
        prevNetworkMode = inPrevNetworkMode;
        String logFilePath = "";
        // The log file goes to the public Downloads folder, with the current millisecond time in
        // its name. An empty path is passed when file logging is off or storage is not mounted.
        if (enableDebugLogFile) {
            if (isExternalStorageWritable()) {
                File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                logFilePath = String.format("%s/npplog_%d.txt", root.getPath(), System.currentTimeMillis());
            } else {
                outLogE("Unable to create log file.");
            }
        }

        // Null authorization and options are replaced by empty strings before reaching native
        // code.
        int ret = open(networkURL,
                (authorization == null) ? "" : authorization,
                (options == null) ? "" : options,
                enableDebugLog,
                logFilePath,
                enableAudioMode,
                enableAdaptive,
                hashCode,
                inPrevNetworkMode);
        if (ret == OpenResult.OpenResult_Succeeded.value) {
            // True when at least one of the two stream descriptions could be read; a failed open
            // always returns false.
            result |= makeVideoFormat();
            result |= makeAudioFormat();
        } else {
            // Codes without a branch here, including OldProtocol, are reported
            // as Unknown.
            ErrorType errorType = ErrorType.Unknown;
            if (ret == OpenResult.OpenResult_Failed_InvalidPassword.value) {
                errorType = ErrorType.InvalidPassword;
            } else if (ret == OpenResult.OpenResult_Failed_NeedLogin.value) {
                errorType = ErrorType.NeedLogin;
            } else if (ret == OpenResult.OpenResult_Failed_MaxViewer.value) {
                errorType = ErrorType.MaxViewer;
            } else if (ret == OpenResult.OpenResult_Failed_NotExist.value) {
                errorType = ErrorType.NotExist;
            } else if (ret == OpenResult.OpenResult_Failed_RestrictedId.value) {
                errorType = ErrorType.RestrictedIp;
            } else if (ret == OpenResult.OpenResult_Failed_NeedUpdate.value) {
                errorType = ErrorType.NeedUpdate;
            }

            if (listener != null) {
                listener.onError(errorType);
            }

        }

        // baseDts값 초기화
        baseDts = 0;
        // Runs after both success and failure, so a new session starts with no base timestamp and
        // buffering notifications enabled.
        notifyBuffering = true;
        return result;
    }

    public void release() {
        // Stops any pending flush timer before native work is cancelled.
        if (flushTimer != null) {
            flushTimer.cancel();
        }

        int hashCode = System.identityHashCode(this);
        nativeCancel(hashCode);

        // Cleared before close, so any on* call arriving during or after close finds no Listener
        // and is dropped.
        listener = null;
        close(System.identityHashCode(this));
    }

    public void addUnstableQuality(QualityInfo qualityInfo)
    {
        if ( qualityInfo != null ) {
            nativeAddUnstableQuality(qualityInfo.getId());
        } else {
            outLogE("addUnstableQuality qualityInfo is null.");
        }
    }

    public boolean changeQuality(QualityInfo qualityInfo)
    {
        // Passing null, or the channel already playing, returns false without a native call.
        if ( qualityInfo != null && qualityInfo.getId() != curChId ) {
            return changeChannel(qualityInfo.getId());
        }
        return false;
    }

    public void finalizeLib()
    {
        nativeFinalizeLib();
    }

    public void cancel(int threadHashCode)
    {
        nativeCancel(threadHashCode);
    }

    public void flush()
    {
        // Each flush restarts the 5000 ms window; the earlier timer is cancelled so only the
        // newest one re-enables notifications.
        notifyBuffering = false;
        if (flushTimer != null) {
            flushTimer.cancel();
        }
        flushTimer = new Timer();
        flushTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                notifyBuffering = true;
            }
        }, FLUSH_BUFFERING_NOTIFY_DELAY_MS);
        nativeFlush();
    }

    public long getBufferedDurationMs()
    {
        long time = getPositionData();
        long currentTs = baseDts;
        // Returns 0 when no base timestamp is set or native code reports no position.
        if (currentTs == 0 || time <= 0) {
            return 0;
        }

        // 상위 32비트는 초 단위, 하위 16비트는 부호 있는 보정값
        long ret = (time >> 32) * 1000;
        // The cast keeps only the low 16 bits as a signed value, so 0xFFFF reads as -1. Example:
        // time=(5<<32)|2 with baseDts 30,000,000 gives 5000 + 2*1000 - 3000 = 4000.
        short currentTsMs = (short)(time >> 0);
        long tsMs = currentTs / 10000;
        long interval = ret + currentTsMs * 1000;
        interval -= tsMs;

        return  interval;
    }

    public long getBufferedStartMs()
    {
        long time = getPositionData();
        long currentTs = baseDts;
        long tsMs = currentTs / 10000;
        if (currentTs == 0 || time <= 0) {
            return 0;
        }

        // Uses only the upper 32 bits, with no low-word term, e.g. time=(5<<32) with baseDts
        // 30,000,000 gives 5000 - 3000 = 2000.
        long ret = (time >> 32) * 1000;
        long interval = ret - tsMs;

        Log.d(TAG, String.format("getBufferedStartMs ret:%d", interval));

        return interval;
    }

    public boolean seekTo(long positionMs)
    {
        // The position is relative to baseDts: with baseDts 30,000,000 and positionMs 1500, native
        // code receives 4500.
        long tsMs = baseDts / 10000;
        return nativeSeekTo(tsMs + positionMs);
    }

    public int getMaxVideoInputSize()
    {
        return nativeGetMaxVideoInputSize();
    }

    public boolean isAudioMode()
    {
        return nativeIsAudioMode();
    }

    public boolean isEos()
    {
        return eos();
    }

    public NppMediaInfo.VideoStreamInfo getCurrentVideoStreamInfo()
    {
        return currentVideoStreamInfo;
    }

    public NppMediaInfo.AudioStreamInfo getCurrentAudioStreamInfo()
    {
        return currentAudioStreamInfo;
    }

    @SuppressLint("DefaultLocale")
    public boolean getNextVideoPacket(SampleData sampleData)
    {
        // The caller supplies the buffer; a null SampleData or buffer reads nothing and returns
        // false.
        if (sampleData == null || sampleData.getData() == null)
            return false;

        sampleData.setSize(readVideoSampleData(sampleData.getData()));

        if (sampleData.getSize() > 0) {
            sampleData.setDts(getVideoDts());
            sampleData.setPts(getVideoPts());
            sampleData.setKeyFrame(isRecentVideoPacketKeyFrame());
            sampleData.setHeight(getVideoHeight());

            // baseDts값과 curDts값을 이용해 baseDts값을 보정한다.
            if (baseDts > sampleData.getDts()) {
                outLogD("getNextVideoPacket --> (basePts > sampleData.getPts()) diff : %d", baseDts - sampleData.getDts());
                // Lowering the base keeps the rebased values below from going negative.
                baseDts = sampleData.getDts();
            }

            // 처음 시작되는 패킷은 baseDts == 0이다.
            if (baseDts == 0) {
                // The video path never sets baseDts. Until getNextAudioPacket has set it, every
                // video packet gets 0 for both timestamps.
                sampleData.setDts(0);
                sampleData.setPts(0);
            } else {
                // Rebased and divided by 10, e.g. baseDts 1,000,000 and dts 1,050,000 give 5000.
                sampleData.setDts((sampleData.getDts() - baseDts) / 10);
                sampleData.setPts((sampleData.getPts() - baseDts) / 10);
            }
        }
        return sampleData.getSize() > 0;
    }

    public boolean getNextAudioPacket(SampleData sampleData)
    {
        if (sampleData == null || sampleData.getData() == null)
            return false;
        sampleData.setSize(readAudioSampleData(sampleData.getData()));

        if (sampleData.getSize() > 0) {
            sampleData.setDts(getAudioDts());

            // baseDts값 초기화 안되어있으면 초기화
            if ( baseDts == 0 ) {
                // The first audio packet seen with baseDts 0 becomes the reference, so its own
                // timestamp comes out as 0.
                baseDts = sampleData.getDts();
            }
            else {
                // baseDts값이 현재 sampleData의 DTS값보다 클 경우 baseDts값 초기화해줌
                if ( baseDts > sampleData.getDts() ) {
                    // After a backward jump the base is cleared, so this packet gets its raw
                    // dts/10 and the next audio packet becomes the new base.
                    baseDts = 0;
                }
            }

            long msDts = (sampleData.getDts() - baseDts) / 10;
            sampleData.setDts(msDts);
            // Audio packets get the same value for pts and dts.
            sampleData.setPts(msDts);

        }
        return sampleData.getSize() > 0;
    }

    /* private member functions */

    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    private void outLogD(String logMessage)
    {
        Log.d(TAG, logMessage);
    }
    private void outLogD(String format, Object... args) {
        String logMessage = String.format(format, args);
        outLogD(logMessage);
    }

    private void outLogE(String logMessage)
    {
        Log.e(TAG, logMessage);
    }

    private boolean makeVideoFormat()
    {
        // A fresh object is filled on each call; on failure the field becomes null, so
        // getCurrentVideoStreamInfo reports no video.
        currentVideoStreamInfo = new NppMediaInfo.VideoStreamInfo();
        if (getVideoStreamInfo(currentVideoStreamInfo)) {
            return true;
        } else {
            currentVideoStreamInfo = null;
            return false;
        }
    }

    private boolean makeAudioFormat()
    {
        // Same pattern as makeVideoFormat; on failure getCurrentAudioStreamInfo returns null.
        currentAudioStreamInfo = new NppMediaInfo.AudioStreamInfo();
        if (getAudioStreamInfo(currentAudioStreamInfo)) {
            return true;
        } else {
            currentAudioStreamInfo = null;
            return false;
        }
    }

    private void makeChannelInfo()
    {
        // Two-pass read: a null array asks only for the count, then the same call fills the
        // pre-allocated entries. When the count is 0 or less, channelInfo keeps its previous
        // contents.
        int size = getChannelInfo(null);
        if( size > 0 ) {
            channelInfo = new NppMediaInfo.ChannelInfo[size];

            for( int i=0; i<size; i++ ) {
                channelInfo[i] = new NppMediaInfo.ChannelInfo();
            }
            getChannelInfo(channelInfo);
        }
    }

    /* native module */
    private static native void nativeInitLib(int phaseType);
    private static native void nativeFinalizeLib();
    private native int open(String networkUrl, String authorization, String options, boolean enableDebugLog, String logFilePath, boolean enableAudioMode, boolean enableAdaptive, int threadHashCode, int prevNetworkMode);
    private native void close(int threadHashCode);
    private native void nativeCancel(int threadHashCode);
    private native void nativeAddUnstableQuality(long qualityId);
    private native void nativeEnableAdaptive(boolean enableAdaptive);
    private native void nativeEnableAudioMode(boolean enableAudioMode);
    private native void nativeFlush();
    private native int readVideoSampleData(ByteBuffer buffer);
    private native int readAudioSampleData(ByteBuffer buffer);
    private native long getPositionData();
    private native int nativeGetMaxVideoInputSize();
    private native boolean nativeIsAudioMode();
    private native boolean eos();
    /**
     * Each returns true when it filled the object passed in.
     */
    private native boolean getVideoStreamInfo(NppMediaInfo.VideoStreamInfo videoStreamInfo);
    private native boolean getAudioStreamInfo(NppMediaInfo.AudioStreamInfo audioStreamInfo);
    private native boolean changeChannel(long channelId);
    private native long getVideoPts();
    private native long getVideoDts();
    private native long getAudioDts();
    private native boolean nativeSeekTo(long positionMs);
    private native boolean isRecentVideoPacketKeyFrame();
    private native int getVideoHeight();
    private native int getChannelInfo(NppMediaInfo.ChannelInfo[] channelInfo);
    private native void nativeNotifyNetworkChange(int prevNetworkMode);
}
