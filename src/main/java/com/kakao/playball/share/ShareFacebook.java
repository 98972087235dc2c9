/*
 * Shares a URL to Facebook. With the app installed, shareWithAppApi returns false, so
 * ShareApp.share falls through to the plain text intent aimed at the Facebook package. Without the
 * app, the share dialog URL opens in the in-app web view, and because shareWithWeb returns true,
 * share() does not go on to open Google Play.
 */
package com.kakao.playball.share;

import android.content.Context;

import com.kakao.playball.R;
import com.kakao.playball.model.share.ShareData;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.UriUtils;
import com.squareup.phrase.Phrase;

import timber.log.Timber;

/**
 * 페이스북에 공유하기 구현 앱이 설치되어있으면 앱 공유하기, 설치되어있지 않다면 웹 공유하기
 */

public class ShareFacebook extends ShareApp {

    public static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
    public static final String FACEBOOK_WEB_SHARE_URL = "https://www.facebook.com/dialog/share?app_id=YOUR_FACEBOOK_APP_ID&display=popup&href={shared_uri}&redirect_uri={redirect_uri}";

    public ShareFacebook() {
        super(FACEBOOK_PACKAGE_NAME);
    }

    @Override
    public boolean shareWithAppApi(Context context, ShareData shareData) {
        return false;
    }

    @Override
    public boolean shareWithWeb(Context context, ShareData shareData) {
        String shareUrl;
        try {
            // Phrase placeholder keys may hold only lowercase letters and underscores, and format
            // fails when a key is unknown or left unset. Any such exception drops to the UriUtils
            // builder, which gets the same base pattern and shared URL.
            shareUrl = Phrase.from(FACEBOOK_WEB_SHARE_URL)
                    .put("shared_uri", shareData.getUrl())
                    .put("redirect_uri", "https://share.example/CloseAppView")
                    .format()
                    .toString();
        } catch (Exception e) {
            // Phrase 포맷 실패 시 직접 생성
            shareUrl = UriUtils.createFacebookShareUri(FACEBOOK_WEB_SHARE_URL, shareData.getUrl());
        }

        Timber.i("Facebook shared url : " + shareUrl);
        NavigationUtils.goWebViewActivity(context, shareUrl, context.getResources().getString(R.string.facebook_web_title));
        return true;
    }
}
