/*
 * Snapshot of player and ad state, packed into a Parcel so it can cross an Android component or
 * process boundary. The state covers the live flag, position, profile, timers, text banner and hit
 * flags. Instances come from builder(), from the no-arg constructor with defaults, or from CREATOR
 * when a Parcel is read. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, because Parcel values carry no names. Builder mirrors every field and hands them
 * to a private constructor that copies them one by one.
 */
package com.kakao.tv.player.models.skip;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.common.SyriNiaEnums;

public class SkipTransfer implements Parcelable {

    public boolean            isLive;
    public int                linkId;
    public int                currentPosition;
    public boolean            isAdPlaying;
    public boolean            isPlaying;
    /**
     * Defaults to MAIN, as does Builder.currentProfile, so a snapshot built without setting a
     * profile still has one. Null is allowed and survives parceling as -1.
     */
    public SyriNiaEnums.VideoProfile currentProfile = SyriNiaEnums.VideoProfile.MAIN;
    public int                timerMode;
    public int                timerState;
    public int                midTextCount;
    public int                viewState;
    public boolean            isHitFromUser;
    public boolean            isAlreadyHitFromSystem;
    public TextBanner         midTextBanner;

    /**
     * Entry point for the fluent Builder; every setter returns the same Builder, e.g.
     * builder().isLive(true).linkId(5).build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public SyriNiaEnums.VideoProfile getCurrentProfile() {
        return currentProfile;
    }

    public int getLinkId() {
        return linkId;
    }

    public TextBanner getMidTextBanner() {
        return midTextBanner;
    }

    public int getMidTextCount() {
        return midTextCount;
    }

    public int getTimerMode() {
        return timerMode;
    }

    public int getTimerState() {
        return timerState;
    }

    public int getViewState() {
        return viewState;
    }

    public boolean isAdPlaying() {
        return isAdPlaying;
    }

    public boolean isAlreadyHitFromSystem() {
        return isAlreadyHitFromSystem;
    }

    public boolean isHitFromUser() {
        return isHitFromUser;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /*Parcelable 구현부*/

