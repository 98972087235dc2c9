/*
 * Checks an image download's status: 200 keeps the bytes, 410 clears the emoticon config through
 * EmoticonManager and flags the resource as gone, and any other status throws
 * DownloadFailException.
 */
package com.kakao.emoticon.net.response;

import com.kakao.emoticon.EmoticonManager;
import com.kakao.network.response.ResponseData;

import java.io.IOException;
import java.net.HttpURLConnection;

public class ImageGetResponse {

    public final byte[] data;
    public boolean isGoneResource = false;

    public ImageGetResponse(ResponseData responseData) throws DownloadFailException, IOException {
        if (responseData.getHttpStatusCode() == HttpURLConnection.HTTP_GONE) { // 410 받았을 경우 에러가 아닌 설정 초기화를 하라는 의미
            EmoticonManager.INSTANCE.clearEmoticonConfig();
            isGoneResource = true;
        } else if (responseData.getHttpStatusCode() != HttpURLConnection.HTTP_OK) {
            throw new DownloadFailException("Download Image Fail!! code : " + responseData.getHttpStatusCode());
        }
        // Runs for both 200 and 410, so data is set even for a gone resource; callers should test
        // isGoneResource before using the bytes.
        this.data = responseData.getData();
    }

    public byte[] getData() {
        return data;
    }

    public static class DownloadFailException extends Exception {
        public DownloadFailException(String s) {
            super(s);
        }
    }

    public boolean isGoneResource() {
        return isGoneResource;
    }
}
