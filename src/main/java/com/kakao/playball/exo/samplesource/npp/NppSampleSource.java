/*
 * Adapts an NppParser stream to ExoPlayer's SampleSource contract. prepare opens the stream and
 * builds a track table with audio at index 0 and one video track per quality after it; readData
 * then turns parser output into formats or samples in ExoPlayer's holders. The object is also the
 * parser's listener and reposts each parser callback onto eventHandler for the EventListener.
 * Shared fields (restartPtsUs, skip counters, last video height and pts) tie readData, seekToUs
 * and readDiscontinuity together: a detected jump stores a restart position, samples before it are
 * flagged decode-only, and readDiscontinuity hands it to the player once and clears it. prepare
 * must succeed before readData, because it allocates the shared sample buffer.
 */
package com.kakao.playball.exo.samplesource.npp;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.MediaFormatHolder;
import com.google.android.exoplayer.SampleHolder;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.util.MimeTypes;
import com.kakao.nppparserandroid.NppMediaInfo;
import com.kakao.nppparserandroid.NppParser;
import com.kakao.nppparserandroid.QualityInfo;
import com.kakao.nppparserandroid.SampleData;
import com.kakao.playball.exo.common.Flushable;
import com.kakao.playball.exo.samplesource.data.NppTrackHolder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

@SuppressLint("DefaultLocale")
public class NppSampleSource implements SampleSource, SampleSource.SampleSourceReader, NppParser.Listener, Flushable {

    // region Constant.

    public final int DISCONTINUITY_VIDEO_US = 500000;
    /**
     * Sentinel for "no track selected" and "no height seen yet"; no valid track index or video
     * height is negative.
     */
    public final int INVALID_VALUE = -1;

    // endregion Constant.

    // region Variables.

    public SampleData sampleData;
    public final String nppUrl;
    public final String pw;
    public final String authData;
    public final boolean enableGrid;
    public final int networkStatus;
    /**
     * makeMediaFormats always sets this to 0, because the audio track is appended first.
     */
    public int selectedAudioTrack = INVALID_VALUE;
    public int selectedVideoTrack = INVALID_VALUE;
    /**
     * Track table keyed by ExoPlayer track index: 0 is audio, and 1..n follow qualityInfos order,
     * so quality i is track i + 1.
     */
    public SparseArray<NppTrackHolder> tracks = new SparseArray<>();
    public NppParser nppParser;
    /**
     * Copy-on-write because parser callbacks replace the list while player calls may be reading
     * it.
     */
    public List<QualityInfo> qualityInfos = new CopyOnWriteArrayList<>();
    public final Handler eventHandler;
    public final EventListener eventListener;
    public boolean prepared = false;
    public int enabledTracks = 0;
    /**
     * Pending restart position in microseconds; Long.MIN_VALUE means none. readData flags earlier
     * samples decode-only, and readDiscontinuity reports and clears it.
     */
    public long restartPtsUs = Long.MIN_VALUE;
    public boolean failedToOpen = false;
    /**
     * Set when a later quality list arrives; the next audio read consumes it and re-emits the
     * audio format.
     */
    public boolean qualityInfoChanged = false;
    /**
     * True while video packets are being dropped until a key frame at or after the playback
     * position.
     */
    public boolean videoPacketSkipped = false;
    public long numSkippedVideoPacket = 0;
    public long numSkippedAudioPacket = 0;
    public boolean packetDropMode = false;
    /**
     * lastCheckTime and lastBufferedPosition cache the parser's buffered duration, refreshed at
     * most every 500 ms.
     */
    public long lastCheckTime = 0;
    public long lastBufferedPosition = 0;
    /**
     * Height and pts of the last video packet, compared against each new packet by
     * checkDiscontinuity.
     */
    public int currentVideoHeight = INVALID_VALUE;
    public long currentVideoPts = -1;
    /**
     * Set when audio-only mode is turned off; cleared by the first non-empty video sample, which
     * also turns audioModeRequestTime into an elapsed duration.
     */
    public boolean audioModeDisableRequested = false;
    public long audioModeRequestTime = -1;

    // endregion Variables.

    // region Inner Classes.

    /**
     * A listener for events of this sample source.
     */
    public interface EventListener {

        void onLoadComplete();

        void onLoadError(NppParser.ErrorType errorType);

        void onBeforeSwitchChannel(boolean bOnAir);

        void onBuffering(int percent);

