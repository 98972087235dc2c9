/*
 * KampMediaSourceFactory dispatches on ordinal, so declaration order matters; the constructor
 * ignores each code.
 */
package kamp.player.source.protocol;

public enum StreamProtocol {
    NPP("npp"),
    MP4("mp4"),
    HLS("hls"),
    DASH("dash"),
    SS("ss"),
    RTMP("rtmp"),
    UNKNOWN("unknown");

    StreamProtocol(String code) {

    }
}
