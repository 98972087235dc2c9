package com.kakao.playball.share;

import android.content.Context;

import com.kakao.playball.model.share.ShareData;

/**
 * 카카오스토리에 공유하기 구현 앱이 설치되어있으면 앱 공유하기, 설치되어있지 않다면 구글 플레이 띄우기
 */

public class ShareKakaoStory extends ShareApp {

    public static final String KAKAO_STORY_PACKAGE_NAME = "com.kakao.story";

    public ShareKakaoStory() {
        super(KAKAO_STORY_PACKAGE_NAME);
    }

    /**
     * Both methods return false: with the app installed the send intent is used, otherwise
     * ShareApp opens Google Play.
     */
    @Override
    public boolean shareWithAppApi(Context context, ShareData shareData) {
        return false;
    }

    @Override
    public boolean shareWithWeb(Context context, ShareData shareData) {
        return false;
    }
}
