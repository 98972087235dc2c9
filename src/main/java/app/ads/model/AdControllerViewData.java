/*
 * An immutable snapshot of what an ad controller view shows. It covers the current step,
 * visibility flags, banner and source texts, and position within the pod. It also holds advertiser
 * info, skip timing and two click-through URLs. It is a plain value holder with field-by-field
 * equals, a matching hashCode and a toString. No field is derived from another here.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

public final class AdControllerViewData {
    public final String adBannerText;
    public final String adClickThroughUrl;
    public final int adPodSize;
    public final int adSequence;
    public final String adSourceText;
    public final String adStrSequence;
    public final String adTextBannerClickThroughUrl;
    public final String advertiserInfo;
    public final int adStep;
    public final boolean hasTextBanner;
    public final boolean isVisibleAdMoreButton;
    public final int skipOffsetSec;
    public final long skipOfDuration;

    /**
     * Takes thirteen positional arguments, several sharing a type, so order matters: swapping
     * adPodSize and adSequence, or the two click-through URLs, still compiles.
     */
    public AdControllerViewData(int adStep, boolean isVisibleAdMoreButton, boolean hasTextBanner, String adSourceText, String adBannerText, int adPodSize, int adSequence, String adStrSequence, String advertiserInfo, long skipOfDuration, int skipOffsetSec, String adClickThroughUrl, String adTextBannerClickThroughUrl) {
        this.adStep = adStep;
        this.isVisibleAdMoreButton = isVisibleAdMoreButton;
        this.hasTextBanner = hasTextBanner;
        this.adSourceText = adSourceText;
        this.adBannerText = adBannerText;
        this.adPodSize = adPodSize;
        this.adSequence = adSequence;
        this.adStrSequence = adStrSequence;
        this.advertiserInfo = advertiserInfo;
        this.skipOfDuration = skipOfDuration;
        this.skipOffsetSec = skipOffsetSec;
        this.adClickThroughUrl = adClickThroughUrl;
        this.adTextBannerClickThroughUrl = adTextBannerClickThroughUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdControllerViewData) {
                AdControllerViewData adControllerViewData = (AdControllerViewData) other;
                // Primitives are compared with == and strings with null-safe areEqual, so two
                // instances holding null in the same string field compare equal there.
                return this.adStep == adControllerViewData.adStep && this.isVisibleAdMoreButton == adControllerViewData.isVisibleAdMoreButton && this.hasTextBanner == adControllerViewData.hasTextBanner && Intrinsics.areEqual(this.adSourceText, adControllerViewData.adSourceText) && Intrinsics.areEqual(this.adBannerText, adControllerViewData.adBannerText) && this.adPodSize == adControllerViewData.adPodSize && this.adSequence == adControllerViewData.adSequence && Intrinsics.areEqual(this.adStrSequence, adControllerViewData.adStrSequence) && Intrinsics.areEqual(this.advertiserInfo, adControllerViewData.advertiserInfo) && this.skipOfDuration == adControllerViewData.skipOfDuration && this.skipOffsetSec == adControllerViewData.skipOffsetSec && Intrinsics.areEqual(this.adClickThroughUrl, adControllerViewData.adClickThroughUrl) && Intrinsics.areEqual(this.adTextBannerClickThroughUrl, adControllerViewData.adTextBannerClickThroughUrl);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each step computes h = (h + next) * 31 starting from adStep, with booleans as 1 or 0 and
        // null strings as 0; adStep 2 with isVisibleAdMoreButton true gives (62 + 1)*31 = 1953
        // before hasTextBanner is added.
        int result = this.adStep * 31;
        result = (result + (this.isVisibleAdMoreButton ? 1 : 0)) * 31;
        result = (result + (this.hasTextBanner ? 1 : 0)) * 31;
        result = (result + (this.adSourceText != null ? this.adSourceText.hashCode() : 0)) * 31;
        result = (((result + (this.adBannerText != null ? this.adBannerText.hashCode() : 0)) * 31 + this.adPodSize) * 31 + this.adSequence) * 31;
        result = (result + (this.adStrSequence != null ? this.adStrSequence.hashCode() : 0)) * 31;
        // Long.hashCode folds the 64-bit skipOfDuration into an int by XORing its high and low
        // halves before it joins the chain.
        result = (((result + (this.advertiserInfo != null ? this.advertiserInfo.hashCode() : 0)) * 31 + Long.hashCode(this.skipOfDuration)) * 31 + this.skipOffsetSec) * 31;
        result = (result + (this.adClickThroughUrl != null ? this.adClickThroughUrl.hashCode() : 0)) * 31;
        return result + (this.adTextBannerClickThroughUrl != null ? this.adTextBannerClickThroughUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "KTVAdControllerViewData(adStep=" + this.adStep + ", isVisibleAdMoreButton=" + this.isVisibleAdMoreButton + ", hasTextBanner=" + this.hasTextBanner + ", adSourceText=" + this.adSourceText + ", adBannerText=" + this.adBannerText + ", adPodSize=" + this.adPodSize + ", adSequence=" + this.adSequence + ", adStrSequence=" + this.adStrSequence + ", advertiserInfo=" + this.advertiserInfo + ", skipOfDuration=" + this.skipOfDuration + ", skipOffsetSec=" + this.skipOffsetSec + ", adClickThroughUrl=" + this.adClickThroughUrl + ", adTextBannerClickThroughUrl=" + this.adTextBannerClickThroughUrl + ")";
    }
}
