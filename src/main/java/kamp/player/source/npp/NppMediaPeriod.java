/*
 * Connects an NppParser to the player's period interface. A background Loader runs NppLoadable,
 * which waits on a shared condition object and then opens NppDataSource over the parser. When that
 * load finishes, r turns the parser's quality list into two track groups, with video first and
 * audio second. k maps the player's selections onto NppSampleStream objects by index parity and
 * tells the parser to change quality, switch to audio-only or switch to adaptive. Each stream's j
 * pulls packets directly from the parser, while the listener methods refresh qualityInfoMap and
 * stream formats, and audio timestamp jumps seen in j come back out through m.
 */
package kamp.player.source.npp;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.upstream.Loader;
import com.kakao.nppparserandroid.NppMediaInfo;
import com.kakao.nppparserandroid.NppParser;
import com.kakao.nppparserandroid.QualityInfo;
import com.kakao.nppparserandroid.SampleData;

import g.d.a.c.c1.e;
import g.d.a.c.d1.m;
import g.d.a.c.e0;
import g.d.a.c.f0;
import g.d.a.c.j1.b0;
import g.d.a.c.j1.c0;
import g.d.a.c.j1.d0;
import g.d.a.c.j1.l;
import g.d.a.c.j1.r;
import g.d.a.c.j1.z;
import g.d.a.c.l1.g_2;
import g.d.a.c.n1.t;
import g.d.a.c.o1.i;
import g.d.a.c.o1.q;
import g.d.a.c.p1.u;
import g.d.a.c.u0;

import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@SuppressLint("DefaultLocale")
public final class NppMediaPeriod implements r, Loader.b, NppParser.Listener, Loader.f {
    /**
     * Stored by n and used only once, by r, after the load has completed.
     */
    public r.a callback;
    @SuppressLint("Not-yet-implemented")
    public m<?> drmSessionManager;
    public t loadErrorPolicy;
    public g.d.a.c.j1.t.a eventDispatcher;
    public u.a videoSizeListener;
    public final NppParser parser;
    public final NppDataSource parserDataSource;
    /**
     * Indexed by track type (0 video, 1 audio), not by selection index. Holds the last stream that
     * k created for each type, so onQualityInfoChanged can swap its format.
     */
    public final NppSampleStream[] streams = new NppSampleStream[2];
    /**
     * Both flags are volatile because the loader callbacks write them and sample streams and f
     * read them. r clears loadError on success; p sets it.
     */
    public volatile boolean prepared = false;
    public volatile boolean loadError = false;
    public boolean released = false;
    public d0 trackGroups;
    /**
     * Stays null until onQualityInfoChanged first runs, and getSelectedIndex, k and r all
     * dereference it.
     */
    public List<QualityInfo> qualityInfos = null;
    /**
     * Keys are the "video_…" and "audio_…" ids that r registers. onQualityInfoChanged only
     * replaces values under keys that already exist.
     */
    public HashMap<String, QualityInfo> qualityInfoMap = new HashMap<>();
    public final SourceListener listener;
    public final Loader loader;
    public final NppLoadable loadable;
    /**
     * The same object is handed to NppLoadable, whose a blocks on it until its b flag is true.
     */
    public final i loadCondition;
    public Uri uri;
    /**
     * The value -9223372036854775807L is used throughout this class as "not set". For example, j
     * skips the discontinuity check while this field still holds it.
     */
    public long lastAudioDtsUs = -9223372036854775807L;
    /**
     * Written by the audio path of j when a DTS jump is seen, and consumed and reset by m.
     */
    public long pendingDiscontinuityUs = -9223372036854775807L;
    /**
     * Recorded by c and reset to the unset value only by a successful seek in u.
     */
    public long seekPositionUs = -9223372036854775807L;
    /**
     * Makes m call eventDispatcher.n only on its first call.
     */
    public boolean discontinuityReported;