        void onQuit(int resourceId);

        void onQualityInfoChanged(List<QualityInfo> qualityInfos, boolean isFirst);

        void onMidrollAd(final String trackingUrl);

        void onLogoInfo(final String linkUrl);

        void onAspectRatioChanged(float aspectRatio, int width, int height);
    }

    // endregion Inner Classes.

    // region Constructors.

    /**
     * Instantiates a new Npp sample source.
     *
     * @param nppUrl        the npp url
     * @param pw            the pw
     * @param authData      the auth data
     * @param enableGrid    the enable grid
     * @param eventHandler  the event handler
     * @param eventListener the event listener
     * @param networkStatus the network status
     */
    public NppSampleSource(final String nppUrl, final String pw, final String authData, final boolean enableGrid,
                           final Handler eventHandler, final EventListener eventListener, final int networkStatus) {
        this.nppUrl = nppUrl;
        this.pw = pw;
        this.authData = authData;
        this.enableGrid = enableGrid;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.networkStatus = networkStatus;
        // The parser keeps this instance as its listener, so the parser callbacks below arrive
        // here.
        this.nppParser = new NppParser(this);
    }

    // endregion Constructors.

    // region Private Methods.

    private boolean checkDiscontinuity(final SampleData sampleData) {
        // A video packet starts a discontinuity when its height differs from the last one, or when
        // its pts is more than 500000 µs from the last pts. Example: last pts 1000000, new 1700000
        // gives a 700000 gap, so restartPtsUs becomes 1700000. Either way the packet becomes the
        // new reference, and a discontinuity also resets any skip in progress.
        boolean isDiscontinuity = false;
        if (currentVideoHeight != INVALID_VALUE && currentVideoHeight != sampleData.getHeight()) {
            Timber.d("discontinuity type1 detected prev height %d, new height %d, pts gap %d ms",
                    currentVideoHeight, sampleData.getHeight(), Math.abs(sampleData.getPts() - currentVideoPts) / 1000);
            restartPtsUs = sampleData.getPts();
            isDiscontinuity = true;
        } else if (currentVideoPts != -1 && Math.abs(sampleData.getPts() - currentVideoPts) > 500000) {
            Timber.d("discontinuity type2 detected prev pts %d ms, new pts %d ms, gap %d ms",
                    currentVideoPts / 1000, sampleData.getPts() / 1000, Math.abs(sampleData.getPts() - currentVideoPts) / 1000);
            restartPtsUs = sampleData.getPts();
            isDiscontinuity = true;
        }
        currentVideoHeight = sampleData.getHeight();
        currentVideoPts = sampleData.getPts();
        if (isDiscontinuity) {
            if (!sampleData.isKeyFrame()) {
                Timber.e("new packet is not keyframe");
            }
            videoPacketSkipped = false;
            numSkippedVideoPacket = 0;
        }
        return isDiscontinuity;
    }

    /**
     * Returns true when a video packet should be dropped. The first packet with pts below
     * positionUs starts skipping, and skipping then continues until a key frame with pts at or
     * after positionUs. Example: position 5000000, and packets at 4900000 (key), 5100000 (non-key)
     * and 5200000 (key) give drop, drop, keep, with numSkippedVideoPacket reaching 2 before reset.
     */
    private boolean checkNeedToSkip(final SampleData sampleData, final long positionUs) {
        if (videoPacketSkipped) {
            if (sampleData.isKeyFrame() && sampleData.getPts() >= positionUs) {
                videoPacketSkipped = false;
                if (numSkippedVideoPacket > 0) {
                    Timber.d("NppSampleSource drop packet %d(ms) / %d(ms), numSkippedVideoPacket : %d, %d",
                            sampleData.getPts() / 1000, (positionUs / 1000), numSkippedVideoPacket, sampleData.getPts());
                    numSkippedVideoPacket = 0;
                }
            } else {
                ++numSkippedVideoPacket;
                return true;
            }
        } else if ((videoPacketSkipped = (sampleData.getPts() < positionUs)) == true) {
            ++numSkippedVideoPacket;
            return true;
        }
        return false;
    }

