// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DefaultTrackSelector extends MappingTrackSelector {
    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof SelectionOverride)) return false;
            SelectionOverride other = (SelectionOverride) o;
            return groupIndex == other.groupIndex && Arrays.equals(tracks, other.tracks);
        }

        @Override
        public int hashCode() {
            return 31 * groupIndex + Arrays.hashCode(tracks);
        }
    }

    public static final class Parameters {
        final SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides;
        final SparseBooleanArray rendererDisabledFlags;
        public final String preferredTextLanguage;

        Parameters(SparseArray<Map<TrackGroupArray, SelectionOverride>> overrides, SparseBooleanArray disabled, String preferredTextLanguage) {
            this.selectionOverrides = overrides;
            this.rendererDisabledFlags = disabled;
            this.preferredTextLanguage = preferredTextLanguage;
        }

        public boolean getRendererDisabled(int rendererIndex) {
            return rendererDisabledFlags.get(rendererIndex);
        }

        public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
            Map<TrackGroupArray, SelectionOverride> overrides = selectionOverrides.get(rendererIndex);
            return overrides != null ? overrides.get(groups) : null;
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Parameters)) return false;
            Parameters other = (Parameters) o;
            if (!Objects.equals(preferredTextLanguage, other.preferredTextLanguage)
                    || rendererDisabledFlags.size() != other.rendererDisabledFlags.size()
                    || selectionOverrides.size() != other.selectionOverrides.size()) {
                return false;
            }
            for (int i = 0; i < rendererDisabledFlags.size(); i++) {
                if (other.rendererDisabledFlags.indexOfKey(rendererDisabledFlags.keyAt(i)) < 0) return false;
            }
            for (int i = 0; i < selectionOverrides.size(); i++) {
                if (!Objects.equals(selectionOverrides.valueAt(i), other.selectionOverrides.get(selectionOverrides.keyAt(i)))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(preferredTextLanguage) + 31 * rendererDisabledFlags.size() + 961 * selectionOverrides.size();
        }
    }

    public static final class ParametersBuilder {
        private final SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides;
        private final SparseBooleanArray rendererDisabledFlags;
        private String preferredTextLanguage;

        ParametersBuilder(Parameters p) {
            selectionOverrides = new SparseArray<>();
            for (int i = 0; i < p.selectionOverrides.size(); i++) {
                selectionOverrides.put(p.selectionOverrides.keyAt(i), new HashMap<>(p.selectionOverrides.valueAt(i)));
            }
            rendererDisabledFlags = p.rendererDisabledFlags.clone();
            preferredTextLanguage = p.preferredTextLanguage;
        }

        public ParametersBuilder setPreferredTextLanguage(String language) {
            preferredTextLanguage = language;
            return this;
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            if (rendererDisabledFlags.get(rendererIndex) != disabled) {
                if (disabled) {
                    rendererDisabledFlags.put(rendererIndex, true);
                } else {
                    rendererDisabledFlags.delete(rendererIndex);
                }
            }
            return this;
        }

        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
            Map<TrackGroupArray, SelectionOverride> overrides = selectionOverrides.get(rendererIndex);
            if (overrides == null) {
                overrides = new HashMap<>();
                selectionOverrides.put(rendererIndex, overrides);
            }
            if (!(overrides.containsKey(groups) && Objects.equals(overrides.get(groups), override))) {
                overrides.put(groups, override);
            }
            return this;
        }

        public ParametersBuilder clearSelectionOverrides() {
            selectionOverrides.clear();
            return this;
        }

        public Parameters build() {
            return new Parameters(selectionOverrides, rendererDisabledFlags, preferredTextLanguage);
        }
    }

    private final TrackSelection.Factory trackSelectionFactory;
    private Parameters parameters =
            new Parameters(new SparseArray<>(), new SparseBooleanArray(), null);

    public DefaultTrackSelector(Context context, TrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return parameters.buildUpon();
    }

    public void setParameters(Parameters parameters) {
        if (!this.parameters.equals(parameters)) {
            this.parameters = parameters;
            invalidate();
        }
    }

    public void setParameters(ParametersBuilder builder) {
        setParameters(builder.build());
    }

    @Override
    public TrackSelectionArray selectTracks(int[] rendererTrackTypes, TrackGroupArray trackGroups) {
        // A group goes to a renderer when its first format's MIME type maps to that renderer's
        // track type; ExoPlayer maps groups by the support each renderer reports.
        TrackGroupArray[] rendererGroups = new TrackGroupArray[rendererTrackTypes.length];
        for (int r = 0; r < rendererTrackTypes.length; r++) {
            List<TrackGroup> groups = new ArrayList<>();
            for (int g = 0; g < trackGroups.length; g++) {
                TrackGroup group = trackGroups.get(g);
                if (group.length > 0 && MimeTypes.getTrackType(group.getFormat(0).sampleMimeType) == rendererTrackTypes[r]) {
                    groups.add(group);
                }
            }
            rendererGroups[r] = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
        }
        setCurrentMappedTrackInfo(new MappedTrackInfo(rendererTrackTypes, rendererGroups));

        TrackSelection[] selections = new TrackSelection[rendererTrackTypes.length];
        for (int r = 0; r < rendererTrackTypes.length; r++) {
            TrackGroupArray groups = rendererGroups[r];
            if (parameters.getRendererDisabled(r) || groups.length == 0) {
                continue;
            }
            // Overrides are keyed by TrackGroupArray, which in this stub has no equals, so only
            // the same instance matches, unlike ExoPlayer's content comparison; this method builds
            // new arrays on each call.
            SelectionOverride override = parameters.getSelectionOverride(r, groups);
            if (override != null && override.groupIndex < groups.length) {
                // Only the override's first track is used; ExoPlayer makes an adaptive selection
                // when an override lists several tracks.
                selections[r] = new FixedTrackSelection(groups.get(override.groupIndex), override.tracks[0]);
            } else if (rendererTrackTypes[r] == C.TRACK_TYPE_VIDEO) {
                // Only the first video group is offered, with all its tracks; ExoPlayer weighs
                // every group.
                TrackGroup group = groups.get(0);
                int[] tracks = new int[group.length];
                for (int i = 0; i < tracks.length; i++) tracks[i] = i;
                selections[r] = trackSelectionFactory.createTrackSelections(
                        new TrackSelection.Definition[] {new TrackSelection.Definition(group, tracks)}, getBandwidthMeter())[0];
            } else if (rendererTrackTypes[r] == C.TRACK_TYPE_TEXT) {
                selections[r] = selectText(groups);
            } else {
                // Audio and other types take track 0 of the first group; ExoPlayer picks by
                // language, channel count and bitrate.
                selections[r] = new FixedTrackSelection(groups.get(0), 0);
            }
        }
        return new TrackSelectionArray(selections);
    }

    private TrackSelection selectText(TrackGroupArray groups) {
        String language = parameters.preferredTextLanguage;
        // With no preferred language, nothing is picked here; ExoPlayer may still select a track
        // flagged default.
        if (language == null) return null;
        for (int g = 0; g < groups.length; g++) {
            TrackGroup group = groups.get(g);
            for (int t = 0; t < group.length; t++) {
                // The match is exact string equality, and the first hit in group order wins;
                // ExoPlayer normalizes language tags and also scores partial matches.
                if (language.equals(group.getFormat(t).language)) {
                    return new FixedTrackSelection(group, t);
                }
            }
        }
        return null;
    }
}