    /**
     * The parser is built with this as its listener before the data source wraps it. The loadable
     * shares loadCondition with this period, and nothing loads until n starts the loader.
     */
    public NppMediaPeriod(Uri uri, m<?> drmSessionManager, t loadErrorPolicy, g.d.a.c.j1.t.a eventDispatcher,
                          u.a videoSizeListener, SourceListener listener) {
        this.uri = uri;
        this.parser = new NppParser(this);
        this.parserDataSource = new NppDataSource(this.parser);
        this.drmSessionManager = drmSessionManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.eventDispatcher = eventDispatcher;
        this.videoSizeListener = videoSizeListener;

        this.loader = new Loader("Loader::Npp");
        this.loadCondition = new i();
        this.loadable = new NppLoadable(uri, parserDataSource, loadCondition);
        this.listener = listener;

        eventDispatcher.k();
    }

    /**
     * Returns the index of the first entry whose isSelected is true, or -1 when none is selected.
     * It requires qualityInfos to be non-null.
     */
    public final int getSelectedIndex() {
        int selected = -1;
        for (int i = 0; i < qualityInfos.size(); i++) {
            if (qualityInfos.get(i).isSelected()) {
                selected = i;
                break;
            }
        }
        return selected;
    }

    @Override
    public boolean b() {
        // Delegates straight to loader.e, with no state of its own.
        return this.loader.e();
    }

    @Override
    public long c(long positionUs, u0 seekParameters) {
        Log.d("NppMediaPeriod", "##### getAdjustedSeekPositionUs positionUs:" + positionUs);
        seekPositionUs = positionUs;
        return positionUs;
    }

    @Override
    public long d() {
        return e();
    }

    @Override
    public long e() {
        return parser.getBufferedDurationMs() * 1000L;
    }

    /**
     * Builds an AAC format whose single initialization entry is a two-byte AudioSpecificConfig. It
     * returns null when qualityInfo is null or its sample rate is not in the table below.
     */
    public final e0 createAudioFormat(QualityInfo qualityInfo) {
        if (qualityInfo == null) {
            return null;
        }

        int channel = qualityInfo.getChannel();
        // 44000 is not in the sampling-frequency table, so it is treated as 44100 and gets index
        // 4. Any other rate outside the table leaves the index at -1.
        int audioSampleRate = qualityInfo.getSampleRates() == 44000 ? 44100 : qualityInfo.getSampleRates();
        int[] samplRates = {96000, 88200, 64000, 48000, 44100, 32000,
                24000, 22050, 16000, 12000, 11025, 8000};

        int samplingFrequencyIndex = -1;
        for (int i = 0; i < 12; i++) {
            if (samplRates[i] == audioSampleRate) {
                samplingFrequencyIndex = i;
                break;
            }
        }
        List<byte[]> initializationData = null;
        // Packs 5 bits of object type (2), 4 bits of frequency index and 4 bits of channel count.
        // For 48000 Hz stereo (index 3), b0 = 16|1 = 0x11 and b1 = 0x80|0x10 = 0x90. For 44100 Hz
        // stereo (index 4), the bytes are 0x12 and 0x10.
        if (samplingFrequencyIndex != -1) {
            byte audioObjectType = 2;
            byte b0 = (byte) ((audioObjectType << 3) | (samplingFrequencyIndex >> 1));
            byte b1 = (byte) ((samplingFrequencyIndex << 7) & 0x80);
            b1 |= (byte) (channel << 3);
            byte[] sdata = new byte[2];
            sdata[0] = (byte) b0;
            sdata[1] = (byte) b1;
            initializationData = new ArrayList<>();
            initializationData.add(sdata);
        }
        if (initializationData == null) {
            return null;
        }
        // The id comes from getAudioId, which is how r's qualityInfoMap keys and k's audio-key
        // matching find this format again.
        return e0.s(getAudioId(qualityInfo), "audio/mp4a-latm", null,
                -1, -1, channel, audioSampleRate, -1,
                -1, -1,
                initializationData, null, 0, null, null);
    }

    @Override
    public void i() {
        // Runs when the loader is released and closes the parser's data source.
        Log.d("NppMediaPeriod", "##### onLoaderReleased:: release npp parser");
        this.parserDataSource.close();
    }