    /**
     * Monotonic milliseconds since boot, so wall-clock changes don't affect the buffered-position
     * cache.
     */
    private long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Builds a two-byte AAC LC AudioSpecificConfig, or returns null when sampleRate is not in the
     * table. Example: 48000 Hz is index 3 and 2 channels gives 0x10 | 3 >> 1 = 0x11 and (3 << 7 &
     * 0xFF) | 2 << 3 = 0x80 | 0x10 = 0x90.
     */
    private List<byte[]> getAacCsdData(final int sampleRate, final int numChannels) {
        List<byte[]> csd = null;

        // The order matters: the position of a rate in this array is its sampling frequency index
        // in the config.
        int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000};
        int samplingFrequencyIndex = -1;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) {
                samplingFrequencyIndex = i;
                break;
            }
        }

        if (samplingFrequencyIndex != -1) {
            // AudioSpecificConfig:
            // audioObjectType           : 2 = AAC LC
            // samplingFrequencyIndex    : index into SAMPLE_RATES
            // channelConfiguration      : channelCount
            byte[] cssData = {
                    (byte) (0x10 | samplingFrequencyIndex >> 1),
                    (byte) ((samplingFrequencyIndex << 7 & 0xFF) | (byte) (numChannels << 3))
            };
            csd = new ArrayList<>();
            csd.add(cssData);
        }

        return csd;
    }

    /**
     * Returns null for a null info or for any codec id other than 2 (MPEG audio) and 1 (AAC). Max
     * input size is the AudioTrack minimum buffer for 16-bit stereo at the stream's sample rate.
     */
    private MediaFormat makeAudioMediaFormat(final NppMediaInfo.AudioStreamInfo audioInfo) {
        if (audioInfo == null) {
            return null;
        }

        MediaFormat format = null;
        if (audioInfo.codecId == 2) {
            format = MediaFormat.createAudioFormat("1",
                    MimeTypes.AUDIO_MPEG, MediaFormat.NO_VALUE,
                    AudioTrack.getMinBufferSize(audioInfo.sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT),
                    MediaFormat.NO_VALUE, audioInfo.ch, audioInfo.sampleRate, null, null);
        } else if (audioInfo.codecId == 1) {
            // A null csd from an unsupported sample rate still yields an AAC format, just without
            // initialization data.
            List<byte[]> csd = getAacCsdData(audioInfo.sampleRate, audioInfo.ch);
            format = MediaFormat.createAudioFormat("1",
                    MimeTypes.AUDIO_AAC, MediaFormat.NO_VALUE,
                    AudioTrack.getMinBufferSize(audioInfo.sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT),
                    MediaFormat.NO_VALUE, audioInfo.ch, audioInfo.sampleRate, csd, null);
        }
        return format;
    }

    /**
     * Rebuilds the track table from the parser's current streams and qualityInfos. If either
     * current format can't be built, the table stays empty and sampleData is not allocated, so
     * every readData call returns nothing read.
     */
    private void makeMediaFormats() {
        enabledTracks = 0;
        tracks.clear();
        selectedAudioTrack = 0;
        selectedVideoTrack = INVALID_VALUE;

        final MediaFormat videoMediaFormat = makeVideoMediaFormat(nppParser.getCurrentVideoStreamInfo());
        final MediaFormat audioMediaFormat = makeAudioMediaFormat(nppParser.getCurrentAudioStreamInfo());
        if (videoMediaFormat != null && audioMediaFormat != null) {
            // The shared buffer must fit a packet of either type, so it takes the larger max input
            // size of the two formats.
            int sampleSize = (videoMediaFormat.maxInputSize > audioMediaFormat.maxInputSize) ? videoMediaFormat.maxInputSize : audioMediaFormat.maxInputSize;
            sampleData = new SampleData(sampleSize);

            // track type 1 = audio
            tracks.append(selectedAudioTrack, NppTrackHolder.builder().format(audioMediaFormat)
                    .type(1).nppIndex(INVALID_VALUE).build());
            int totalIndex = selectedAudioTrack + 1;
            int qualityIndex = 0;
            for (final QualityInfo qualityInfo : qualityInfos) {
                // track type 0 = video
                if (qualityInfo.isSelected()) {
                    NppTrackHolder holder = NppTrackHolder.builder().format(videoMediaFormat)
                            .type(0).nppIndex(qualityIndex).build();
                    tracks.append(totalIndex, holder);
                    selectedVideoTrack = totalIndex;
                    currentVideoHeight = holder.getFormat().height;
                } else {
                    // Unselected qualities get a format without initialization data, with max
                    // input size width × height × 32 (1280 × 720 gives 29491200); readData
                    // replaces it when the track is later asked for its format.
                    MediaFormat format = MediaFormat.createVideoFormat("0",
                            MimeTypes.VIDEO_H264, qualityInfo.getVideoBps(),
                            qualityInfo.getWidth() * qualityInfo.getHeight() * 32, MediaFormat.NO_VALUE,
                            qualityInfo.getWidth(), qualityInfo.getHeight(), null,
                            videoMediaFormat.rotationDegrees, videoMediaFormat.pixelWidthHeightRatio);
                    tracks.append(totalIndex, NppTrackHolder.builder().format(format)
                            .type(0).nppIndex(qualityIndex).build());
                }
                ++totalIndex;
                ++qualityIndex;
            }
        } else {
            Timber.e("makeMediaFormats error");
        }
    }

    /**
     * Returns an H.264 format only for codec id 0, otherwise null. SPS and PPS are copied out of
     * their buffers into the initialization data list in that order.
     */
    private MediaFormat makeVideoMediaFormat(final NppMediaInfo.VideoStreamInfo videoInfo) {
        if (videoInfo == null) {
            return null;
        }

        MediaFormat format = null;
        if (videoInfo.codecId == 0) {
            ArrayList<byte[]> list = null;
            if (videoInfo.sps != null) {
                final byte[] sps = new byte[videoInfo.sps.remaining()];
                // Reading advances the source buffer's position to its limit, so a second call on
                // the same info would copy no bytes.
                videoInfo.sps.get(sps);
                list = new ArrayList<>();
                list.add(sps);
            }
            if (videoInfo.pps != null) {
                final byte[] pps = new byte[videoInfo.pps.remaining()];
                if (list == null) {
                    list = new ArrayList<>();
                }
                videoInfo.pps.get(pps);
                list.add(pps);
            }
            format = MediaFormat.createVideoFormat("0",
                    MimeTypes.VIDEO_H264, videoInfo.bitrate,
                    nppParser.getMaxVideoInputSize(), MediaFormat.NO_VALUE,
                    videoInfo.width, videoInfo.height,
                    list, MediaFormat.NO_VALUE, videoInfo.aspectRatio == 0 ? MediaFormat.NO_VALUE : videoInfo.aspectRatio);
        }
        return format;
    }

    /**
     * Posts to the event handler so the listener runs on the handler's thread, not the parser's;
     * with no handler the event is dropped. The other parser callbacks below follow this same
     * pattern.
     */
    private void notifyQualityInfoChanged(final List<QualityInfo> qualityInfos, final boolean isFirst) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onQualityInfoChanged(qualityInfos, isFirst);
                }
            });
        }
    }

    // endregion Private Methods.

    public void addUnstableVideoTrack(int videoTrack) {
        // Takes a quality index and maps it to track index + 1, because track 0 is audio.
        NppTrackHolder holder = tracks.get(videoTrack + 1);
        if (holder != null) {
            if (holder.getType() == 0) {
                Timber.d("NppSampleSource addUnstableVideoTrack video track : %d", videoTrack);
                // The holder's nppIndex maps back to the position in qualityInfos.
                nppParser.addUnstableQuality(qualityInfos.get(holder.getNppIndex()));
            } else {
                Timber.e("NppSampleSource addUnstableVideoTrack track is not video.");
            }
        } else {
            Timber.e("NppSampleSource addUnstableVideoTrack track is not exist.");
        }
    }

    public void changeQuality(int index) {
        // Failure is only logged; an index outside qualityInfos throws instead.
        if (!nppParser.changeQuality(qualityInfos.get(index))) {
            Timber.d("changeQuality failed index %d", index);
        }
    }

    @Override
    public boolean continueBuffering(int i, long l) {
        // Keeps buffering until the parser reports end of stream; the track and position arguments
        // are ignored.
        return !nppParser.isEos();
    }

    @Override
    public void disable(int track) {
        NppTrackHolder holder = tracks.get(track);
        if (holder != null) {
            holder.setEnable(false);
            // Marking the track pending makes readData return nothing read for it until enable or
            // readDiscontinuity clears the flag.
            holder.setPending(true);
            // Changes only for indices present in the table, so unknown tracks leave the count
            // untouched.
            --enabledTracks;
        }
    }

    @Override
    public void enable(int track, long l) {
        NppTrackHolder holder = tracks.get(track);
        if (holder != null) {
            holder.setEnable(true);
            holder.setPending(false);
            ++enabledTracks;
        }
    }

    public void enableAdaptive(boolean enabled) {
        nppParser.enableAdaptive(enabled);
    }

    public void enableAudioMode(boolean enable) {
        // Returns early when the mode is unchanged, so repeated calls don't reset state.
        if (nppParser.isAudioMode() == enable) {
            return;
        }
        if (!enable) {
            // Clearing the last pts keeps the first video packet after audio-only mode from
            // counting as a pts-gap discontinuity.
            currentVideoPts = -1;
            audioModeDisableRequested = true;
            audioModeRequestTime = System.currentTimeMillis();
        }
        nppParser.enableAudioMode(enable);
    }

    public void enablePacketDropMode(boolean enabled) {
        packetDropMode = enabled;
    }

    @Override
    public void flush() {
        nppParser.flush();
    }

    @Override
    public long getBufferedPositionUs() {
        // Asks the parser at most once per 500 ms and returns the cached value between checks,
        // converting milliseconds to microseconds.
        if (elapsedRealtime() - lastCheckTime >= 500) {
            lastCheckTime = elapsedRealtime();
            lastBufferedPosition = nppParser.getBufferedDurationMs() * 1000L;
        }
        return lastBufferedPosition;
    }

    public long getBufferedStartPositionMs() {
        return nppParser.getBufferedStartMs();
    }

    @Override
    public MediaFormat getFormat(int track) {
        NppTrackHolder holder = tracks.get(track);
        return holder != null ? holder.getFormat() : null;
    }

    @Override
    public int getTrackCount() {
        return tracks.size();
    }

    @Override
    public void maybeThrowError() throws IOException {
        // Reports a failed open from prepare, since prepare itself does not signal it.
        if (failedToOpen) {
            Timber.i("Failed to open");
            throw new IOException();
        }
    }

    public void notifyNetworkMode(int type) {
        // Uses the same mapping as convertNetworkMode for types 3, 1 and 0, but other types are
        // only logged instead of being sent to the parser.
        if (type == 3) {
            nppParser.notifyNetworkChange(1);
        } else if (type == 1) {
            nppParser.notifyNetworkChange(2);
        } else if (type == 0) {
            nppParser.notifyNetworkChange(-1);
        } else {
            Timber.d("notifyNetworkMode unknown type : %d", type);
        }
    }

    @Override
    public void onAspectRatioChanged(final float aspectRatio) {
        if (eventHandler != null) {
            // The width and height come from the parser's current video stream; with no H.264
            // stream info the event is not posted.
            final MediaFormat mediaFormat = makeVideoMediaFormat(nppParser.getCurrentVideoStreamInfo());
            if (mediaFormat == null) {
                return;
            }
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onAspectRatioChanged(aspectRatio, mediaFormat.width, mediaFormat.height);
                }
            });
        }
    }

    @Override
    public void onBeforeSwitchChannel(final boolean isOnAir) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onBeforeSwitchChannel(isOnAir);
                }
            });
        }
    }

    @Override
    public void onBuffering(final int bufferProgress) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onBuffering(bufferProgress);
                }
            });
        }
    }

    @Override
    public void onError(final NppParser.ErrorType errorType) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onLoadError(errorType);
                }
            });
        }
    }

    @Override
    public void onLogoInfo(final String linkUrl) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onLogoInfo(linkUrl);
                }
            });
        }
    }

    @Override
    public void onMidrollAd(final String clickUrl) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onMidrollAd(clickUrl);
                }
            });
        }
    }

    @Override
    public void onQualityInfoChanged(List<QualityInfo> qualityInfoList) {
        // An empty list before the update marks the first report, which only fills qualityInfos
        // and notifies the listener.
        final boolean isFirstTime = qualityInfos.isEmpty();
        qualityInfos.clear();
        qualityInfos.addAll(qualityInfoList);
        if (!isFirstTime) {
            qualityInfoChanged = true;
            // On later reports the first selected quality becomes the active video track (list
            // index i is track i + 1), and the previous track is disabled.
            for (int i = 0; i < qualityInfoList.size(); i++) {
                if (qualityInfoList.get(i).isSelected()) {
                    disable(selectedVideoTrack);
                    selectedVideoTrack = i + 1;
                    enable(selectedVideoTrack, 0);
                    break;
                }
            }
        }
        notifyQualityInfoChanged(qualityInfoList, isFirstTime);
    }

    @Override
    public void onQuit(final int callbackCode) {
        if (eventHandler != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onQuit(callbackCode);
                }
            });
        }
    }

    @Override
    public boolean prepare(long l) {
        // Runs its setup once, so later calls return true without reopening the stream.
        if (!prepared) {
            numSkippedVideoPacket = 0;
            numSkippedAudioPacket = 0;
            prepared = true;
            sampleData = null;
            failedToOpen = false;
            currentVideoHeight = INVALID_VALUE;
            currentVideoPts = -1;
            restartPtsUs = Long.MIN_VALUE;
            // On a successful open, the track table is built before onLoadComplete is posted.
            if (nppParser.openStream(nppUrl, pw, authData, enableGrid, convertNetworkMode(networkStatus), false)) {
                makeMediaFormats();
                if (eventHandler != null) {
                    eventHandler.post(eventListener::onLoadComplete);
                }
            } else {
                failedToOpen = true;
            }
        }
        // Returns true even after a failed open; the failure is reported through maybeThrowError.
        return prepared;
    }

    /**
     * Maps the constructor's network status to the value passed to openStream; types other than 0,
     * 1 and 3 map to 0.
     */
    private int convertNetworkMode(int type) {
        switch(type) {
            default:
                return 0;
            case 0:
                return -1;
            case 1:
                return 2;
            case 3:
                return 1;
        }

    }

    @Override
    public int readData(int track, long positionUs, MediaFormatHolder formatHolder, SampleHolder sampleHolder) {
        NppTrackHolder holder = tracks.get(track);
        // A disabled or pending track yields nothing read, which holds back reads until after a
        // seek's discontinuity has been read.
        if (holder == null || !holder.getEnable() || holder.getPending()) {
            // nothing read
            return -2;
        }
        if (nppParser.isEos()) {
            Timber.d("readData EOS");
            // end of stream
            return -1;
        }
        // format read
        int ret = -4;
        // format
        if (sampleHolder == null) {
            // Re-fetch video stream info when the video format has no initialization data.
            if (holder.getType() == 0 && (holder.getFormat().initializationData == null || holder.getFormat().initializationData.isEmpty())) {
                // Placeholder video formats built in makeMediaFormats have no SPS/PPS, so the
                // format is rebuilt from the parser's current stream before it is handed out.
                MediaFormat format = makeVideoMediaFormat(nppParser.getCurrentVideoStreamInfo());
                if (format != null) {
                    holder.setFormat(format);
                }
            }
            formatHolder.format = holder.getFormat();
            formatHolder.drmInitData = null;
            if (holder.getType() == 0) {
                Timber.d("readFormat video format changed. %d x %d %d(bps)",
                        holder.getFormat().width, holder.getFormat().height, holder.getFormat().bitrate);
            } else {
                Timber.d("readFormat audio samplerate %d", formatHolder.format.sampleRate);
            }
        } else {
            // sample read
            ret = -3;
            // Audio and video share sampleData, so each read overwrites the previous packet.
            boolean hasSample;
            // nothing read
            int positionNoSample = -2;
            ((Buffer) sampleData.getData()).rewind();
            if (holder.getType() == 0) {
                hasSample = nppParser.getNextVideoPacket(sampleData);
                if (hasSample) {
                    boolean discontinuity = checkDiscontinuity(sampleData);
                    // Late-packet dropping applies only in packet-drop mode, with a positive
                    // position and no discontinuity; a discontinuity packet is always kept so
                    // playback restarts on it.
                    if (!discontinuity && packetDropMode && positionUs > 0) {
                        hasSample = !checkNeedToSkip(sampleData, positionUs);
                    }
                    // The first non-empty video packet after leaving audio-only mode sets the
                    // restart point, and audioModeRequestTime becomes the elapsed milliseconds
                    // since the request.
                    if (sampleData.getSize() > 0 && audioModeDisableRequested) {
                        audioModeRequestTime = System.currentTimeMillis() - audioModeRequestTime;
                        audioModeDisableRequested = false;
                        restartPtsUs = sampleData.getPts();
                        Timber.d("readFormat audio mode disabled. %d(ms)", audioModeRequestTime);
                    }
                }
            } else {
                // After a quality change the audio track returns its rebuilt format once before
                // any audio packet is read.
                if (qualityInfoChanged) {
                    qualityInfoChanged = false;
                    MediaFormat format = makeAudioMediaFormat(nppParser.getCurrentAudioStreamInfo());
                    if (format != null) {
                        holder.setFormat(format);
                        formatHolder.format = format;
                        Timber.d("readFormat samplerate %d", formatHolder.format.sampleRate);
                        return -4;
                    } else {
                        Timber.e("readFormat read error");
                        return -2;
                    }

                }
                hasSample = nppParser.getNextAudioPacket(sampleData);
                // Outside audio-only mode, audio packets behind the playback position are dropped;
                // the first kept packet after drops becomes the restart point.
                if (!nppParser.isAudioMode()) {
                    if (hasSample && (sampleData.getPts() < positionUs)) {
                        ++numSkippedAudioPacket;
                        hasSample = false;
                    } else if (hasSample && numSkippedAudioPacket > 0) {
                        Timber.d("NppSampleSource drop packet %d(ms) / %d(ms), numSkippedAudioPacket : %d", sampleData.getPts() / 1000, positionUs / 1000, numSkippedAudioPacket);
                        numSkippedAudioPacket = 0;
                        restartPtsUs = sampleData.getPts();
                    }
                }
            }
            // data
            if (hasSample) {
                try {
                    // Copies the packet out of the shared buffer before putting it into the
                    // holder, so the holder's data buffer must have room for getSize() bytes.
                    final byte[] data = new byte[sampleData.getSize()];
                    sampleData.getData().get(data, 0, sampleData.getSize());
                    sampleHolder.data.put(data);
                    sampleHolder.size = sampleData.getSize();
                    sampleHolder.timeUs = sampleData.getPts();
                    // sync frame
                    sampleHolder.flags = (holder.getType() != 0 || sampleData.isKeyFrame()) ? 1 : 0;
                    // Samples before a pending restart point are decoded but flagged so they are
                    // not rendered. Example: restart 2000000 and sample 1960000 gives decode-only,
                    // while 2000000 does not.
                    boolean decodeOnly = !(restartPtsUs == Long.MIN_VALUE || sampleHolder.timeUs >= restartPtsUs);
                    if (decodeOnly) {
                        // decode only
                        sampleHolder.flags |= 0x8000000;
                    }
                } catch (BufferUnderflowException | BufferOverflowException e) {
                    // A buffer that is too small or too short turns this read into nothing read
                    // instead of passing on a partial sample.
                    e.printStackTrace();
                    ret = positionNoSample;
                }
            } else {
                ret = positionNoSample;
            }
        }
        return ret;
    }

    @Override
    public long readDiscontinuity(int track) {
        NppTrackHolder holder = tracks.get(track);
        // With no pending restart point, the track gets no discontinuity and keeps any pending
        // flag.
        if (holder == null || restartPtsUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        Timber.d("discontinuity handled track %d -> %d(ms)", track, restartPtsUs / 1000);
        // Clears pending so readData serves this track again.
        holder.setPending(false);
        long restartPtsTemp = restartPtsUs;
        // The restart point is shared, so only the first track asking after a jump receives it;
        // later tracks see Long.MIN_VALUE.
        restartPtsUs = Long.MIN_VALUE;
        return restartPtsTemp;
    }

    public void readyToRelease() {
        // The identity hash code identifies this instance to the parser's cancel call.
        int hashCode = System.identityHashCode(this);
        nppParser.cancel(hashCode);
    }

    @Override
    public SampleSource.SampleSourceReader register() {
        return this;
    }

    @Override
    public void release() {
        // Clears the tracks first, so getFormat and readData find no holders after release.
        tracks.clear();
        nppParser.release();
        sampleData = null;
    }

    @Override
    public void seekToUs(long l) {
        // Seeking is ignored once the stream has ended.
        if (nppParser.isEos()) {
            return;
        }
        // The parser seeks in milliseconds, and only a successful seek sets the restart point to
        // the requested microseconds.
        if (nppParser.seekTo((int) (l / 1000))) {
            restartPtsUs = l;
        }
        // Both selected tracks are held pending so no pre-seek packet is returned before
        // readDiscontinuity runs.
        NppTrackHolder holder = tracks.get(selectedVideoTrack);
        if (holder != null) {
            holder.setPending(true);
        }
        holder = tracks.get(selectedAudioTrack);
        if (holder != null) {
            holder.setPending(true);
        }
    }
}
