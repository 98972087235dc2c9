/*
 * Holds a link id, meta URL, uuid and tid together with the pit and pct objects, plus a mask
 * constructor that supplies defaults.
 */
package com.kakao.tv.common.model.katz;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KatzReady {
    private final String linkId;
    private final String metaUrl;
    private final KatzPct pct;
    private final KatzPit pit;
    private final String tid;
    private final String uuid;

    public KatzReady(String linkId, String metaUrl, String uuid, KatzPit pit, KatzPct pct, String tid) {
        super();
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
     * Bits 1, 2, 4 and 0x20 replace linkId, metaUrl, uuid and tid with empty strings; bits 8 and
     * 0x10 replace pit and pct with null.
     */
    public KatzReady(String linkId, String metaUrl, String uuid, KatzPit pit, KatzPct pct, String tid, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : linkId, (mask & 2) != 0 ? "" : metaUrl, (mask & 4) != 0 ? "" : uuid,
                (mask & 8) != 0 ? null : pit, (mask & 0x10) != 0 ? null : pct, (mask & 0x20) != 0 ? "" : tid);
    }

    /**
     * Mask 63 sets all six bits, so this instance gets empty strings and null objects, never null
     * strings.
     */
    public KatzReady() {
        this(null, null, null, null, null, null, 63, null);
    }
}
