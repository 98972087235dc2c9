// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.C;

public final class MimeTypes {
    public static final String VIDEO_MP4 = "video/mp4";
    public static final String VIDEO_H264 = "video/avc";
    public static final String AUDIO_AAC = "audio/mp4a-latm";
    public static final String TEXT_VTT = "text/vtt";
    public static final String APPLICATION_ID3 = "application/id3";

    private MimeTypes() {}

    public static int getTrackType(String mimeType) {
        if (mimeType == null) return C.TRACK_TYPE_UNKNOWN;
        if (mimeType.startsWith("video/")) return C.TRACK_TYPE_VIDEO;
        if (mimeType.startsWith("audio/")) return C.TRACK_TYPE_AUDIO;
        // Fewer types match than in ExoPlayer, which also counts CEA-608/708 captions as text and
        // EMSG and SCTE-35 as metadata.
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml")) {
            return C.TRACK_TYPE_TEXT;
        }
        if (mimeType.equals(APPLICATION_ID3)) return C.TRACK_TYPE_METADATA;
        return C.TRACK_TYPE_UNKNOWN;
    }
}
