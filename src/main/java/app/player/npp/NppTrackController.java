/*
 * Video track controller for NPP streams that writes DefaultTrackSelector parameters itself.
 * setPlayWhenReady switches the video renderer's disabled flag. setTargetProfile stores the wanted
 * VideoProfile and calls notifyTracksChanged. After the superclass refresh, that method pins the
 * track in trackList whose profile ordinal is nearest the target, or clears overrides for AUTO.
 * Both paths do nothing while no video renderer index is found, and pinning also waits for mapped
 * track info.
 */
package app.player.npp;

import androidx.annotation.NonNull;

import com.kakao.tv.player.model.enums.VideoProfile;

import app.player.util.PlayerUtilsKt;
import g.a.c.a.p.video.VideoTrack;
import g.a.c.a.p.video.VideoTrackSelector;
import g.a.c.a.p.video.VideoTrackSource;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.Iterator;

public final class NppTrackController extends VideoTrackSelector {
    /**
     * The same selector the superclass receives, kept here so this class can build and apply
     * parameters itself.
     */
    public final DefaultTrackSelector trackSelector2;

    public NppTrackController(@NonNull VideoTrackSource.Listener listener, @NonNull DefaultTrackSelector trackSelector) {
        super(listener, trackSelector);
        this.trackSelector2 = trackSelector;
    }

    @Override
    public void setPlayWhenReady(boolean value) {
        // A result of -1 means no video renderer was found, so the parameters are left untouched.
        int rendererIndex = PlayerUtilsKt.findVideoRendererIndex(trackSelector2);
        if (rendererIndex == -1) return;
        DefaultTrackSelector trackSelector = this.trackSelector2;
        DefaultTrackSelector.ParametersBuilder params = trackSelector.buildUponParameters();
        // The argument is used directly as the disabled flag for the video renderer.
        params.setRendererDisabled(rendererIndex, value);
        trackSelector.setParameters(params.build());
    }

    @Override
    public void setTargetProfile(@NonNull VideoProfile targetVideoProfile) {
        targetProfile = targetVideoProfile;
        notifyTracksChanged();
    }

    @Override
    public void notifyTracksChanged() {
        // Superclass work runs first, before trackList and targetProfile are read below.
        super.notifyTracksChanged();
        int rendererIndex = PlayerUtilsKt.findVideoRendererIndex(trackSelector2);
        if (rendererIndex == -1) return;

        VideoTrack track = null;
        // AUTO leaves track null, which later clears overrides so the selector chooses freely.
        if (targetProfile != VideoProfile.AUTO) {
            Iterable<VideoTrack> tracks = trackList;

            // pick the track whose profile is closest to the target profile
            Iterator<VideoTrack> iterator = tracks.iterator();
            // An empty trackList also leaves track null, with the same result as AUTO.
            if (iterator.hasNext()) {

                VideoTrack min = iterator.next();
                if (iterator.hasNext()) {

                    do {
                        VideoTrack e = iterator.next();
                        // Distance is measured in enum ordinals, so it depends on the order in
                        // which VideoProfile declares its constants.
                        int minDistance = Math.abs(min.videoProfile.ordinal() - targetProfile.ordinal());
                        int next = Math.abs(e.videoProfile.ordinal() - targetProfile.ordinal());
                        // Strictly greater, so on a tie the earlier track wins: with target
                        // ordinal 3 and tracks at ordinals 2 then 4, both are at distance 1 and
                        // the ordinal-2 track stays.
                        if (minDistance > next) {
                            min = e;
                        }
                    } while (iterator.hasNext());

                }

                track = min;
            }

        }
        VideoTrack realTrack = track;
        DefaultTrackSelector trackSelector = this.trackSelector2;
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Null until the selector has mapped tracks; the method returns without changing anything.
        if (mappedTrackInfo == null) return;

        DefaultTrackSelector.ParametersBuilder building = trackSelector.buildUponParameters();
        if (realTrack == null) {
            // The no-argument form clears overrides for every renderer, not just video.
            building.clearSelectionOverrides();
        } else {
            // The override is keyed to this renderer's track groups, so groupIndex and trackIndex
            // must point into this array.
            TrackGroupArray videoTrackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
            DefaultTrackSelector.SelectionOverride videoOverride = new DefaultTrackSelector.SelectionOverride(realTrack.groupIndex, realTrack.trackIndex);

            building.setSelectionOverride(rendererIndex, videoTrackGroupArray, videoOverride);
        }
        trackSelector.setParameters(building.build());
    }
}
