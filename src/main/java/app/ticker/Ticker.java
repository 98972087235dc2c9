/*
 * Parcelable record of a user (id, name, image URL) plus a mutable list of reward Items, each
 * pairing RewardData with a color. Only the three user fields are written to and read from a
 * Parcel, so an unparcelled Ticker starts with an empty reward list. equals, hashCode and toString
 * also use only the user fields, so two tickers for the same user compare equal whatever rewards
 * they hold.
 */
package app.ticker;

import android.os.Parcel;
import android.os.Parcelable;

import com.kakao.playball.domain.model.chat.reward.RewardData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Ticker implements Parcelable {
    public static final Parcelable.Creator<Ticker> CREATOR = new Parcelable.Creator<Ticker>() {
        @Override
        public Ticker createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The fields are read in the same order writeToParcel writes them: uid, then name,
            // then image URL.
            return new Ticker(parcel.readLong(), parcel.readString(), parcel.readString());
        }

        @Override
        public Ticker[] newArray(int size) {
            return new Ticker[size];
        }
    };
    public final long uid;
    public String userName;
    public final String userImageUrl;
    public ArrayList<Item> rewards;

    public Ticker(long uid, String userName, String userImageUrl) {
        this.uid = uid;
        this.userName = userName;
        this.userImageUrl = userImageUrl;
        this.rewards = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reward entry; equality needs both the same RewardData and the same color.
     */
    public static final class Item {
        public final int color;
        public final RewardData rewardData;

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Item)) {
                    return false;
                }
                Item item = (Item) obj;
                if (!Intrinsics.areEqual(this.rewardData, item.rewardData)) {
                    return false;
                }
                if (this.color != item.color) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // rewardData is never null here because the constructor rejects null.
            return this.rewardData.hashCode() * 31 + this.color;
        }

        @Override
        public String toString() {
            return "Item(rewardData=" + this.rewardData + ", color=" + this.color + ')';
        }

        public Item(RewardData rewardData, int color) {
            Intrinsics.checkNotNullParameter(rewardData, "rewardData");
            this.rewardData = rewardData;
            this.color = color;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Rewards are not compared, only uid, userName and userImageUrl.
        if (this != obj) {
            if (!(obj instanceof Ticker)) {
                return false;
            }
            Ticker ticker = (Ticker) obj;
            if (this.uid != ticker.uid) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userName, ticker.userName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userImageUrl, ticker.userImageUrl)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null strings add 0; for uid 1 with both strings null, the result is (1 * 31 + 0) * 31 +
        // 0 = 961.
        int hashCode = Long.hashCode(this.uid) * 31;
        String name = this.userName;
        int i = 0;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String imageUrl = this.userImageUrl;
        if (imageUrl != null) {
            i = imageUrl.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "Ticker(uid=" + this.uid + ", userName=" + this.userName + ", userImageUrl=" + this.userImageUrl + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Rewards are not written, so they do not survive a round trip through a Parcel.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.uid);
        parcel.writeString(this.userName);
        parcel.writeString(this.userImageUrl);
    }
}
