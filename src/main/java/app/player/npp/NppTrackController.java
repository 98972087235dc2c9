package app.player.npp;

import androidx.annotation.NonNull;

import com.kakao.tv.common.model.VideoProfile;

import app.player.util.PlayerUtilsKt;
import g.a.c.a.p.video.VideoTrack;
import g.a.c.a.p.video.VideoTrackSelector;
import g.a.c.a.p.video.VideoTrackSource;

import g.d.a.c.j1.d0;
import g.d.a.c.l1.c;
import g.d.a.c.l1.e;
import g.d.a.c.o1.c0;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Track controller for NPP content that writes its choices straight into the track selector it was
 * given.
 */
public final class NppTrackController extends VideoTrackSelector {
    public final c trackSelector2;

    public NppTrackController(@NonNull VideoTrackSource.Listener listener, @NonNull c trackSelector) {
        super(listener, trackSelector);
        this.trackSelector2 = trackSelector;
    }

    @Override
    public void setPlayWhenReady(boolean value) {
        // Acts only on the video renderer; if none is found (-1), the call changes nothing.
        int rendererIndex = PlayerUtilsKt.findVideoRendererIndex(trackSelector2);
        if (rendererIndex == -1) return;
        c trackSelector = this.trackSelector2;
        c.e params = trackSelector.e();
        params.d(rendererIndex, value);
        trackSelector.m(params.b());
    }

    @Override
    public void setTargetProfile(@NonNull VideoProfile targetVideoProfile) {
        // The selection is run again at once, so the new target applies without waiting for a
        // track change.
        targetProfile = targetVideoProfile;
        notifyTracksChanged();
    }

    @Override
    public void notifyTracksChanged() {
        // The superclass handling runs first, and the NPP choice below is applied after it.
        super.notifyTracksChanged();
        int rendererIndex = PlayerUtilsKt.findVideoRendererIndex(trackSelector2);
        if (rendererIndex == -1) return;

        VideoTrack track = null;
        // With AUTO, track stays null and the clearing branch below is taken.
        if (targetProfile != VideoProfile.AUTO) {
            Iterable<VideoTrack> tracks = trackList;

            // pick the track whose profile is closest to the target profile
            Iterator<VideoTrack> iterator = tracks.iterator();
            // An empty track list also leaves track null, which is handled like AUTO.
            if (iterator.hasNext()) {

                VideoTrack min = iterator.next();
                if (iterator.hasNext()) {

                    do {
                        VideoTrack e = iterator.next();
                        // Distance is counted in enum ordinal steps. Strict > keeps the earliest
                        // track on a tie: with target ordinal 3, tracks at 1 and 5 are both 2
                        // away, so the first one seen wins.
                        int min2 = Math.abs(min.videoProfile.ordinal() - targetProfile.ordinal());
                        int next = Math.abs(e.videoProfile.ordinal() - targetProfile.ordinal());
                        if (min2 > next) {
                            min = e;
                        }
                    } while (iterator.hasNext());

                }

                track = min;
            }

        }
        VideoTrack realTrack = track;
        c trackSelector = this.trackSelector2;
        e.a mappedTrackInfo = trackSelector.c_4;
        // There is no track group to key the choice by until mappedTrackInfo exists, so nothing is
        // applied before then.
        if (mappedTrackInfo == null) return;

        c.e building = trackSelector.e();
        if (realTrack == null) {
            if (building.z.size() != 0) {
                building.z.clear();
            }
        } else {
            d0 videoTrackGroupArray = mappedTrackInfo.c[rendererIndex];
            c.f videoOverride = new c.f(realTrack.groupIndex, realTrack.trackIndex);

            // The map for this renderer is created the first time it is needed.
            Map<d0, c.f> map = building.z.get(rendererIndex);
            if (map == null) {
                map = new HashMap<>();
                building.z.put(rendererIndex, map);
            }
            boolean containsKey = map.containsKey(videoTrackGroupArray);
            // The entry is written only when it is missing or differs, so an equal entry is left
            // as it is.
            if (!(containsKey && c0.a(map.get(videoTrackGroupArray), videoOverride))) {
                map.put(videoTrackGroupArray, videoOverride);
            }
        }
        trackSelector.m(building.b());
    }
}
