/*
 * Describes one live video quality (width, height, bitrate and an optional player VideoProfile)
 * that can be JSON-mapped through Moshi and passed through an Android Parcel. Instances come from
 * the constructors, from the Builder, or from the Parcel creator. The Builder starts from empty()
 * and copies its fields into a new object on build(). Natural ordering sorts by height, tallest
 * first. The Parcel writer and reader use the same field order, so the two must change together.
 */
package com.kakao.playball.domain.model.live;

import com.squareup.moshi.JsonClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.kakao.tv.player.model.enums.VideoProfile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class LiveProfile implements Parcelable, Comparable<LiveProfile> {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<LiveProfile> CREATOR = new Creator();

    public static final Companion Companion = new Companion(null);

    private long bps;

    private long height;

    private VideoProfile profile;

    private long width;

    public static final class Companion {
        private Companion() {}

        /**
         * Mask 15 sets all four default bits, so this gives 0, 0, 0 and a null profile.
         */
        public final LiveProfile empty() {
            return new LiveProfile(0L, 0L, 0L, null, 15, null);
        }

        public final Builder builder() {
            return new Builder();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Each setter changes one working instance and returns the builder so calls can be chained.
     */
    public static final class Builder {
        private final LiveProfile profile;

        public Builder() {
            this.profile = Companion.empty();
        }

        public final LiveProfile getProfile() {
            return this.profile;
        }

        public final Builder width(long v) {
            getProfile().setWidth(v);
            return this;
        }

        public final Builder height(long v) {
            getProfile().setHeight(v);
            return this;
        }

        public final Builder bps(long v) {
            getProfile().setBps(v);
            return this;
        }

        public final Builder profile(VideoProfile videoProfile) {
            getProfile().setProfile(videoProfile);
            return this;
        }

        /**
         * Copies the four fields into a new LiveProfile, so later setter calls on this builder do
         * not change profiles that were already built.
         */
        public final LiveProfile build() {
            return new LiveProfile(this, null);
        }
    }

    private static final class Creator implements Parcelable.Creator<LiveProfile> {
        @Override
        public LiveProfile createFromParcel(Parcel in) {
            VideoProfile videoProfile;
            Intrinsics.checkNotNullParameter(in, "parcel");
            long width = in.readLong();
            long height = in.readLong();
            long bps = in.readLong();
            // The int flag comes first: 0 means no profile was written, and any other value means
            // a constant name follows. This matches writeToParcel.
            if (in.readInt() == 0) {
                videoProfile = null;
            } else {
                // The name is turned back into a constant with valueOf, using what writeToParcel
                // stored through name().
                videoProfile = VideoProfile.valueOf(in.readString());
            }
            // The values are read in the same order they were written: width, height, bps, then
            // the profile.
            return new LiveProfile(width, height, bps, videoProfile);
        }

        @Override
        public LiveProfile[] newArray(int size) {
            return new LiveProfile[size];
        }
    }


    /**
     * Same as empty(): all fields are zero and the profile is null.
     */
    public LiveProfile() {
        this(0L, 0L, 0L, null, 15, null);
    }

    public LiveProfile(long width, long height, long bps, VideoProfile profile) {
        this.width = width;
        this.height = height;
        this.bps = bps;
        this.profile = profile;
    }

    public final long getWidth() {
        return this.width;
    }

    public final void setWidth(long width) {
        this.width = width;
    }

    public final long getHeight() {
        return this.height;
    }

    public final void setHeight(long height) {
        this.height = height;
    }

    public final long getBps() {
        return this.bps;
    }

    public final void setBps(long bps) {
        this.bps = bps;
    }

    public final VideoProfile getProfile() {
        return this.profile;
    }

    public final void setProfile(VideoProfile videoProfile) {
        this.profile = videoProfile;
    }

    @Override
    public int compareTo(LiveProfile liveProfile) {
        Intrinsics.checkNotNullParameter(liveProfile, "other");
        // Subtracts this height from the other height, which gives a descending order. For
        // example, comparing height 360 with another profile of height 720 returns 720 - 360 =
        // 360, so the 720 profile sorts first.
        return (int) liveProfile.height - (int) this.height;
    }

    private LiveProfile(Builder builder) {
        this(builder.getProfile().width, builder.getProfile().height, builder.getProfile().bps, builder.getProfile().profile);
    }

    public LiveProfile(Builder builder, DefaultConstructorMarker defaultConstructorMarker) {
        this(builder);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public LiveProfile(long width, long height, long bps, VideoProfile videoProfile, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2 keeps width, bps and profile but sets height to 0.
        this((mask & 1) != 0 ? 0L : width, (mask & 2) != 0 ? 0L : height, (mask & 4) != 0 ? 0L : bps, (mask & 8) != 0 ? null : videoProfile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.width);
        parcel.writeLong(this.height);
        parcel.writeLong(this.bps);
        VideoProfile videoProfile = this.profile;
        if (videoProfile == null) {
            // A 0 flag alone stands for a null profile, and no string follows it.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(videoProfile.name());
        }
    }

    /**
     * Static shortcuts that forward to the Companion, so Java callers can write
     * LiveProfile.empty() or LiveProfile.builder().
     */
    public static final LiveProfile empty() {
        return Companion.empty();
    }

    public static final Builder builder() {
        return Companion.builder();
    }
}