    /**
     * Builds "audio_<height>_<videoBps>_<audioBps>", which shares its suffix with getVideoId. k
     * relies on that shared suffix to pair audio with video, and null gives an empty string.
     */
    public final String getAudioId(QualityInfo qualityInfo) {
        return qualityInfo == null ? "" :
                String.format("audio_%d_%d_%d", qualityInfo.getHeight(), qualityInfo.getVideoBps(), qualityInfo.getAudioBps());
    }

    @Override
    public long k(g_2[] selections, boolean[] mayRetainStreamFlags, z[] streams, boolean[] streamResetFlags, long positionUs) {
        Log.d("NppMediaPeriod", String.format("##### selectTracks positionUs:%d", positionUs));
        boolean audioMode = false;
        // The previous selection is captured before the loop, so the quality-change check
        // afterwards compares the new video key against the old one.
        QualityInfo oldSelectedQuality = getSelectedIndex() < 0 ? null : qualityInfos.get(getSelectedIndex());
        String oldSelectedVideoId = oldSelectedQuality != null ? getVideoId(oldSelectedQuality) : "";
        boolean adaptive = false;
        String selectedVideoTrackKey = null;
        String selectedAudioTrackKey = null;
        for (int i = 0; i < selections.length; i++) {
            // Here "streams" is the parameter array. The field is reached as this.streams. Streams
            // the player may not keep, or whose selection is gone, are cleared.
            if (streams[i] != null && (selections[i] == null || !mayRetainStreamFlags[i])) {
                streams[i] = null;
            }
            if (selections[i] == null) {
                continue;
            }
            // For a video selection, the track key read from field e is remembered, and the audio
            // key with the same suffix is looked up. For example, "video_720_2000000_128000" pairs
            // with "audio_720_2000000_128000".
            if (Objects.requireNonNull(selections[i].k().e).contains("video")) {
                selectedVideoTrackKey = selections[i].k().e;
                selectedAudioTrackKey = null;
                for (String key : qualityInfoMap.keySet()) {
                    String audioTrackKey = key;
                    if (audioTrackKey.startsWith("audio")
                            && audioTrackKey.substring("audio_".length())
                            .equals(selectedVideoTrackKey.substring("video_".length()))) {
                        selectedAudioTrackKey = audioTrackKey;
                        break;
                    }
                }
            }

            // Any selection with more than one track turns on adaptive mode for the whole call.
            adaptive |= selections[i].length() > 1;
            Log.d("NppMediaPeriod", "##### adaptiveMode=" + adaptive);
            // Even indices are video and odd indices are audio, matching the group order that r
            // builds: i = 0 gives 1 % 2 = 1, so video; i = 1 gives 2 % 2 = 0, so audio.
            boolean isAudio = ((i + 1) % 2 == 0);
            // 0: video, 1: audio
            int type = isAudio ? 1 : 0;
            e0 newFormat = isAudio ? createAudioFormat(qualityInfoMap.get(selectedAudioTrackKey)) :
                    createVideoFormat(qualityInfoMap.get(selectedVideoTrackKey));
            // The audio format falls back when no paired key was found or its sample rate is
            // unsupported. It then uses the previously selected quality's audio format, or the
            // selection's own format if nothing was selected before, and marks audio mode.
            if (newFormat == null && isAudio) {
                audioMode = true;
                newFormat = (oldSelectedQuality == null) ? selections[i].k() : createAudioFormat(oldSelectedQuality);
                Log.d("NppMediaPeriod", "##### type = " + type + ", format = [" + newFormat + "]");
            }

            Log.d("NppMediaPeriod", "##### Create stream i=" + i + " , format.id=[" + newFormat.e + "]");
            // The same stream object goes both to the player's array and to this.streams, so later
            // format swaps reach what the player reads.
            streams[i] = this.streams[type] = new NppSampleStream(i, type, newFormat);
            streamResetFlags[i] = true;
        }
        Log.d("NppMediaPeriod", "##### selectedVideoTrackKey=[" + selectedVideoTrackKey +
                "] , oldSelectedVideoId=[" + oldSelectedVideoId + "]");
        // The quality is changed only for a new, non-adaptive video choice. Re-selecting the
        // current quality does nothing.
        if (selectedVideoTrackKey != null &&
                !selectedVideoTrackKey.equals(oldSelectedVideoId)) {
            QualityInfo selectedQuality = qualityInfoMap.get(selectedVideoTrackKey);
            if (adaptive) {
                // Quality is not changed here in adaptive mode.
            } else if (selectedQuality != null) {
                Log.d("NppMediaPeriod", "##### Try to change quality to " + selectedQuality.getHeight() + "P");
                if (!parser.changeQuality(selectedQuality)) {
                    Log.e("NppMediaPeriod", "##### Failed to change track");
                }
            } else {
                Log.e("NppMediaPeriod", "##### Selected quality is null");
            }
        }
        // Audio mode is enabled only when no video was selected and the audio fallback ran.
        // Otherwise it is switched off, but only if the parser currently reports audio mode.
        if (selectedVideoTrackKey == null && audioMode) {
            parser.enableAudioMode(true);
            Log.d("NppMediaPeriod", "##### audioMode enable");
        } else if (parser.isAudioMode()){
            parser.enableAudioMode(false);
            Log.d("NppMediaPeriod", "##### audioMode disable");
        }
        parser.enableAdaptive(adaptive);
        Log.d("NppMediaPeriod", String.format("##### adaptive %s", adaptive ? "enable" : "disable"));
        return positionUs;
    }

