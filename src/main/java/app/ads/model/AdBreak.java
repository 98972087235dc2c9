/*
 * An immutable value describing one ad break. It holds the time offset, the break type and id, the
 * ad source and any extensions. equals, hashCode and toString cover all five fields.
 * AdBreakBuilder gives the three required strings empty defaults.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdBreak {
    public final String breakId;
    public final String breakType;
    public final AdSource adSource;
    public final List<AdExtension> extensions;
    public final String timeOffset;

    /**
     * timeOffset, breakType and breakId must be non-null, while adSource and extensions may be
     * null; areEqual and the null-guarded hashes handle those.
     */
    public AdBreak(String timeOffset, String breakType, String breakId, AdSource adSource, List<AdExtension> extensions) {
        Intrinsics.checkNotNullParameter(timeOffset, "timeOffset");
        Intrinsics.checkNotNullParameter(breakType, "breakType");
        Intrinsics.checkNotNullParameter(breakId, "breakId");
        this.timeOffset = timeOffset;
        this.breakType = breakType;
        this.breakId = breakId;
        this.adSource = adSource;
        this.extensions = extensions;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdBreak) {
                AdBreak adBreak = (AdBreak) other;
                return Intrinsics.areEqual(this.timeOffset, adBreak.timeOffset) && Intrinsics.areEqual(this.breakType, adBreak.breakType) && Intrinsics.areEqual(this.breakId, adBreak.breakId) && Intrinsics.areEqual(this.adSource, adBreak.adSource) && Intrinsics.areEqual(this.extensions, adBreak.extensions);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int extensionsHash = 0;
        // Folds fields left to right as h*31 + fieldHash with null as 0, e.g. hashes 1, 2, 3, 4
        // give ((1*31+2)*31+3)*31+4 = 31810, then times 31 before extensions are added.
        int hashCode = ((((((this.timeOffset != null ? this.timeOffset.hashCode() : 0) * 31) + (this.breakType != null ? this.breakType.hashCode() : 0)) * 31) + (this.breakId != null ? this.breakId.hashCode() : 0)) * 31 + (this.adSource != null ? this.adSource.hashCode() : 0)) * 31;
        List<AdExtension> extensions = this.extensions;
        if (extensions != null) {
            extensionsHash = extensions.hashCode();
        }
        return hashCode + extensionsHash;
    }

    @Override
    public String toString() {
        return "AdBreak(timeOffset=" + this.timeOffset + ", breakType=" + this.breakType + ", breakId=" + this.breakId + ", adSource=" + this.adSource + ", extensions=" + this.extensions + ")";
    }

    /**
     * The string defaults are empty rather than null, so values left untouched still pass the
     * AdBreak constructor's null checks.
     */
    public static final class AdBreakBuilder {
        public String breakId = "";
        public String breakType = "";
        public AdSource adSource;
        public List<AdExtension> extensions;
        public String timeOffset = "";
    }
}