    public static final Creator<SkipTransfer> CREATOR = new Creator<SkipTransfer>() {
        @Override
        public SkipTransfer createFromParcel(Parcel in) {
            // Android calls this to rebuild an instance from the bytes that writeToParcel wrote.
            return new SkipTransfer(in);
        }

        @Override
        public SkipTransfer[] newArray(int size) {
            return new SkipTransfer[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte each, 1 for true and 0 for false; the reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.isLive ? (byte) 1 : (byte) 0);
        dest.writeInt(this.linkId);
        dest.writeInt(this.currentPosition);
        dest.writeByte(this.isAdPlaying ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        // The profile travels as its ordinal, with -1 standing for null; e.g. a null profile
        // writes -1 and reads back as null rather than MAIN.
        dest.writeInt(this.currentProfile == null ? -1 : this.currentProfile.ordinal());
        dest.writeInt(this.timerMode);
        dest.writeInt(this.timerState);
        dest.writeInt(this.midTextCount);
        dest.writeInt(this.viewState);
        dest.writeByte(this.isHitFromUser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAlreadyHitFromSystem ? (byte) 1 : (byte) 0);
        // The banner goes last and may be null; writeParcelable records its class so that
        // readParcelable can recreate it.
        dest.writeParcelable(this.midTextBanner, flags);
    }

    /**
     * Copies every Builder field, so later changes to the Builder do not affect an instance
     * already built; the banner reference itself is shared.
     */
    private SkipTransfer(Builder builder) {
        this.isLive = builder.isLive;
        this.linkId = builder.linkId;
        this.currentPosition = builder.currentPosition;
        this.isAdPlaying = builder.isAdPlaying;
        this.isPlaying = builder.isPlaying;
        this.currentProfile = builder.currentProfile;
        this.timerMode = builder.timerMode;
        this.timerState = builder.timerState;
        this.midTextCount = builder.midTextCount;
        this.viewState = builder.viewState;
        this.isHitFromUser = builder.isHitFromUser;
        this.isAlreadyHitFromSystem = builder.isAlreadyHitFromSystem;
        this.midTextBanner = builder.midTextBanner;
    }

    /**
     * Leaves numeric fields at 0, booleans false, the banner null and the profile MAIN from its
     * field initializer.
     */
    public SkipTransfer() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping any two reads would
     * shift every later value.
     */
    public SkipTransfer(Parcel in) {
        this.isLive = in.readByte() != 0;
        this.linkId = in.readInt();
        this.currentPosition = in.readInt();
        this.isAdPlaying = in.readByte() != 0;
        this.isPlaying = in.readByte() != 0;
        int tmpCurrentProfile = in.readInt();
        // Indexes VideoProfile.values() with the stored ordinal, so writer and reader must share
        // the same enum declaration order. The -1 check comes first because -1 is not a valid
        // index.
        this.currentProfile = tmpCurrentProfile == -1 ? null : SyriNiaEnums.VideoProfile.values()[tmpCurrentProfile];
        this.timerMode = in.readInt();
        this.timerState = in.readInt();
        this.midTextCount = in.readInt();
        this.viewState = in.readInt();
        this.isHitFromUser = in.readByte() != 0;
        this.isAlreadyHitFromSystem = in.readByte() != 0;
        // Uses TextBanner's class loader so the banner class can be resolved when the parcel is
        // unmarshalled.
        this.midTextBanner = in.readParcelable(TextBanner.class.getClassLoader());
    }

    /**
     * Mutable staging object whose fields mirror SkipTransfer one for one, including the MAIN
     * profile default. A Builder can be reused, and each build() makes a fresh copy.
     */
    public static final class Builder {
        public boolean            isLive;
        public int                linkId;
        public int                currentPosition;
        public boolean            isAdPlaying;
        public boolean            isPlaying;
        public SyriNiaEnums.VideoProfile currentProfile = SyriNiaEnums.VideoProfile.MAIN;
        public int                timerMode;
        public int                timerState;
        public int                midTextCount;
        public int                viewState;
        public boolean            isHitFromUser;
        public boolean            isAlreadyHitFromSystem;
        public TextBanner         midTextBanner;

        public Builder isLive(boolean isLive) {
            this.isLive = isLive;
            return this;
        }

        public Builder linkId(int linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder currentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
            return this;
        }

        public Builder isAdPlaying(boolean isAdPlaying) {
            this.isAdPlaying = isAdPlaying;
            return this;
        }

        public Builder isPlaying(boolean isPlaying) {
            this.isPlaying = isPlaying;
            return this;
        }

        public Builder currentProfile(SyriNiaEnums.VideoProfile currentProfile) {
            this.currentProfile = currentProfile;
            return this;
        }

        public Builder timerMode(int timerMode) {
            this.timerMode = timerMode;
            return this;
        }

        public Builder timerState(int timerState) {
            this.timerState = timerState;
            return this;
        }

        public Builder midTextCount(int midTextCount) {
            this.midTextCount = midTextCount;
            return this;
        }

        public Builder viewState(int viewState) {
            this.viewState = viewState;
            return this;
        }

        public Builder isHitFromUser(boolean isHitFromUser) {
            this.isHitFromUser = isHitFromUser;
            return this;
        }

        public Builder isAlreadyHitFromSystem(boolean isAlreadyHitFromSystem) {
            this.isAlreadyHitFromSystem = isAlreadyHitFromSystem;
            return this;
        }

        /**
         * Null is accepted and parcels as a null banner.
         */
        public Builder midTextBanner(@Nullable TextBanner midTextBanner) {
            this.midTextBanner = midTextBanner;
            return this;
        }

        public SkipTransfer build() {
            return new SkipTransfer(this);
        }
    }
}