    @Override
    public void l(Loader.e loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        NppLoadable load = (NppLoadable) loadable;
        Log.d("NppMediaPeriod", "##### onLoadCanceled");
        eventDispatcher.c(load.dataSpec, uri, null/*responseHeaders*/, 7,
                -1, null, 0, null,
                0L, 0L, elapsedRealtimeMs, loadDurationMs, 0);
    }

    @Override
    public long m() {
        if (!discontinuityReported) {
            eventDispatcher.n();
            discontinuityReported = true;
        }
        long discontinuityUs = pendingDiscontinuityUs;
        pendingDiscontinuityUs = -9223372036854775807L;
        return discontinuityUs;
    }

    @Override
    public void g(long positionUs) {

    }

    @Override
    public void n(r.a callback, long positionUs) {
        this.callback = callback;
        loadCondition.b();
        // This period is passed as the loader's callback object, so r, p and l receive the outcome
        // of this load.
        long elapsedRealtimeMs = loader.h(loadable, this, this.loadErrorPolicy.b(7));
        eventDispatcher.i(loadable.dataSpec, 7, -1,
                null, 0, null, 0L, Long.MIN_VALUE, elapsedRealtimeMs);
    }

    @Override
    public d0 o() {
        return trackGroups;
    }

    @Override
    public boolean f(long positionUs) {
        Log.d("NppMediaPeriod", "continueLoading positionUs=" + positionUs);
        return !prepared || loadError;
    }

    @Override
    public void onAspectRatioChanged(float aspectRatio) {
        QualityInfo selectedQualityInfo = qualityInfos.get(getSelectedIndex());
        Log.d("NppMediaPeriod", "onAspectRatioChanged" +
                "width = " + selectedQualityInfo.getWidth() +
                ", height = " + selectedQualityInfo.getHeight() +
                ", aspectRatio : " + aspectRatio);

        if (videoSizeListener != null) {
            int unappliedRotationDegrees = -1;
            // Width and height are passed as -1, so only the aspect ratio from the parser carries
            // information.
            videoSizeListener.a(-1,
                    -1,
                                unappliedRotationDegrees,
                    aspectRatio);
        }
    }

    @Override
    public void onBeforeSwitchChannel(boolean isChangeQuality) {
        Log.d("NppMediaPeriod", String.format("onBeforeSwitchChannel %b", isChangeQuality));
    }

    @Override
    public void onBuffering(int percentage) {
    }

    @Override
    public void onError(NppParser.ErrorType code) {
        Log.d("NppMediaPeriod", "onError " + code.ordinal());
    }

    @Override
    public void onLogoInfo(String logoInfo) {
        Log.d("NppMediaPeriod", "onLogoInfo %s" + logoInfo);
    }

