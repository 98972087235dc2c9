/*
 * Plain holders for stream and channel metadata that NppParser's native calls fill in: a video and
 * an audio stream description, plus one entry per available channel. Codec ids use the int
 * constants declared here.
 */
package com.kakao.nppparserandroid;

import java.nio.ByteBuffer;

public class NppMediaInfo {
    public static final int npp_codec_id_unknown = -1;
    public static final int npp_codec_id_avc = 0;
    public static final int npp_codec_id_aac = 1;
    public static final int npp_codec_id_mp3 = 2;

    public static class VideoStreamInfo {
        /**
         * Fields keep these unknown or zero defaults until getVideoStreamInfo fills the object;
         * makeVideoFormat discards the object when that fails.
         */
        public int codecId = npp_codec_id_unknown;
        public int width = 0;
        public int height = 0;
        public int bitrate = 0;
        public float fps = 0;
        public float aspectRatio = 0;
        public ByteBuffer sps;
        public ByteBuffer pps;
    }

    public static class ChannelInfo {
        /**
         * Filled in bulk by getChannelInfo; onChangedChannel turns each entry into a QualityInfo.
         */
        public int channel;
        public int chID;
        public String title;
        public String desc;
        public String ip;
        public String noti;
        public int port;
        public String nppUrl;
        public int freq;
        public int broadcastringOpt;
        public int category;
        public int resHor;
        public int resVer;
        public int fps;
        public int soundMode;
        public int maxViewer;
        public int maxWarning;
        public int qualityVideo;
        public int qualityAudio;
        public int sampleRates;
    }

    public static class AudioStreamInfo {
        public int codecId = npp_codec_id_unknown;
        public int ch = 0;
        public int sampleRate = 0;
        public int bitPerSample = 0;
    }
}
