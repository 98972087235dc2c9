// Stand-in for the native "npp-streamer" library behind com.kakao.nppparserandroid.NppCaster (the
// broadcast side; see ShadowNppParser for how it is wired). A created channel counts as running and
// takes every frame; closing it stops it. Native 0 means success, as NppCaster reads it.
package standin.npp;

import com.kakao.nppparserandroid.Data;
import com.kakao.nppparserandroid.NppCaster;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

@Implements(NppCaster.class)
public class ShadowNppCaster {
    private static boolean running;
    private static int channelId;

    @Implementation
    protected static int NPPInitialize() {
        return 0;
    }

    @Implementation
    protected static int NPPInitializeEx() {
        return 0;
    }

    @Implementation
    protected static void NPPSetCastToken(String token) {}

    @Implementation
    protected static void NPPSetNetworkMode(int mode) {}

    @Implementation
    protected static void NPPFinalize() {
        running = false;
    }

    @Implementation
    protected static int NPPCreateMultiChannelEx(NppCaster.Callback callback, Data data) {
        running = true;
        channelId++;
        return 0;
    }

    @Implementation
    protected static int NPPCloseChannel() {
        running = false;
        return 0;
    }

    @Implementation
    protected static int NPPCloseChannelEx() {
        running = false;
        return 0;
    }

    @Implementation
    protected static int NPPGetRootChannelId() {
        return channelId;
    }

    @Implementation
    protected static int NPPGetChannelId() {
        return channelId;
    }

    @Implementation
    protected static boolean NPPIsRunning() {
        return running;
    }

    @Implementation
    protected static int NPPVideoFrame(ByteBuffer data, long timestamp, int sampleCount, int sampleSize, int headerSize) {
        return running ? 0 : -1;
    }

    @Implementation
    protected static int NPPVideoKeyFrame(ByteBuffer data, long timestamp, int sampleCount, int sampleSize, int headerSize) {
        return running ? 0 : -1;
    }

    @Implementation
    protected static int NPPAudioFrame(ByteBuffer data, long timestamp, int size) {
        return running ? 0 : -1;
    }

    @Implementation
    protected static int NPPImageSnapshot(byte[] data, int size) {
        return running ? 0 : -1;
    }

    @Implementation
    protected static int NPPSetChannelInfo(Data data) {
        return running ? 0 : -1;
    }

    @Implementation
    protected static int NPPGetBroadcastQueuingTime() {
        return 0;
    }
}
