/*
 * Shares to Twitter. With the app installed, shareWithAppApi returns false, so the ShareApp
 * default text intent is used. Otherwise, the tweet intent URL that UriUtils builds from the
 * shared URL opens in the in-app web view.
 */
package com.kakao.playball.share;

import android.content.Context;

import com.kakao.playball.R;
import com.kakao.playball.model.share.ShareData;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.UriUtils;

/**
 * 트위터에 공유하기 구현 앱이 설치되어있으면 앱 공유하기, 설치되어있지 않다면 웹 공유하기
 */

public class ShareTwitter extends ShareApp {

    public static final String TWITTER_PACKAGE_NAME = "com.twitter.android";
    public static final String TWITTER_WEB_SHARE_URL = "https://twitter.com/intent/tweet";

    public ShareTwitter() {
        super(TWITTER_PACKAGE_NAME);
    }

    @Override
    public boolean shareWithAppApi(Context context, ShareData shareData) {
        return false;
    }

    @Override
    public boolean shareWithWeb(Context context, ShareData shareData) {
        String shareUrl = UriUtils.createTwitterShareUri(TWITTER_WEB_SHARE_URL, shareData.getUrl());
        NavigationUtils.goWebViewActivity(context, shareUrl, context.getResources().getString(R.string.twitter_web_title));
        // Returning true keeps ShareApp.share from opening Google Play when the app is missing.
        return true;
    }
}
