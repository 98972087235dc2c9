/*
 * Adds display helpers that work on a Live: one builds a thumbnail URL sized for the orientation,
 * and one formats the concurrent-viewer count.
 */
package com.kakao.playball.domain.model.live;

import app.util.FormatUtils;
import app.util.ThumbnailUrlBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LiveKt {
    public static final String getAlvoloThumnbail(final Live $this$alvoloThumnbail, boolean isPortrait) {
        Intrinsics.checkNotNullParameter($this$alvoloThumnbail, "<this>");
        // A portrait request uses the "C640x360" size string and any other request uses
        // "C288x162". The URI itself passes through unchanged to the builder.
        return ThumbnailUrlBuilder.buildThumbnailUrlWithDefault($this$alvoloThumnbail.getThumbnailUri(), isPortrait ? "C640x360" : "C288x162", false, 4);
    }

    public static final String getCcuCountForView(final Live $this$ccuCountForView) {
        Intrinsics.checkNotNullParameter($this$ccuCountForView, "<this>");
        String ccuCount = $this$ccuCountForView.getCcuCount();
        // For example, "1234" parses to 1234L and goes through FormatUtils.formatLong. A null
        // count skips parsing and the method returns null.
        Long longLiveCcuCount = ccuCount == null ? null : StringsKt.toLongOrNull(ccuCount);
        // Falls back to the raw value when it is not a number
        return longLiveCcuCount != null ? FormatUtils.formatLong(longLiveCcuCount) : $this$ccuCountForView.getCcuCount();
    }
}
