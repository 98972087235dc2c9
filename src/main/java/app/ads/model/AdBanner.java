/*
 * Describes one ad banner and lets it pass between Android components as a Parcelable. The banner
 * holds a title, image and click-through URLs, display timing strings, tracking URL lists and a
 * kind. Instances are filled from a mutable AdBannerBuilder and written field by field in
 * writeToParcel. They are rebuilt through CREATOR, whose private constructor reads the same
 * sequence back. The kind travels as its enum ordinal, so the parcel round trip depends on
 * BannerType keeping its constant order.
 */
package app.ads.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdBanner implements Parcelable {
    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<AdBanner> CREATOR = new AdBannerCreator();
    public String bannerUrl;
    public String clickThroughUrl;
    public List<String> clickTrackingUrls;
    public String displayPer;
    public String duration;
    public List<String> impressionUrls;
    public String title;
    public BannerType bannerType;

    /**
     * Assigns each builder field by reference, so the two URL lists are the same objects the
     * builder holds, and later changes to them show up here.
     */
    public AdBanner(AdBannerBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // This default is replaced at once by the builder's bannerType, which itself starts as
        // OTHER_BANNER.
        this.bannerType = BannerType.OTHER_BANNER;
        this.title = builder.title;
        this.bannerUrl = builder.bannerUrl;
        this.clickThroughUrl = builder.clickThroughUrl;
        this.duration = builder.duration;
        this.displayPer = builder.displayPer;
        this.impressionUrls = builder.impressionUrls;
        this.clickTrackingUrls = builder.clickTrackingUrls;
        this.bannerType = builder.bannerType;
    }

    @Override
    public String toString() {
        return "ADBanner [title=" + this.title + ", bannerUrl=" + this.bannerUrl + ", clickThroughUrl=" + this.clickThroughUrl + ", duration=" + this.duration + ", displayPer=" + this.displayPer + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.title);
        dest.writeString(this.bannerUrl);
        dest.writeString(this.clickThroughUrl);
        dest.writeString(this.duration);
        dest.writeString(this.displayPer);
        dest.writeStringList(this.impressionUrls);
        dest.writeStringList(this.clickTrackingUrls);
        // Sends the kind as its position in BannerType, so REMIND_BANNER is written as 2 and read
        // back by indexing values() with it.
        dest.writeInt(this.bannerType.ordinal());
    }

    private static final class AdBannerCreator implements Creator<AdBanner> {
        @Override
        public AdBanner createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new AdBanner(source);
        }

        @Override
        public AdBanner[] newArray(int size) {
            return new AdBanner[size];
        }
    }

    // Reads the fields in the order writeToParcel writes them.
    private AdBanner(Parcel parcel) {
        this.bannerType = BannerType.OTHER_BANNER;
        this.title = parcel.readString();
        this.bannerUrl = parcel.readString();
        this.clickThroughUrl = parcel.readString();
        this.duration = parcel.readString();
        this.displayPer = parcel.readString();
        // A list written as null comes back as null, since writeStringList and
        // createStringArrayList keep that case.
        this.impressionUrls = parcel.createStringArrayList();
        this.clickTrackingUrls = parcel.createStringArrayList();
        this.bannerType = BannerType.values()[parcel.readInt()];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class AdBannerBuilder {
        public BannerType bannerType = BannerType.OTHER_BANNER;
        public String bannerUrl;
        public String clickThroughUrl;
        public List<String> clickTrackingUrls;
        public String displayPer;
        public String duration;
        public List<String> impressionUrls;
        public String title;
    }

    /**
     * The order of these constants defines the ordinals used in parcels, so reordering them
     * changes how a written kind decodes.
     */
    public enum BannerType {
        TEXT_BANNER,
        MID_TEXT_BANNER,
        REMIND_BANNER,
        OTHER_BANNER
    }
}