    @Override
    public void onMidrollAd(String adInfo) {
        Log.d("NppMediaPeriod", "onMidrollAd " + adInfo);
    }

    @Override
    public void onQualityInfoChanged(List<QualityInfo> qualityInfos) {
        this.qualityInfos = qualityInfos;
        for (QualityInfo qualityInfo : qualityInfos) {
            String videoId = getVideoId(qualityInfo);
            // Only keys registered by r are updated, so a quality that first appears here does not
            // get a map entry until r runs.
            if (qualityInfoMap.containsKey(videoId)) {
                qualityInfoMap.put(videoId, qualityInfo);
            }
            String audioId = getAudioId(qualityInfo);
            if (qualityInfoMap.containsKey(audioId)) {
                qualityInfoMap.put(audioId, qualityInfo);
            }
        }

        // When nothing is selected the method returns after the map update, so no format is
        // announced or swapped.
        QualityInfo selectedQualityInfo = getSelectedIndex() < 0 ? null : qualityInfos.get(getSelectedIndex());
        if (selectedQualityInfo == null) {
            Log.d("NppMediaPeriod", "##### onQualityInfoChanged:: Not yet selected");
            return;
        }
        Log.d("NppMediaPeriod", "##### onQualityInfoChanged=" + selectedQualityInfo.getHeight() + "P");

        // 0: video, 1: audio
        int[] trackTypeArray = {0, 1};
        int size = trackTypeArray.length;
        e0[] formats = new e0[size];
        for (int i = 0; i < size; i++) {
            int trackType = trackTypeArray[i];
            if (trackType == 0) {
                formats[trackType] = createVideoFormat(selectedQualityInfo);
            } else if (trackType == 1) {
                formats[trackType] = createAudioFormat(selectedQualityInfo);
            }
        }

        // Notify that format detected
        for (int i = 0; i < size; i++) {
            // Only formats whose q.f classification of field m is 2 or 1 are reported, and both
            // cases make the same dispatcher call.
            if (formats[i] != null && q.f(formats[i].m) == 2) {
                Log.d("NppMediaPeriod", "##### Notify video format = [" + formats[i] + "]");
                eventDispatcher.b(q.f(formats[i].m), formats[i],
                        0, null, Long.MIN_VALUE);
            } else if (formats[i] != null && q.f(formats[i].m) == 1) {
                Log.d("NppMediaPeriod", "##### Notify audio format = [" + formats[i] + "]");
                eventDispatcher.b(q.f(formats[i].m), formats[i],
                        0, null, Long.MIN_VALUE);
            }
        }

        // Replace stream format
        int[] trackTypes = {0, 1};
        size = trackTypes.length;
        for (int i = 0; i < size; i++) {
            int trackType = trackTypes[i];
            // A stream's format is replaced only when a format exists, a stream of that type exists,
            // and the format id has changed. The stream reports the new format on its next read.
            if (formats[trackType] != null && streams[trackType] != null &&
                    !Objects.equals(formats[trackType].e, streams[trackType].format.e)) {
                Log.d("NppMediaPeriod", "##### selectNewStreams:: create new stream for id=[" + formats[trackType].e + "]");
                if (q.f(formats[trackType].m) == 2) {
                    streams[trackType].format = formats[trackType];
                    streams[trackType].formatChanged = true;
                } else if (q.f(formats[trackType].m) == 1) {
                    streams[trackType].format = formats[trackType];
                    streams[trackType].formatChanged = true;
                }
            }
        }
    }

    @Override
    public void onQuit(int retCode) {
        Log.d("NppMediaPeriod", "onQuit ret=" + retCode);
        if (listener != null) {
            l mediaSource = (NppMediaSource) listener;
            Log.d("NppMediaSource", "##### notify source termination info");
            mediaSource.j(new b0(0L, false, false, false, null, null));
        }
    }

