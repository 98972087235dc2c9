/*
 * Builds thumbnail image URLs from a file name and a size code, with optional watermark
 * parameters.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.net.URLEncoder;

public final class ThumbnailUrlBuilder {
    public static final String buildThumbnailUrl(String fileName, String size, boolean useWatermark) {
        String url;
        Intrinsics.checkNotNullParameter(size, "size");
        // A null or blank name gives an empty string instead of a URL.
        if (fileName == null || kotlin.text.StringsKt.isBlank(fileName)) {
            return "";
        }
        // If encoding throws, the unencoded name is used.
        try {
            fileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (Throwable unused) {
        }
        String watermarkImageType = null;
        // Only the sizes C640x360 and C288x162 have a watermark image type.
        if (Intrinsics.areEqual(size, "C640x360")) {
            watermarkImageType = "R640x360";
        } else if (Intrinsics.areEqual(size, "C288x162")) {
            watermarkImageType = "R288x162";
        }
        String baseUrl = "https://img1.cdn.example/thumb/" + size + "/?fname=" + fileName + "&scode=mediaapp";
        if (useWatermark) {
            url = Intrinsics.stringPlus(baseUrl, "&mode=watermark&wm_id=mediaapp_14");
        } else {
            url = baseUrl;
        }
        // With the watermark on and size "C640x360", the URL ends in
        // "&mode=watermark&wm_id=mediaapp_14&wm_img_type1=R640x360". Other sizes omit the last
        // parameter.
        if (useWatermark && watermarkImageType != null) {
            return Intrinsics.stringPlus(url, Intrinsics.stringPlus("&wm_img_type1=", watermarkImageType));
        }
        return url;
    }

    public static String buildThumbnailUrlWithDefault(String str, String str2, boolean z, int i) {
        // When bit 4 of i is set, z is replaced by false; other bits are ignored.
        if ((i & 4) != 0) {
            z = false;
        }
        return buildThumbnailUrl(str, str2, z);
    }
}
