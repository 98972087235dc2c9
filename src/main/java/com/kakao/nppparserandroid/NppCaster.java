/*
 * Java front end for a native broadcasting library loaded from npp-streamer. One Data instance
 * holds the channel settings. initializeStream must run first to create it with defaults;
 * createStream and updateStream then overwrite the per-stream fields and pass it to native code.
 * finalizeStream drops it, so later create or update calls return false. Frame, snapshot and
 * queue-time calls go straight to the native side, and native results of 0 are reported as true.
 */
package com.kakao.nppparserandroid;

import java.nio.ByteBuffer;

public class NppCaster {
    static {
        System.loadLibrary("npp-streamer");
    }

    /**
     * Receives native cast events; createStream hands the constructor's callback to native code
     * along with the settings.
     */
    public interface Callback {
        void onCastEvent(int eventID, int param1, int param2, byte[] data);
    }

    private final Callback callback;
    /**
     * Null until initializeStream and again after finalizeStream; createStream and updateStream
     * refuse to run while it is null.
     */
    private Data data;

    /* public member functions */
    public NppCaster(Callback callback) {
        this.callback = callback;
    }

    public void setCastToken(String token) {
        NPPSetCastToken(token);
    }

    public boolean createStream(int width, int height, String title, String uniqId, int videoBitrate, boolean noSaving,
            boolean isRecord, boolean isTough){
        if(data == null) {
            return false;
        }

        data.title = title;
        data.uniqId = uniqId;
        // 비트레이트는 최소 2000으로 맞춘다
        data.videoBitrate = videoBitrate <= 2000 ? 2000 : videoBitrate;
        data.width = width;
        data.height = height;
        data.useGlobalHeader = false;
        data.noSaving = noSaving;
        data.isRecord = isRecord;
        data.isTough = isTough;

        // Success only when the native call returns 0; every other code becomes false.
        return NPPCreateMultiChannelEx(callback, data) == 0 ? true : false;
    }

    public void setNetworkMode(int networkMode) {
        NPPSetNetworkMode(networkMode);
    }

    //stream control
    public boolean destroyStream(boolean keepPreviewScene) {
        // When keepPreviewScene is true the channel closes through NPPCloseChannelEx, otherwise
        // through NPPCloseChannel. data is left in place, so createStream can run again without
        // another initializeStream.
        if(keepPreviewScene) {
            return NPPCloseChannelEx() == 0 ? true : false;
        } else {
            return NPPCloseChannel() == 0 ? true : false;
        }
    }

    public boolean updateStream(int width, int height, String title, String uniqId, int videoBitrate, boolean noSaving,
            boolean isRecord, boolean isTough) {
        // 채널이 생성되어 있지 않다면 리턴
        if( data == null || !NPPIsRunning() ) {
            return false;
        }

        // Same field updates and 2000 floor as createStream, but applied to the running channel
        // through NPPSetChannelInfo instead of creating one.
        data.title = title;
        data.uniqId = uniqId;
        data.videoBitrate = videoBitrate <= 2000 ? 2000 : videoBitrate;
        data.width = width;
        data.height = height;
        data.useGlobalHeader = false;
        data.noSaving = noSaving;
        data.isRecord = isRecord;
        data.isTough = isTough;

        return NPPSetChannelInfo(data) == 0 ? true : false;
    }

    public int getBroadcastQueuingTime() {
        int queuing = NPPGetBroadcastQueuingTime();
        return queuing;
    }

    public boolean isRunning() {
        return NPPIsRunning();
    }

    /**
     * Buffer and timestamp pass through unchanged; the int returned is the native result code.
     */
    public int sendVideoFrame(ByteBuffer data, long timestamp_ms, int sampleCount, int sampleSize, int nalInfo) {
        return NPPVideoFrame(data, timestamp_ms, sampleCount, sampleSize, nalInfo);
    }

    public int sendVideoKeyFrame (ByteBuffer data, long timestamp_ms, int sampleCount, int sampleSize, int nalInfo) {
        return NPPVideoKeyFrame(data, timestamp_ms, sampleCount, sampleSize, nalInfo);
    }

    public int sendAudioFrame (ByteBuffer data, long timestamp_ms, int size) {
        return NPPAudioFrame(data, timestamp_ms, size);
    }

    public int sendImageSnapshot(byte[] data, int width) {
        return NPPImageSnapshot(data, width);
    }

    public void finalizeStream() {
        if(data != null) {
            data = null;
        }
    }

    public void initializeStream(String ip, String desc, int fps, int audioBitRate, int audioChCount, int audioSampleRate) {
        // Each call replaces any previous Data, discarding values set by an earlier createStream.
        data = new Data();

        // A null or empty ip falls back to a built-in default host; desc likewise falls back to a
        // fixed service type.
        if (ip != null && !ip.isEmpty())
            data.nppUrl = ip;
        else
            data.nppUrl = "npp.play.kakao.com";

        if (desc != null && !desc.isEmpty())
            data.serviceType = desc;
        else
            data.serviceType = "personal";

        data.category = 101;
        data.maxViewer = 0;
        data.maxWarring = 10;
        data.framePerSecond = fps;
        // Converted by integer division, e.g. 128000 gives 128 and 127999 gives 127.
        data.audioBitrate = audioBitRate/1000;
        data.audioChannel = audioChCount;
        data.audioSamplerate = audioSampleRate;
        // Starting flag values only; createStream overwrites noSaving, isRecord and isTough with
        // its arguments.
        data.noSaving = true;
        data.isRecord = true;
        data.isTough = false;
    }

    /* native module */
    private static native int NPPInitialize();

    private static native int NPPInitializeEx();

    private static native void NPPSetCastToken(String token);

    private static native void NPPSetNetworkMode(int mode);

    private static native void NPPFinalize();

    private static native int NPPCreateMultiChannelEx(Callback callback, Data data);

    private static native int NPPCloseChannel();

    private static native int NPPCloseChannelEx();

    private static native int NPPGetRootChannelId();

    private static native int NPPGetChannelId();

    private static native boolean NPPIsRunning();

    private static native int NPPVideoFrame(ByteBuffer data, long timestamp, int sampleCount, int sampleSize, int headerSize);

    private static native int NPPVideoKeyFrame(ByteBuffer data,long timestamp, int sampleCount, int sampleSize, int headerSize);

    private static native int NPPAudioFrame(ByteBuffer data, long timestamp, int size);

    private static native int NPPImageSnapshot(byte[] data, int size);

    private static native int NPPSetChannelInfo(Data data);

    private static native int NPPGetBroadcastQueuingTime();
}
