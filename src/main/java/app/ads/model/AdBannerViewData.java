/*
 * Holds immutable display data for an ad banner: its kind, title and image URL, with value
 * equality and Parcelable support. The constructor rejects null for all three fields. The creator
 * therefore turns a null string read from a parcel into an empty one so that check still passes.
 * writeToParcel and createFromParcel must keep the same order: type ordinal, then title, then
 * image URL.
 */
package app.ads.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AdBannerViewData implements Parcelable {
    /**
     * The Android parcel machinery finds this by name, and the creator's private constructor makes
     * this its only instance.
     */
    public static final AdBannerViewDataCreator CREATOR = new AdBannerViewDataCreator();
    public final String imageUrl;
    public final String title;
    public final AdBanner.BannerType type;

    public AdBannerViewData(AdBanner.BannerType bannerType, String title, String imageUrl) {
        Intrinsics.checkNotNullParameter(bannerType, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.type = bannerType;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The kind goes first as an ordinal, so createFromParcel must read the int before either
        // string.
        parcel.writeInt(this.type.ordinal());
        parcel.writeString(this.title);
        parcel.writeString(this.imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class AdBannerViewDataCreator implements Creator<AdBannerViewData> {
        private AdBannerViewDataCreator() {
        }

        // Missing strings are read back as "".
        @Override
        public AdBannerViewData createFromParcel(Parcel parcel) {
            String title;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Indexes BannerType by the written ordinal, e.g. 1 decodes to MID_TEXT_BANNER; an
            // ordinal outside the enum throws ArrayIndexOutOfBoundsException.
            AdBanner.BannerType bannerType = AdBanner.BannerType.values()[parcel.readInt()];
            String readTitle = parcel.readString();
            String imageUrl = "";
            if (readTitle == null) {
                title = "";
            } else {
                title = readTitle;
            }
            String readImageUrl = parcel.readString();
            if (readImageUrl != null) {
                imageUrl = readImageUrl;
            }
            return new AdBannerViewData(bannerType, title, imageUrl);
        }

        @Override
        public AdBannerViewData[] newArray(int size) {
            return new AdBannerViewData[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        // Equal when all three fields match by null-safe comparison; the identity check skips the
        // field comparison when both references are the same.
        if (this != other) {
            if (other instanceof AdBannerViewData) {
                AdBannerViewData adBannerViewData = (AdBannerViewData) other;
                return Intrinsics.areEqual(this.type, adBannerViewData.type) && Intrinsics.areEqual(this.title, adBannerViewData.title) && Intrinsics.areEqual(this.imageUrl, adBannerViewData.imageUrl);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int imageUrlHash = 0;
        // Combines as (typeHash*31 + titleHash)*31 + imageHash, so hashes 1, 2 and 3 give
        // (31+2)*31+3 = 1026, using the same fields equals compares.
        int hashCode = ((this.type != null ? this.type.hashCode() : 0) * 31) + (this.title != null ? this.title.hashCode() : 0);
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            imageUrlHash = imageUrl.hashCode();
        }
        return (hashCode * 31) + imageUrlHash;
    }

    @Override
    public String toString() {
        return "AdBannerViewData(type=" + this.type + ", title=" + this.title + ", imageUrl=" + this.imageUrl + ")";
    }
}