    @Override
    public Loader.c p(Loader.e loadable, long elapsedRealtimeMs, long loadDurationMs,
            IOException error, int errorCount) {
        NppLoadable load = (NppLoadable) loadable;
        Log.d("NppMediaPeriod", "##### onLoadError");
        loadError = true;
        long retryDelay = loadErrorPolicy.c(7, loadDurationMs, error, errorCount);
        // When the policy returns the unset value, Loader.e is used. Otherwise a retry after
        // retryDelay is scheduled without resetting the error count.
        Loader.c action = retryDelay == -9223372036854775807L ? Loader.e
                : Loader.c(/*resetErrorCount=*/ false, retryDelay);
        eventDispatcher.g(load.dataSpec, uri, null/*responseHeaders*/, 7,
                -1, null, 0, null,
                0L, Long.MIN_VALUE, elapsedRealtimeMs, loadDurationMs, 0, error,
                !action.a());
        return action;
    }

    /**
     * Builds an H.264 format for any non-null quality, so unlike the audio path it never rejects
     * one. SPS and PPS bytes are attached only for the quality the parser currently has selected.
     */
    public final e0 createVideoFormat(QualityInfo qualityInfo) {
        if (qualityInfo == null) {
            return null;
        }

        List<byte[]> initializationData = null;
        // Only set CSD data of current quality
        NppMediaInfo.VideoStreamInfo videoStreamInfo = parser.getCurrentVideoStreamInfo();
        // Unselected qualities get no initialization data, because the parser's current stream
        // info describes only the active quality.
        if (qualityInfo.isSelected()) {
            if (videoStreamInfo == null) {
                Log.e("NppMediaPeriod", "##### videoStreamInfo=[null]");
            } else if (videoStreamInfo.sps == null || videoStreamInfo.pps == null) {
                Log.e("NppMediaPeriod", "##### videoStreamInfo.sps=[" + ((videoStreamInfo.sps == null) ?
                        "null" : "non-null") + "]\n##### videoStreamInfo.pps=[" +
                        ((videoStreamInfo.pps != null) ? "non-null" : "null") + "]");
            } else {
                // ByteBuffer.get advances the source buffer's position by the bytes copied,
                // leaving remaining at zero afterwards.
                byte[] sps = new byte[videoStreamInfo.sps.remaining()];
                videoStreamInfo.sps.get(sps);
                initializationData = new ArrayList<>();
                initializationData.add(sps);
                byte[] pps = null;
                if (videoStreamInfo.pps != null) {
                    pps = new byte[videoStreamInfo.pps.remaining()];
                    videoStreamInfo.pps.get(pps);
                    initializationData.add(pps);
                }
            }
        }

        int width = qualityInfo.getWidth();
        int height = qualityInfo.getHeight();
        // Input size is width × height × 3, for example 1280 × 720 gives 2,764,800.
        int maxInputSize = width * height * 3;
        float aspectRatio = (videoStreamInfo != null) ? videoStreamInfo.aspectRatio : 1f;
        String videoId = getVideoId(qualityInfo);
        // The pixel ratio is the display aspect ratio divided by the storage ratio. For 1440×1080
        // at 16/9, that is 1.778 / 1.333 = 1.333. Without stream info the aspect ratio is 1, so
        // 1280×720 gives 0.5625.
        float pixelWidthHeightRatio = aspectRatio / ((float) width / height);
        Log.d("NppMediaPeriod", "###### aspectRatio=[" + aspectRatio + "] , pixelWidthHeightRatio=[" + pixelWidthHeightRatio + "]");
        return e0.F(videoId, "video/avc", null, -1, maxInputSize,
                width, height, -1.0F, initializationData,
                -1, pixelWidthHeightRatio, null, -1, null, null);
    }

