/*
 * Holds a template id with its string arguments and carries them between Android components as a
 * Parcelable. writeToParcel flattens the map into a count followed by key and value pairs. The
 * nested Creator reads them back in the same order into an insertion-ordered map, so argument
 * order survives the round trip.
 */
package com.kakao.tv.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class KakaoLinkMeta implements Parcelable {
    public static final Parcelable.Creator<KakaoLinkMeta> CREATOR = new KakaoLinkMeta.Creator();
    private final String templateId;
    /**
     * Must not be null when parcelled, because writeToParcel calls size() on it.
     */
    private final Map<String, String> templateArgs;

    public KakaoLinkMeta(String templateId, Map<String, String> templateArgs) {
        this.templateId = templateId;
        this.templateArgs = templateArgs;
    }

    public final Map<String, String> getTemplateArgs() {
        return this.templateArgs;
    }

    public final String getTemplateId() {
        return this.templateId;
    }

    @Override  // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override  // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.templateId);
        Map<String, String> args = this.templateArgs;
        // The count is written before the pairs so createFromParcel knows how many reads to make;
        // each entry takes exactly two strings, key then value.
        parcel.writeInt(args.size());
        Iterator<Map.Entry<String, String>> iterator = args.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }

    public static final class Creator implements Parcelable.Creator<KakaoLinkMeta> {
        @Override  // android.os.Parcelable$Creator
        public final KakaoLinkMeta createFromParcel(Parcel in) {
            String templateId = in.readString();
            int count = in.readInt();
            // LinkedHashMap keeps the pairs in the order they were written; a count of 0 gives an
            // empty map.
            Map<String, String> templateArgs = new LinkedHashMap<>(count);
            while(count != 0) {
                templateArgs.put(in.readString(), in.readString());
                --count;
            }
            return new KakaoLinkMeta(templateId, templateArgs);
        }

        @Override  // android.os.Parcelable$Creator
        public final KakaoLinkMeta[] newArray(int size) {
            return new KakaoLinkMeta[size];
        }
    }

}
