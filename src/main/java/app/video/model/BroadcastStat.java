/*
 * Parcelable record of one broadcast: identifying strings, video and audio byte counts, start and
 * stop times, a play count, and channel details. CREATOR rebuilds an instance by reading the
 * fields in exactly the order writeToParcel writes them, so both must change together. equals,
 * hashCode and toString cover every field, and formatBytes turns a byte count into a short B/kB/MB
 * string.
 */
package app.video.model;

import android.os.Parcel;
import android.os.Parcelable;



import java.util.Locale;

public final class BroadcastStat implements Parcelable {

    public String liveLinkId;
    public String displayTitle;
    public String groupId;
    public String roomId;
    public String tokenId;
    public String uniqId;
    public long videoBytes;
    public long audioBytes;
    public long startedAt;
    public long stoppedAt;
    public String playCount;
    public long channelId;
    public String channelName;
    public String channelThumbnail;

    /**
     * Seven strings must be non-null (liveLinkId through uniqId, plus channelName); playCount and
     * channelThumbnail may be null. The long values are stored without any range check.
     */
    public BroadcastStat(String liveLinkId, String displayTitle, String groupId, String roomId, String tokenId, String uniqId, long videoBytes, long audioBytes, long startedAt, long stoppedAt,
                         String playCount, long channelId, String channelName, String channelThumbnail) {
        java.util.Objects.requireNonNull(liveLinkId, "liveLinkId");
        java.util.Objects.requireNonNull(displayTitle, "displayTitle");
        java.util.Objects.requireNonNull(groupId, "groupId");
        java.util.Objects.requireNonNull(roomId, "roomId");
        java.util.Objects.requireNonNull(tokenId, "tokenId");
        java.util.Objects.requireNonNull(uniqId, "uniqId");
        java.util.Objects.requireNonNull(channelName, "channelName");
        this.liveLinkId = liveLinkId;
        this.displayTitle = displayTitle;
        this.groupId = groupId;
        this.roomId = roomId;
        this.tokenId = tokenId;
        this.uniqId = uniqId;
        this.videoBytes = videoBytes;
        this.audioBytes = audioBytes;
        this.startedAt = startedAt;
        this.stoppedAt = stoppedAt;
        this.playCount = playCount;
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelThumbnail = channelThumbnail;
    }

    public static final Creator<BroadcastStat> CREATOR = new Creator<BroadcastStat>() {
        @Override
        public BroadcastStat createFromParcel(Parcel parcel) {
            // Arguments are read positionally and match writeToParcel: six strings, four longs, a
            // string, a long, then two strings. If a parcel holds null for a required string, the
            // constructor throws NullPointerException.
            java.util.Objects.requireNonNull(parcel, "parcel");
            return new BroadcastStat(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public BroadcastStat[] newArray(int size) {
            return new BroadcastStat[size];
        }
    };

    /**
     * The value is divided by 1024 while it exceeds 1024, at most twice, so the largest unit is
     * MB. For example, 5,000,000 becomes 4882.81 and then 4.77, with i=2, giving "4.77 MB".
     * Exactly 1024 stays "1024.00 B" because the test is strict, and 3 GiB gives "3072.00 MB".
     */
    public final String formatBytes(long bytes) {
        int i = 0;
        float nb = bytes;

        while (nb > 1024 && i < 2) {
            nb /= 1024;
            i++;
        }

        // i selects "" for bytes, or 'k' or 'M' from the string. The default locale decides the
        // decimal separator, so the output differs between devices.
        return String.format(Locale.getDefault(), "%.2f %sB", nb, i == 0 ? "" : "kMG".charAt(i - 1));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BroadcastStat)) return false;
        BroadcastStat u = (BroadcastStat) other;
        if (!java.util.Objects.equals(liveLinkId, u.liveLinkId)) return false;
        if (!java.util.Objects.equals(displayTitle, u.displayTitle)) return false;
        if (!java.util.Objects.equals(groupId, u.groupId)) return false;
        if (!java.util.Objects.equals(roomId, u.roomId)) return false;
        if (!java.util.Objects.equals(tokenId, u.tokenId)) return false;
        if (!java.util.Objects.equals(uniqId, u.uniqId)) return false;
        if (videoBytes != u.videoBytes) return false;
        if (audioBytes != u.audioBytes) return false;
        if (startedAt != u.startedAt) return false;
        if (stoppedAt != u.stoppedAt) return false;
        if (!java.util.Objects.equals(playCount, u.playCount)) return false;
        if (channelId != u.channelId) return false;
        if (!java.util.Objects.equals(channelName, u.channelName)) return false;
        if (!java.util.Objects.equals(channelThumbnail, u.channelThumbnail)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Calls hashCode() directly on the seven required strings and relies on the constructor's
        // non-null checks; the two nullable strings add 0 when they are null.
        result = liveLinkId.hashCode();
        result = 31 * result + displayTitle.hashCode();
        result = 31 * result + groupId.hashCode();
        result = 31 * result + roomId.hashCode();
        result = 31 * result + tokenId.hashCode();
        result = 31 * result + uniqId.hashCode();
        // Boxing to Long gives the standard long hash, (int)(v ^ (v >>> 32)), so high and low bits
        // both count.
        result = 31 * result + ((Long) videoBytes).hashCode();
        result = 31 * result + ((Long) audioBytes).hashCode();
        result = 31 * result + ((Long) startedAt).hashCode();
        result = 31 * result + ((Long) stoppedAt).hashCode();
        result = 31 * result + (playCount != null ? playCount.hashCode() : 0);
        result = 31 * result + ((Long) channelId).hashCode();
        result = 31 * result + channelName.hashCode();
        result = 31 * result + (channelThumbnail != null ? channelThumbnail.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BroadcastStat(liveLinkId="
                + liveLinkId
                + ", displayTitle="
                + displayTitle
                + ", groupId="
                + groupId
                + ", roomId="
                + roomId
                + ", tokenId="
                + tokenId
                + ", uniqId="
                + uniqId
                + ", videoBytes="
                + videoBytes
                + ", audioBytes="
                + audioBytes
                + ", startedAt="
                + startedAt
                + ", stoppedAt="
                + stoppedAt
                + ", playCount="
                + playCount
                + ", channelId="
                + channelId
                + ", channelName="
                + channelName
                + ", channelThumbnail="
                + channelThumbnail
                + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        java.util.Objects.requireNonNull(out, "out");
        // The write order is the read contract for CREATOR; inserting, removing or reordering a
        // field here without matching it there corrupts every later field.
        out.writeString(liveLinkId);
        out.writeString(displayTitle);
        out.writeString(groupId);
        out.writeString(roomId);
        out.writeString(tokenId);
        out.writeString(uniqId);
        out.writeLong(videoBytes);
        out.writeLong(audioBytes);
        out.writeLong(startedAt);
        out.writeLong(stoppedAt);
        out.writeString(playCount);
        out.writeLong(channelId);
        out.writeString(channelName);
        out.writeString(channelThumbnail);
    }
}