    @Override
    public void r(Loader.e loadable, long elapsedRealtimeMs, long loadDurationMs) {
        NppLoadable load = (NppLoadable) loadable;
        Log.d("NppMediaPeriod", "##### onLoadCompleted");
        // Adaptive mode is reset so the parser starts non-adaptive until k enables it again.
        parser.enableAdaptive(false);
        c0[] trackGroupArray = new c0[2];
        // 0: video, 1: audio
        int[] trackTypeArray = {0, 1};
        int size = trackTypeArray.length;
        int trackGroupIndex = 0;
        for (int i = 0; i < size; i++) {
            int trackType = trackTypeArray[i];
            List<e0> formats = new ArrayList<>();
            // Qualities whose format is null are skipped, so the audio group can hold fewer
            // formats than the video group, or none.
            for (QualityInfo qualityInfo : qualityInfos) {
                e0 format;
                if (trackType == 0) {
                    format = createVideoFormat(qualityInfo);
                    if (format == null) {
                        Log.e("NppMediaPeriod", "##### video format error");
                        continue;
                    }
                } else {
                    format = createAudioFormat(qualityInfo);
                    if (format == null) {
                        Log.e("NppMediaPeriod", "##### audio format error");
                        continue;
                    }
                }
                formats.add(format);
                qualityInfoMap.put(format.e, qualityInfo);
            }
            trackGroupArray[trackGroupIndex++] = new c0(formats.toArray(new e0[0]));
        }
        trackGroups = new d0(trackGroupArray);
        // trackGroups is assigned before the volatile prepared write, so a stream thread that sees
        // prepared also sees the groups.
        loadError = false;
        prepared = true;
        eventDispatcher.e(load.dataSpec, uri, null/*responseHeaders*/, 7,
                -1, null, 0, null,
                0L, Long.MIN_VALUE, elapsedRealtimeMs, loadDurationMs, 0);
        // Runs last, after the groups and flags are in place, because the callback may immediately
        // read o.
        callback.i(this);
    }

    @Override
    public void s() throws IOException {
        loader.f(loadErrorPolicy.b(7));
        if (loadError) {
            throw new NppDataSource.NppDataSourceException(loadable.dataSpec);
        }
    }

    @Override
    public long u(long positionUs) {
        // At end of stream, or when the parser rejects the seek, this returns 0. The position
        // stored by c() is cleared only after a successful seek.
        if (!parser.isEos()) {
            long startUs = parser.getBufferedStartMs() * 1000L;
            Log.d("NppMediaPeriod", "##### seekToUs positionUs:" + positionUs +
                    ", startUs:" + startUs + ", relative:" + (positionUs - startUs));
            // Positions are truncated to milliseconds, for example 12,345,678 µs becomes 12,345
            // ms.
            if (parser.seekTo(positionUs / 1000L)) {
                seekPositionUs = -9223372036854775807L;
                return positionUs;
            } else {
                Log.e("NppMediaPeriod", "seek error seekPosUs:" + positionUs);
            }
        }
        return 0L;
    }

    /**
     * Builds "video_<height>_<videoBps>_<audioBps>". The key includes audio bitrate, so two
     * qualities that differ only in audio get separate video ids.
     */
    public final String getVideoId(QualityInfo qualityInfo) {
        return qualityInfo == null ? "" :
                String.format("video_%d_%d_%d", qualityInfo.getHeight(), qualityInfo.getVideoBps(), qualityInfo.getAudioBps());
    }

    @Override
    public void t(long positionUs, boolean toKeyframe) {

    }

    public interface SourceListener {
    }

    /**
     * Reads samples for one track type directly from the parser on each j call. The player-facing
     * index is only used for logging.
     */
    public final class NppSampleStream implements z {
        public final int index;
        public int type;
        public e0 format;
        /**
         * Set by onQualityInfoChanged on another thread and cleared by j, which then hands out the
         * new format.
         */
        public volatile boolean formatChanged = false;
        public long decodeOnlyUntilUs = -9223372036854775807L;
        /**
         * One sample buffer per stream, refilled by the parser on every read.
         */
        public SampleData sampleData = new SampleData(2880 * 2160);

        public NppSampleStream(int index, int type, e0 format) {
            this.index = index;
            this.type = type;
            this.format = format;
            Log.d("NppMediaPeriod", String.format("########## NppSampleStream %d created", index));
        }

        @Override
        public void a() throws IOException {
        }

        @Override
        public boolean h() {
            return prepared && !loadError;
        }

