/*
 * Immutable description of a video to play that can travel in a Parcel: link type and id, optional
 * fbId and usage, and whether autoplay chose it. equals, hashCode and toString all cover the five
 * fields. CREATOR reads back exactly the order that writeToParcel writes.
 */
package app.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.tv.player.model.toros.FeedbackData;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerVideoItem implements Parcelable {

    @NonNull
    public final LinkType linkType;

    @NonNull
    public final String linkId;

    @Nullable
    public final String fbId;

    @Nullable
    public final FeedbackData.Usage usage;

    public final boolean fromAutoPlay;

    public PlayerVideoItem(
            @NonNull final LinkType linkType,
            @NonNull final String linkId,
            @Nullable final String fbId,
            @Nullable final FeedbackData.Usage usage,
            boolean fromAutoPlay
    ) {
        this.linkType = linkType;
        this.linkId = linkId;
        this.fbId = fbId;
        this.usage = usage;
        this.fromAutoPlay = fromAutoPlay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof PlayerVideoItem)) {
            return false;
        }
        PlayerVideoItem that = (PlayerVideoItem) other;
        // Enum constants are singletons, so identity comparison suffices. The nullable fields
        // below go through Intrinsics.areEqual, which treats two nulls as equal.
        if(linkType != that.linkType) {
            return false;
        } else if(!Intrinsics.areEqual(linkId, that.linkId)) {
            return false;
        } else if(!Intrinsics.areEqual(fbId, that.fbId)) {
            return false;
        } else if(!Intrinsics.areEqual(usage, that.usage)) {
            return false;
        }
        return fromAutoPlay == that.fromAutoPlay;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, null fields contributing
        // 0 and fromAutoPlay 1 or 0. This keeps equal items at equal hashes.
        int result = linkType.hashCode() * 31;
        result = (result + linkId.hashCode()) * 31 + (fbId == null ? 0 : fbId.hashCode());
        result = (result * 31) + (usage == null ? 0 : usage.hashCode());
        result = (result * 31) + (fromAutoPlay ? 1 : 0);
        return result;
    }

    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlayerVideoItem(linkType=");
        sb.append(this.linkType);
        sb.append(", linkId=");
        sb.append(this.linkId);
        sb.append(", fbId=");
        sb.append(this.fbId);
        sb.append(", usage=");
        sb.append(this.usage);
        sb.append(", fromAutoPlay=");
        sb.append(this.fromAutoPlay);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(@NonNull final Parcel out, int flags) {
        // The enum goes in by name and is read back with valueOf, which throws
        // IllegalArgumentException if the name matches no LinkType constant.
        out.writeString(linkType.name());
        out.writeString(linkId);
        out.writeString(fbId);
        out.writeParcelable(usage, flags);
        out.writeInt(fromAutoPlay ? 1 : 0);
    }

    public static final Parcelable.Creator<PlayerVideoItem> CREATOR = new Parcelable.Creator<PlayerVideoItem>() {
        @Override
        @NonNull
        public PlayerVideoItem createFromParcel(@NonNull final Parcel parcel) {
            // Java evaluates constructor arguments left to right, so this argument order is the
            // read order and must match writeToParcel field for field.
            return new PlayerVideoItem(
                    LinkType.valueOf(parcel.readString()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(PlayerVideoItem.class.getClassLoader()),
                    parcel.readInt() != 0
            );
        }

        @Override
        @NonNull
        public PlayerVideoItem[] newArray(int size) {
            return new PlayerVideoItem[size];
        }
    };
}
