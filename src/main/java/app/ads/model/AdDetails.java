/*
 * Holds the details of one ad: title, description, skip offset, impression URLs, media files,
 * tracking events and verifications. The builder starts each list empty, and the constructor takes
 * those lists by reference.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AdDetails {
    public String description;
    public List<String> impressionUrls;
    public List<VastMediaFile> mediaFiles;
    public SkipOffset skipOffset;
    public String title;
    public List<Tracking> trackings;
    public List<AdVerification> verifications;

    /**
     * Only description, skipOffset and title default to null; every list starts as an empty
     * ArrayList.
     */
    public static final class AdDetailsBuilder {
        public String description;
        public List<String> impressionUrls = new ArrayList<>();
        public List<VastMediaFile> mediaFiles = new ArrayList<>();
        public SkipOffset skipOffset;
        public String title;
        public List<Tracking> trackings = new ArrayList<>();
        public List<AdVerification> verifications = new ArrayList<>();

    }

    public AdDetails(AdDetailsBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.skipOffset = builder.skipOffset;
        this.description = builder.description;
        this.trackings = builder.trackings;
        this.title = builder.title;
        this.impressionUrls = builder.impressionUrls;
        this.mediaFiles = builder.mediaFiles;
        this.verifications = builder.verifications;
    }
}
