// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2;

/**
 * Equality here is identity; the real Format overrides equals to compare fields.
 */
public final class Format {
    public static final int NO_VALUE = -1;

    public final String id;
    public final int bitrate;
    public final String sampleMimeType;
    public final int width;
    public final int height;
    public final float frameRate;
    public final String language;

    private Format(String id, String sampleMimeType, int bitrate, int width, int height, float frameRate, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.language = language;
    }

    public static Format createVideoSampleFormat(String id, String sampleMimeType, String codecs, int bitrate, int maxInputSize,
            int width, int height, float frameRate, java.util.List<byte[]> initializationData, Object drmInitData) {
        return new Format(id, sampleMimeType, bitrate, width, height, frameRate, null);
    }

    public static Format createAudioSampleFormat(String id, String sampleMimeType, String codecs, int bitrate, int maxInputSize,
            int channelCount, int sampleRate, java.util.List<byte[]> initializationData, Object drmInitData, int selectionFlags,
            String language) {
        return new Format(id, sampleMimeType, bitrate, NO_VALUE, NO_VALUE, NO_VALUE, language);
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, int selectionFlags, String language) {
        return new Format(id, sampleMimeType, NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE, language);
    }

    @Override
    public String toString() {
        // Shorter than the real string, which also holds label, codecs, frame rate and audio
        // values.
        return "Format(" + id + ", " + sampleMimeType + ", " + bitrate + ", " + language + ", [" + width + ", " + height + "])";
    }
}
