/*
 * Combines the six fields of KatzReady with everything in KatzPlay in one object. The play fields
 * go to the KatzPlay constructor, and the ready fields are stored here. The class does not extend
 * KatzReady, so code that expects a KatzReady cannot take it. Anything that accepts a KatzPlay,
 * including the DASH selection and purchase check, works unchanged.
 */
package com.kakao.tv.common.model.katz;

import com.kakao.tv.player.model.VideoLocation;
import com.kakao.tv.player.model.qoe.Qoe;
import com.kakao.tv.player.model.toros.FeedbackData;

import g.d.d.j;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class KatzReadyNPlay extends KatzPlay {
    /**
     * These repeat KatzReady's fields by name, but this class holds its own copies of them.
     */
    private final String linkId;
    private final String metaUrl;
    private final KatzPct pct;
    private final KatzPit pit;
    private final String tid;
    private final String uuid;

    public KatzReadyNPlay(String linkId, String metaUrl, String uuid, KatzPit pit, KatzPct pct, String tid, Qoe qoe, List<KatzAbrVideoLocation> abrVideoLocationList, VideoLocation videoLocation, j vmapReq, KatzPvt pvt, FeedbackData feedBackData, String seekUrl, boolean skipOnErrorOfAdApi, boolean skipOnErrorOfAdContents, long resumeOffsetSec, KatzActionRequest actionReq, String intro, String licenseUrl, String certUrl, PurchaseData purchase) {
        super(abrVideoLocationList, videoLocation, vmapReq, pvt, qoe, feedBackData, seekUrl, skipOnErrorOfAdApi, skipOnErrorOfAdContents, resumeOffsetSec, actionReq, intro, licenseUrl, certUrl, purchase);
        this.linkId = linkId;
        this.metaUrl = metaUrl;
        this.uuid = uuid;
        this.pit = pit;
        this.pct = pct;
        this.tid = tid;
    }

    public final String getLinkId() {
        return this.linkId;
    }

    public final String getMetaUrl() {
        return this.metaUrl;
    }

    public final KatzPct getPct() {
        return this.pct;
    }

    public final KatzPit getPit() {
        return this.pit;
    }

    public final String getTid() {
        return this.tid;
    }

    public final String getUuid() {
        return this.uuid;
    }

    /**
     * Bits 1 to 0x20 default the ready fields as KatzReady does, with empty strings for linkId,
     * metaUrl, uuid and tid. Bits 0x40 to 0x100000 set the play fields to null or false, except
     * bit 0x8000, which is never checked, so the given resumeOffsetSec is always kept. Unlike
     * KatzPlay's mask constructor, this one does honour a bit for feedbackData: 0x800.
     */
    public KatzReadyNPlay(String linkId, String metaUrl, String uuid, KatzPit pit, KatzPct pct, String tid, Qoe qoe, List list, VideoLocation videoLocation, j vmapReq, KatzPvt pvt, FeedbackData feedbackData, String seekUrl, boolean skipOnErrorOfAdApi, boolean skipOnErrorOfAdContents, long resumeOffsetSec, KatzActionRequest actionReq, String intro, String licenseUrl, String certUrl, PurchaseData purchaseData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : linkId, (mask & 2) != 0 ? "" : metaUrl, (mask & 4) != 0 ? "" : uuid,
                (mask & 8) != 0 ? null : pit, (mask & 16) != 0 ? null : pct, (mask & 0x20) != 0 ? "" : tid,
                (mask & 0x40) != 0 ? null : qoe, (mask & 0x80) != 0 ? null : list,
                (mask & 0x100) != 0 ? null : videoLocation, (mask & 0x200) != 0 ? null : vmapReq,
                (mask & 0x400) != 0 ? null : pvt, (mask & 0x800) != 0 ? null : feedbackData,
                (mask & 0x1000) != 0 ? null : seekUrl, (mask & 0x2000) != 0 ? false : skipOnErrorOfAdApi,
                (mask & 0x4000) != 0 ? false : skipOnErrorOfAdContents, resumeOffsetSec,
                (0x10000 & mask) != 0 ? null : actionReq, (0x20000 & mask) != 0 ? null : intro,
                (0x40000 & mask) != 0 ? null : licenseUrl, (0x80000 & mask) != 0 ? null : certUrl,
                (0x100000 & mask) != 0 ? null : purchaseData);
    }
}