        @Override
        public int j(f0 formatHolder, e buffer, boolean requireFormat) {
            if (requireFormat || formatChanged) {
                formatChanged = false;
                formatHolder.c = format; // Record format in formatHolder
                Log.d("NppMediaPeriod", String.format("##### track type %d format required", index));
                return -5;
            } else {
                ((Buffer) sampleData.getData()).rewind();
                long dts;
                if (type == 1) {
                    if (parser.getNextAudioPacket(sampleData)) {
                        byte[] sdata = new byte[sampleData.getSize()];
                        sampleData.getData().get(sdata, 0, sampleData.getSize());
                        if (buffer.f != null) {
                            buffer.f.put(sdata);
                        }
                        buffer.h = sampleData.getPts(); // Record timestamp in buffer. (pts)
                        dts = sampleData.getDts();

                        // A jump of more than 1,000,000 between consecutive audio DTS values is
                        // recorded for m. For example, 10,000,000 then 11,500,000 differ by
                        // 1,500,000 and set pendingDiscontinuityUs to 11,500,000.
                        if (lastAudioDtsUs != -9223372036854775807L && Math.abs(lastAudioDtsUs - dts) > 1000000L/*DiscontinuityThreshold*/) {
                            Log.w("NppMediaPeriod", String.format("##### " +
                                            "discontinuity abs(dtsAudio:%d - dts:%d) > DiscontinuityCheckUs",
                                    lastAudioDtsUs, dts));
                            pendingDiscontinuityUs = dts;
                        }
                        lastAudioDtsUs = dts;

                        // Every audio packet is flagged, while video is flagged only when the
                        // parser marks it a key frame.
                        buffer.addFlag(1); // Record keyframe in buffer.
                        // In the audio path the threshold is cleared after the first flagged
                        // packet. In the video path it is left set.
                        if (decodeOnlyUntilUs != -9223372036854775807L && dts < decodeOnlyUntilUs) {
                            buffer.addFlag(Integer.MIN_VALUE); // Decode only
                            decodeOnlyUntilUs = -9223372036854775807L;
                            Log.w("NppMediaPeriod", "##### audio decode only");
                        }
                        return -4;
                    } else {
                        Log.d("NppMediaPeriod", "##### No audio packet available");
                    }
                } else if (type == 0) {
                    if (parser.getNextVideoPacket(sampleData)) {
                        byte[] sdata = new byte[sampleData.getSize()];
                        sampleData.getData().get(sdata, 0, sampleData.getSize());

                        // Unlike the audio path, there is no null check on buffer.f here.
                        buffer.f.put(sdata);
                        buffer.h = sampleData.getPts(); // Record timestamp in buffer. (pts)
                        dts = sampleData.getDts();

                        if (sampleData.isKeyFrame()) {
                            buffer.addFlag(1); // Record keyframe in buffer.
                        }
                        if (decodeOnlyUntilUs != -9223372036854775807L && dts < decodeOnlyUntilUs) {
                            buffer.addFlag(Integer.MIN_VALUE); // Decode only
                            Log.w("NppMediaPeriod", "##### video decode only");
                        }
                        return -4;
                    } else {
                        Log.d("NppMediaPeriod", "###### No video packet available");
                    }
                }
                return -3;
            }
        }

        @Override
        public int q(long positionUs) {
            Log.d("NppMediaPeriod", String.format("##### skipData %d", positionUs));
            return 0;
        }
    }

    /**
     * The single load unit: it opens the data source after the shared condition allows it, and
     * then calls a on the condition.
     */
    public final class NppLoadable implements Loader.e {
        public final NppDataSource dataSource;
        public final i condition;
        public final Uri uri;
        public g.d.a.c.n1.l dataSpec;
        public volatile boolean canceled;

        public NppLoadable(Uri uri, NppDataSource dataSource, i condition) {
            this.uri = uri;
            this.dataSource = dataSource;
            this.condition = condition;
            this.dataSpec = new g.d.a.c.n1.l(uri, 0L, -1L, null, 2);
        }

        @Override
        public void b() {
            this.canceled = true;
        }

        @Override
        public void a() throws InterruptedException, IOException {
            if (!canceled) {
                synchronized (condition) {
                    while (!condition.b) {
                        condition.wait();
                    }
                }
                dataSource.open(dataSpec);
                condition.a();
            }
        }
    }
}
