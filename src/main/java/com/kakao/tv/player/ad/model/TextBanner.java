/*
 * Carries a text banner's title, click-through URL, duration, display value and two lists of
 * tracking URLs, and can be passed between Android components as a Parcelable. Values come from
 * the Builder or from a Parcel. CREATOR rebuilds instances through the Parcel constructor, which
 * must read fields in the same order writeToParcel writes them.
 */
package com.kakao.tv.player.ad.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public class TextBanner implements Parcelable {
    public String title;
    public String clickThroughUrl;
    public String duration;
    public String displayPer;

    /**
     * Only this list has a setter; the other fields are fixed once constructed.
     */
    @Setter
    public List<String> impressionTrackingUrls;
    // tracking urls if the user clicks on the clickThroughUrl
    public List<String> clickTrackingUrls;

    /**
     * Both lists are stored as the builder's own references, so changes made to them after build
     * show up in the banner.
     */
    public TextBanner(Builder builder) {
        title = builder.title;
        clickThroughUrl = builder.clickThroughUrl;
        duration = builder.duration;
        displayPer = builder.displayPer;
        impressionTrackingUrls = builder.impressionTrackingUrls;
        clickTrackingUrls = builder.clickTrackingUrls;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here, four strings then the impression list then the click list, is the parcel
     * format. Adding or reordering a field here without the same change in TextBanner(Parcel)
     * shifts every later value.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(clickThroughUrl);
        out.writeString(duration);
        out.writeString(displayPer);
        out.writeStringList(impressionTrackingUrls);
        out.writeStringList(clickTrackingUrls);
    }

    @Override
    public String toString() {
        // The tracking lists are left out of this text.
        return "TextBanner [title=" + title
                + ", clickThroughUrl=" + clickThroughUrl
                + ", duration=" + duration
                + ", displayPer=" + displayPer
                + "]";
    }

    public static final class Builder {
        public String title;
        public String clickThroughUrl;
        public String duration;
        public String displayPer;
        public List<String> impressionTrackingUrls;
        public List<String> clickTrackingUrls;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public TextBanner build() {
            return new TextBanner(this);
        }

        public Builder clickThroughUrl(String val) {
            clickThroughUrl = val;
            return this;
        }

        public Builder duration(String val) {
            duration = val;
            return this;
        }

        public Builder displayPer(String val) {
            displayPer = val;
            return this;
        }

        public Builder impressionTrackingUrls(List<String> val) {
            impressionTrackingUrls = val;
            return this;
        }

        public Builder clickTrackingUrls(List<String> val) {
            clickTrackingUrls = val;
            return this;
        }
    }

    public static final Parcelable.Creator<TextBanner> CREATOR = new Parcelable.Creator<TextBanner>() {
        public TextBanner createFromParcel(Parcel in) {
            return new TextBanner(in);
        }

        public TextBanner[] newArray(int size) {
            return new TextBanner[size];
        }
    };

    /**
     * Reads in exactly writeToParcel's order.
     */
    public TextBanner(Parcel in) {
        title = in.readString();
        clickThroughUrl = in.readString();
        duration = in.readString();
        displayPer = in.readString();
        impressionTrackingUrls = in.createStringArrayList();
        clickTrackingUrls = in.createStringArrayList();
    }
}
