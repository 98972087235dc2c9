/*
 * Sends a share through the KakaoLink custom-template API. shareWithAppApi picks a template id
 * string resource by content kind and orientation, fills a map keyed by the ${...} placeholders
 * the template expects, and hands both to KakaoLinkService. When the KakaoTalk app is missing,
 * shareWithWeb returns false, so ShareApp.share opens Google Play instead.
 */
package com.kakao.playball.share;

import android.content.Context;

import com.google.common.collect.Maps;
import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.VideoOrientationType;
import com.kakao.playball.model.share.ShareData;
import com.kakao.playball.utils.ToastUtils;

import java.util.Map;

/**
 * 카카오톡에 공유하기 구현 앱이 설치되어있으면 카카오링크로 공유하기, 설치되어있지 않다면 구글 플레이 띄우기
 */

public class ShareKakaoTalk extends ShareApp {

    public static final String KAKAO_TALK_PACKAGE_NAME = "com.kakao.talk";
    // kakao template placeholder
    private static final String KAKAO_TEMPLATE_THUMBNAIL = "${thumbnailUrl}";
    /**
     * Each key goes into the parameter map verbatim, ${...} included, so it must match the
     * placeholder exactly as written in the template.
     */
    private static final String KAKAO_TEMPLATE_CHANNEL_PROFILE = "${channelProfileImageUrl}";
    private static final String KAKAO_TEMPLATE_CHANNEL_ID = "${channelId}";
    private static final String KAKAO_TEMPLATE_LIVE_ID = "${liveLinkId}";
    private static final String KAKAO_TEMPLATE_CLIP_ID = "${clipLinkId}";
    private static final String KAKAO_TEMPLATE_PLAY_COUNT = "${playCount}";
    private static final String KAKAO_TEMPLATE_DUTATION = "${duration}";
    private static final String KAKAO_TEMPLATE_CHANNEL_NAME = "${channelName}";
    private static final String KAKAO_TEMPLATE_TITLE = "${title}";


    public ShareKakaoTalk() {
        super(KAKAO_TALK_PACKAGE_NAME);
    }

    @Override
    public boolean shareWithAppApi(Context context, ShareData shareData) {
        /**
         * Kakao template placeholder 적용
         */
        Map<String, String> shareParametersMap = Maps.newHashMap();
        shareParametersMap.put(KAKAO_TEMPLATE_THUMBNAIL, shareData.getThumbUrl());

        // getOrientationType() must not be null here, because equals is called on it. Any value
        // other than LANDSCAPE selects a vertical template.
        boolean isHorizontal = shareData.getOrientationType().equals(VideoOrientationType.LANDSCAPE);

        // Example: a clip in LANDSCAPE selects template_clip_horizontal and ends with eight map
        // entries: thumbnail, clip id, duration, play count, channel profile, channel id, channel
        // name and title. A live share gets six, with the live id in place of the three clip-only
        // keys.
        String templateId = null;
        if (shareData.isLiveShareData()) {
            templateId = context.getString(isHorizontal ? R.string.template_live_horizontal : R.string.template_live_vertical);
            shareParametersMap.put(KAKAO_TEMPLATE_LIVE_ID, shareData.getLinkId());

        } else if (shareData.isClipShareData()) {
            templateId = context.getString(isHorizontal ? R.string.template_clip_horizontal : R.string.template_clip_vertical);
            shareParametersMap.put(KAKAO_TEMPLATE_CLIP_ID, shareData.getLinkId());
            // Numbers enter the string map through String.valueOf, so a duration of 125 is sent as
            // "125" with no formatting.
            shareParametersMap.put(KAKAO_TEMPLATE_DUTATION, String.valueOf(shareData.getDuration()));
            shareParametersMap.put(KAKAO_TEMPLATE_PLAY_COUNT, String.valueOf(shareData.getPlayCount()));
        }
        shareParametersMap.put(KAKAO_TEMPLATE_CHANNEL_PROFILE, shareData.getChannelProfileImageUrl());
        shareParametersMap.put(KAKAO_TEMPLATE_CHANNEL_ID, shareData.getChannelId());
        shareParametersMap.put(KAKAO_TEMPLATE_CHANNEL_NAME, shareData.getChannelName());
        shareParametersMap.put(KAKAO_TEMPLATE_TITLE, shareData.getTitle());

        // The send completes asynchronously. A failure reported on either failure callback shows
        // the send error toast, and success needs no further handling.
        KakaoLinkService.getInstance().sendCustom(context, templateId, shareParametersMap, new ResponseCallback<KakaoLinkResponse>() {
            @Override
            public void onFailure(ErrorResult result) {
                ToastUtils.show(R.string.kakao_talk_send_error);
            }

            @Override
            public void onSuccess(KakaoLinkResponse result) {
                // 메시지 전송 성공
            }

            @Override
            public void onFailureForUiThread(ErrorResult result) {
                super.onFailureForUiThread(result);
                ToastUtils.show(R.string.kakao_talk_send_error);
            }

            @Override
            public void onSuccessForUiThread(KakaoLinkResponse result) {
                super.onSuccessForUiThread(result);
            }

            @Override
            public void onDidStart() {
                super.onDidStart();
            }

            @Override
            public void onDidEnd() {
                super.onDidEnd();
            }
        });
        // Returns true as soon as the request is issued, before the outcome is known.
        // ShareApp.share therefore does not fall back to the plain intent, even when the send
        // later fails.
        return true;
    }

    @Override
    public boolean shareWithWeb(Context context, ShareData shareData) {
        return false;
    }
}
