// Stand-in for the native "npp-streamer" library behind com.kakao.nppparserandroid.NppParser (no
// registry serves it, and there is no native build here). NppParser's own code runs unchanged: under
// Robolectric with instrumentedPackages = "com.kakao.nppparserandroid", its System.loadLibrary call is
// a no-op and its native methods land here. The stand-in stream opens any non-empty URL as a 720p
// AVC + AAC stream that carries no samples and reports the end of stream.
package standin.npp;

import com.kakao.nppparserandroid.NppMediaInfo;
import com.kakao.nppparserandroid.NppParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

/**
 * Each NppParser instance gets its own shadow, so the opened flag is per parser, while the library
 * init and finalize calls do nothing.
 */
@Implements(NppParser.class)
public class ShadowNppParser {
    /**
     * The two result codes open returns, for a failed open and for a successful one.
     */
    private static final int OPEN_FAILED_NOT_EXIST = 5;
    private static final int OPEN_SUCCEEDED = 8;

    /**
     * Set by open and cleared by close; stream info, changeChannel, eos and the video height all
     * follow it.
     */
    private boolean opened;

    @Implementation
    protected static void nativeInitLib(int phaseType) {}

    @Implementation
    protected static void nativeFinalizeLib() {}

    @Implementation
    protected int open(String networkUrl, String authorization, String options, boolean enableDebugLog, String logFilePath,
            boolean enableAudioMode, boolean enableAdaptive, int threadHashCode, int prevNetworkMode) {
        // Any non-null, non-empty URL opens; authorization, options and the other arguments are
        // ignored.
        opened = networkUrl != null && !networkUrl.isEmpty();
        return opened ? OPEN_SUCCEEDED : OPEN_FAILED_NOT_EXIST;
    }

    @Implementation
    protected void close(int threadHashCode) {
        opened = false;
    }

    @Implementation
    protected void nativeCancel(int threadHashCode) {}

    @Implementation
    protected void nativeAddUnstableQuality(long qualityId) {}

    @Implementation
    protected void nativeEnableAdaptive(boolean enableAdaptive) {}

    @Implementation
    protected void nativeEnableAudioMode(boolean enableAudioMode) {}

    @Implementation
    protected void nativeFlush() {}

    /**
     * Both sample reads return 0 and leave the buffer untouched, so no media data ever flows.
     */
    @Implementation
    protected int readVideoSampleData(ByteBuffer buffer) {
        return 0;
    }

    @Implementation
    protected int readAudioSampleData(ByteBuffer buffer) {
        return 0;
    }

    @Implementation
    protected long getPositionData() {
        return 0;
    }

    @Implementation
    protected int nativeGetMaxVideoInputSize() {
        return 0;
    }

    @Implementation
    protected boolean nativeIsAudioMode() {
        return false;
    }

    @Implementation
    protected boolean eos() {
        // An open stream reports end of stream at once, matching the empty sample reads; a closed
        // one reports false.
        return opened;
    }

    @Implementation
    protected boolean getVideoStreamInfo(NppMediaInfo.VideoStreamInfo info) {
        // Fills the stream info only while open: AVC at 1280x720, 30 fps, with the aspect ratio
        // derived from those sizes (about 1.78).
        if (!opened) return false;
        info.codecId = NppMediaInfo.npp_codec_id_avc;
        info.width = 1280;
        info.height = 720;
        info.bitrate = 2000;
        info.fps = 30;
        info.aspectRatio = 1280f / 720f;
        return true;
    }

    @Implementation
    protected boolean getAudioStreamInfo(NppMediaInfo.AudioStreamInfo info) {
        // The audio side is AAC, stereo, 44100 Hz, 16 bits per sample, again only while open.
        if (!opened) return false;
        info.codecId = NppMediaInfo.npp_codec_id_aac;
        info.ch = 2;
        info.sampleRate = 44100;
        info.bitPerSample = 16;
        return true;
    }

    @Implementation
    protected boolean changeChannel(long channelId) {
        return opened;
    }

    @Implementation
    protected long getVideoPts() {
        return 0;
    }

    @Implementation
    protected long getVideoDts() {
        return 0;
    }

    @Implementation
    protected long getAudioDts() {
        return 0;
    }

    /**
     * Seeking always fails, and the channel list reports no entries.
     */
    @Implementation
    protected boolean nativeSeekTo(long positionMs) {
        return false;
    }

    @Implementation
    protected boolean isRecentVideoPacketKeyFrame() {
        return false;
    }

    @Implementation
    protected int getVideoHeight() {
        // Agrees with the 720-pixel height given by getVideoStreamInfo, or 0 when closed.
        return opened ? 720 : 0;
    }

    @Implementation
    protected int getChannelInfo(NppMediaInfo.ChannelInfo[] channelInfo) {
        return 0;
    }

    @Implementation
    protected void nativeNotifyNetworkChange(int prevNetworkMode) {}
}
