/*
 * Models a play response: video locations, ad request data, QoE and feedback data, seek and
 * license URLs, a resume offset, and purchase data inherited from Purchasable. Besides plain
 * getters, it derives playback inputs. getDashVideoLocation chooses one adaptive location from the
 * list, and the URL and VideoMeta getters read from either that choice or the single
 * videoLocation, passing licenseUrl into toVideoMeta. All fields are final and set only through
 * the constructors.
 */
package com.kakao.tv.common.model.katz;

import com.google.gson.annotations.SerializedName;
import com.kakao.tv.player.model.enums.ContentType;
import com.kakao.tv.player.model.VideoLocation;
import com.kakao.tv.player.model.qoe.Qoe;
import com.kakao.tv.player.model.toros.FeedbackData;

import g.d.d.j;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public class KatzPlay extends Purchasable {
    private final List<KatzAbrVideoLocation> abrVideoLocationList;
    private final KatzActionRequest actionReq;
    private final String certUrl;
    private final FeedbackData feedBackData;
    private final String intro;
    private final String licenseUrl;
    private final KatzPvt pvt;
    private final Qoe qoe;
    /**
     * Gson fills this field from the JSON key resumeOffset rather than from the field name.
     */
    @SerializedName("resumeOffset")
    private final long resumeOffsetSec;
    private final String seekUrl;
    private final boolean skipOnErrorOfAdApi;
    private final boolean skipOnErrorOfAdContents;
    private final VideoLocation videoLocation;
    private final j vmapReq;

    public KatzPlay(List<KatzAbrVideoLocation> abrVideoLocationList, VideoLocation videoLocation, j vmapReq, KatzPvt pvt, Qoe qoe, FeedbackData feedBackData, String seekUrl, boolean skipOnErrorOfAdApi, boolean skipOnErrorOfAdContents, long resumeOffsetSec, KatzActionRequest actionReq, String intro, String licenseUrl, String certUrl, PurchaseData purchase) {
        // The superclass stores purchase so that getHasPreview can read it.
        super(purchase);
        this.abrVideoLocationList = abrVideoLocationList;
        this.videoLocation = videoLocation;
        this.vmapReq = vmapReq;
        this.pvt = pvt;
        this.qoe = qoe;
        this.feedBackData = feedBackData;
        this.seekUrl = seekUrl;
        this.skipOnErrorOfAdApi = skipOnErrorOfAdApi;
        this.skipOnErrorOfAdContents = skipOnErrorOfAdContents;
        this.resumeOffsetSec = resumeOffsetSec;
        this.actionReq = actionReq;
        this.intro = intro;
        this.licenseUrl = licenseUrl;
        this.certUrl = certUrl;
    }

    public final List<KatzAbrVideoLocation> getAbrVideoLocationList() {
        return this.abrVideoLocationList;
    }

    public final KatzActionRequest getActionReq() {
        return this.actionReq;
    }

    public final String getCertUrl() {
        return this.certUrl;
    }

    /**
     * Returns null when no DASH location qualifies; otherwise returns the chosen location's
     * VideoMeta, built with licenseUrl.
     */
    public final VideoMeta getDashMeta() {
        KatzAbrVideoLocation dashVideoLocation = this.getDashVideoLocation();
        VideoMeta videoMeta = null;
        if(dashVideoLocation != null) {
            videoMeta = dashVideoLocation.toVideoMeta(this.licenseUrl);
        }
        return videoMeta;
    }

    /**
     * Scans abrVideoLocationList in order and returns the first entry whose type is DASH and whose
     * params are non-null and non-empty; a null list or no such entry gives null. For example,
     * given a DASH entry with empty params followed by a DASH entry with params, the second entry
     * is returned.
     */
    public final KatzAbrVideoLocation getDashVideoLocation() {
        KatzAbrVideoLocation dashVideoLocation = null;
        Iterable<KatzAbrVideoLocation> locations = this.abrVideoLocationList;
        if(locations != null) {
            for(KatzAbrVideoLocation location: locations) {
                // first DASH location that carries params
                boolean matches = false;
                if(location.getType() == ContentType.DASH) {
                    CharSequence params = location.getParams();
                    if(!(params == null || params.length() == 0)) {
                        matches = true;
                    }
                }
                if(matches) {
                    dashVideoLocation = location;
                    break;
                }
            }
        }
        return dashVideoLocation;
    }

    /**
     * Uses the same selection as getDashVideoLocation and returns only its URL, or null.
     */
    public final String getDashVideoUrl() {
        KatzAbrVideoLocation dashVideoLocation = this.getDashVideoLocation();
        return dashVideoLocation == null ? null : dashVideoLocation.getUrl();
    }

    public final FeedbackData getFeedBackData() {
        return this.feedBackData;
    }

    public final String getIntro() {
        return this.intro;
    }

    public final String getLicenseUrl() {
        return this.licenseUrl;
    }

    public final KatzPvt getPvt() {
        return this.pvt;
    }

    public final Qoe getQoe() {
        return this.qoe;
    }

    public final long getResumeOffsetSec() {
        return this.resumeOffsetSec;
    }

    public final String getSeekUrl() {
        return this.seekUrl;
    }

    public final boolean getSkipOnErrorOfAdApi() {
        return this.skipOnErrorOfAdApi;
    }

    public final boolean getSkipOnErrorOfAdContents() {
        return this.skipOnErrorOfAdContents;
    }

    public final VideoLocation getVideoLocation() {
        return this.videoLocation;
    }

    /**
     * Built from the single videoLocation, independent of the ABR list; null when videoLocation is
     * null.
     */
    public final VideoMeta getVideoMeta() {
        VideoMeta videoMeta = null;
        VideoLocation videoLocation = this.videoLocation;
        if(videoLocation != null) {
            videoMeta = videoLocation.toVideoMeta(this.licenseUrl);
        }
        return videoMeta;
    }

    /**
     * Null when there is no videoLocation; the ABR entries are not consulted.
     */
    public final String getVideoUrl() {
        VideoLocation videoLocation = this.videoLocation;
        return videoLocation == null ? null : videoLocation.getUrl();
    }

    public final j getVmapReq() {
        return this.vmapReq;
    }

    /**
     * Each set bit in mask replaces its argument with null or false, from bit 1 for the list up to
     * 0x4000 for purchaseData. Positions 0x20 and 0x200 are never checked, so feedBackData and
     * resumeOffsetSec are passed as given whatever the mask.
     */
    public KatzPlay(List list, VideoLocation videoLocation, j vmapReq, KatzPvt pvt, Qoe qoe, FeedbackData feedBackData, String seekUrl, boolean skipOnErrorOfAdApi, boolean skipOnErrorOfAdContents, long resumeOffsetSec, KatzActionRequest actionReq, String intro, String licenseUrl, String certUrl, PurchaseData purchaseData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? null : videoLocation, (mask & 4) != 0 ? null : vmapReq,
                (mask & 8) != 0 ? null : pvt, (mask & 16) != 0 ? null : qoe, feedBackData, (mask & 0x40) != 0 ? null : seekUrl,
                (mask & 0x80) != 0 ? false : skipOnErrorOfAdApi, (mask & 0x100) != 0 ? false : skipOnErrorOfAdContents,
                resumeOffsetSec, (mask & 0x400) != 0 ? null : actionReq, (mask & 0x800) != 0 ? null : intro,
                (mask & 0x1000) != 0 ? null : licenseUrl, (mask & 0x2000) != 0 ? null : certUrl,
                (mask & 0x4000) != 0 ? null : purchaseData);
    }
}
