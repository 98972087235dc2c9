/*
 * Holds one live broadcast's details and moves them across Android parcels. writeToParcel and the
 * Parcel constructor, which is reached through CREATOR, must handle the fifteen values in the same
 * order, because a parcel carries no field names. Enum fields travel as ordinals, with -1 standing
 * for null, and description and startTime are kept non-null on both the normal and the parcel
 * path. Only ccuCount and status can change after construction, through their setters.
 */
package com.kakao.tv.player.models.impression;

import android.os.Parcel;
import android.os.Parcelable;

import com.kakao.tv.player.model.enums.AgeType;
import com.kakao.tv.player.model.enums.LiveStatus;

import f2.a.u.MathUtils;

import g.d.d.t.SerializedName;

import h2.n.c.DefaultConstructorMarker;
import h2.n.c.Intrinsics;

import java.util.List;

public final class Live implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild Live instances from a parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private final AgeType ageLimit;
    /**
     * Unlike most fields this one is mutable: setCcuCount replaces it on an existing instance, and
     * writeToParcel sends the current value.
     */
    private String ccuCount;
    private final long channelId;
    private final String coverThumbnailUrl;
    private final String description;
    private final long id;
    /**
     * The annotation binds this field to the serialized key needPassword rather than to the field
     * name.
     */
    @SerializedName("needPassword")
    private final boolean isNeedPassword;
    private final LiveAdditionalData liveAdditionalData;
    private final List<LiveProfile> liveProfileList;
    private final LiveType liveType;
    private final long playCount;
    private final String startTime;
    /**
     * Mutable through setStatus. A null status is written to the parcel as -1.
     */
    private LiveStatus status;
    private final List<String> tagList;
    private final String thumbnailUrl;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final AgeType getAgeLimit() {
        return this.ageLimit;
    }

    public final String getCcuCount() {
        return this.ccuCount;
    }

    public final long getChannelId() {
        return this.channelId;
    }

    public final String getCoverThumbnailUrl() {
        return this.coverThumbnailUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getId() {
        return this.id;
    }

    public final LiveAdditionalData getLiveAdditionalData() {
        return this.liveAdditionalData;
    }

    public final List<LiveProfile> getLiveProfileList() {
        return this.liveProfileList;
    }

    public final LiveType getLiveType() {
        return this.liveType;
    }

    public final long getPlayCount() {
        return this.playCount;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final LiveStatus getStatus() {
        return this.status;
    }

    public final List<String> getTagList() {
        return this.tagList;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final boolean isNeedPassword() {
        return this.isNeedPassword;
    }

    public final void setCcuCount(String ccuCount) {
        this.ccuCount = ccuCount;
    }

    public final void setStatus(LiveStatus liveStatus) {
        this.status = liveStatus;
    }

    /**
     * Only description and startTime are checked for null. Every other reference argument may be
     * null, and the enum fields are then parcelled as -1.
     */
    public Live(long id, long channelId, LiveType liveType, String description, LiveStatus liveStatus, AgeType ageType, String ccuCount, long playCount, String startTime, String thumbnailUrl, String coverThumbnailUrl, boolean isNeedPassword, List<String> tagList, List<LiveProfile> liveProfileList, LiveAdditionalData liveAdditionalData) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        this.id = id;
        this.channelId = channelId;
        this.liveType = liveType;
        this.description = description;
        this.status = liveStatus;
        this.ageLimit = ageType;
        this.ccuCount = ccuCount;
        this.playCount = playCount;
        this.startTime = startTime;
        this.thumbnailUrl = thumbnailUrl;
        this.coverThumbnailUrl = coverThumbnailUrl;
        this.isNeedPassword = isNeedPassword;
        this.tagList = tagList;
        this.liveProfileList = liveProfileList;
        this.liveAdditionalData = liveAdditionalData;
    }

    /**
     * Each bit of mask marks one parameter, in declaration order, to be replaced by its default:
     * bit 1 sets id to 0, bit 8 sets description to "", bit 256 sets startTime to "", bit 2048
     * sets isNeedPassword to false, and the other reference bits set null. For example, mask 9
     * (1+8) keeps every argument except id and description, which become 0 and "". Those ""
     * defaults let the primary constructor's null checks pass.
     */
    public Live(long id, long channelId, LiveType liveType, String description, LiveStatus liveStatus, AgeType ageType, String ccuCount, long playCount, String startTime, String thumbnailUrl, String coverThumbnailUrl, boolean isNeedPassword, List<String> tagList, List<LiveProfile> liveProfileList, LiveAdditionalData liveAdditionalData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : channelId, (mask & 4) != 0 ? null : liveType, (mask & 8) != 0 ? "" : description, (mask & 16) != 0 ? null : liveStatus, (mask & 32) != 0 ? null : ageType, (mask & 64) != 0 ? null : ccuCount, (mask & 128) != 0 ? 0 : playCount, (mask & 256) != 0 ? "" : startTime, (mask & 512) != 0 ? null : thumbnailUrl, (mask & 1024) != 0 ? null : coverThumbnailUrl, (mask & 2048) != 0 ? false : isNeedPassword, (mask & 4096) != 0 ? null : tagList, (mask & 8192) != 0 ? null : liveProfileList, (mask & 16384) != 0 ? null : liveAdditionalData);
    }

    public static final class CREATOR implements Parcelable.Creator<Live> {
        private CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public Live createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, which reads values in the order writeToParcel
            // writes them.
            return new Live(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Live[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Live[size];
        }
    }

    public Live(Parcel parcel) {
        // Reads every value in exactly the order writeToParcel wrote it, so reordering either side
        // shifts all later values. The three enums are rebuilt from their written ordinals through
        // MathUtils.enumAt, and any byte other than 0 counts as true for the password flag.
        this(parcel.readLong(), parcel.readLong(), MathUtils.enumAt(LiveType.values(), parcel.readInt()), readNonNullString(parcel), MathUtils.enumAt(LiveStatus.values(), parcel.readInt()), MathUtils.enumAt(AgeType.values(), parcel.readInt()), parcel.readString(), parcel.readLong(), readNonNullString(parcel), parcel.readString(), parcel.readString(), parcel.readByte() != ((byte) 0), parcel.createStringArrayList(), parcel.createTypedArrayList(LiveProfile.CREATOR), (LiveAdditionalData) parcel.readParcelable(LiveAdditionalData.class.getClassLoader()));
    }

    /**
     * A null string read from the parcel becomes "", so description and startTime always reach the
     * primary constructor non-null.
     */
    private static final String readNonNullString(Parcel parcel) {
        String readString = parcel.readString();
        if (readString == null) {
            readString = "";
        }
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString() ?: \"\"");
        return readString;
    }

    public Live() {
        // 32767 is 2^15 − 1, which sets all fifteen mask bits, so every argument takes its
        // default: zeros, nulls, "" for description and startTime, and false for the password
        // flag.
        this(0L, 0L, null, null, null, null, null, 0L, null, null, null, false, null, null, null, 32767, null);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(this.id);
        parcel.writeLong(this.channelId);
        LiveType liveType = this.liveType;
        // Null enums are written as -1 because every real ordinal is 0 or greater. Status and
        // ageLimit below use the same encoding.
        parcel.writeInt(liveType != null ? liveType.ordinal() : -1);
        parcel.writeString(this.description);
        LiveStatus liveStatus = this.status;
        parcel.writeInt(liveStatus != null ? liveStatus.ordinal() : -1);
        AgeType ageType = this.ageLimit;
        parcel.writeInt(ageType != null ? ageType.ordinal() : -1);
        parcel.writeString(this.ccuCount);
        parcel.writeLong(this.playCount);
        parcel.writeString(this.startTime);
        parcel.writeString(this.thumbnailUrl);
        parcel.writeString(this.coverThumbnailUrl);
        // The boolean is stored as one byte, 1 or 0, and the Parcel constructor reads it back as
        // nonzero means true.
        parcel.writeByte(this.isNeedPassword ? (byte) 1 : 0);
        parcel.writeStringList(this.tagList);
        parcel.writeTypedList(this.liveProfileList);
        parcel.writeParcelable(this.liveAdditionalData, flags);
    }
}
