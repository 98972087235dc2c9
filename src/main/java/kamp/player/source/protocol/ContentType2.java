package kamp.player.source.protocol;

/**
 * KampMediaSourceFactory picks its source by ordinal, so reordering or inserting constants changes
 * which source is built.
 */
public enum ContentType2 {
    NPP("npp"),
    MP4("mp4"),
    HLS("hls"),
    DASH("dash"),
    SS("ss"),
    RTMP("rtmp"),
    UNKNOWN("unknown");

    ContentType2(String code) {

    }
}
