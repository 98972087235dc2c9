/*
 * Builds a clip's thumbnail URL. It asks for the "C640x360" size when z is true and "C288x162"
 * otherwise, and passes along the clip's adult thumbnail.
 */
package com.kakao.playball.domain.model.clip;

import app.util.ThumbnailUrlBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class ClipKt {
    public static final String getAlvoloThumnbail(Clip clip, boolean z) {
        Intrinsics.checkNotNullParameter(clip, "<this>");
        return ThumbnailUrlBuilder.buildThumbnailUrl(clip.getThumbnailUrl(), z ? "C640x360" : "C288x162", clip.getAdultThumbnail());
    }
}
