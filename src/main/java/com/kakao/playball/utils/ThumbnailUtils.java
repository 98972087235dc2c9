/*
 * Builds thumbnail URLs from image URLs. CDN thumbnail links whose fname parameter holds another
 * URL are unwrapped first. getThumbnailImageUrl checks the CDN pattern, getOrgImageUrl peels the
 * nested fname layers, and UriUtils.createThumbnailUrl wraps the result.
 */
package com.kakao.playball.utils;

import android.net.Uri;

import org.apache.commons.lang3.StringUtils;

public class ThumbnailUtils {

    public static String getOrgImageUrl(final String originUrl) {
        String resultUrl = originUrl;
        String orgUrl;
        Uri uri = Uri.parse(originUrl);
        // Follow nested "fname" parameters down to the innermost image url
        do {
            orgUrl = uri.getQueryParameter("fname");
            // Stops at the first layer with no fname and returns the last URL reached, which is
            // the input itself if it had none.
            if (StringUtils.isBlank(orgUrl)) {
                return resultUrl;
            }
            try {
                uri = Uri.parse(orgUrl);
                resultUrl = orgUrl;
            } catch (Exception e) {
                return resultUrl;
            }
        } while (true);
    }

    public static String getThumbnailImageUrl(final String imgUrl, final String thumbnailSize) {
        String originImgUrl =
                StringUtils.isNotBlank(imgUrl) && imgUrl.matches("^http\\:\\/\\/[im]1\\.daumcdn\\.net.*\\?fname\\=.*")
                        ? getOrgImageUrl(imgUrl)
                        : imgUrl;
        return UriUtils.createThumbnailUrl(thumbnailSize, originImgUrl);
    }
}
