package com.kakao.playball.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.kakao.playball.model.share.ShareData;
import com.kakao.playball.utils.IntentUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 공유하기 관련 정의
 */
public abstract class ShareApp {

    // 공유하기 지정값을 관리하기 위한 어노테이션 설정
    @IntDef({SHARED_TYPE_KAKAO_TALK,
            SHARED_TYPE_KAKAO_STORY,
            SHARED_TYPE_FACEBOOK,
            SHARED_TYPE_TWITTER,
            SHARED_TYPE_LINK_COPY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareTypeValue {
    }

    /**
     * Allowed values for ShareTypeValue; an int annotated with it should be one of these five.
     */
    public static final int SHARED_TYPE_KAKAO_TALK = 1;
    public static final int SHARED_TYPE_KAKAO_STORY = 2;
    public static final int SHARED_TYPE_FACEBOOK = 3;
    public static final int SHARED_TYPE_TWITTER = 4;
    public static final int SHARED_TYPE_LINK_COPY = 5;

    // 공유할 앱의 패키지 명
    public String packageName;

    public ShareApp(String packageName) {
        this.packageName = packageName;
    }


    /**
     * The installed app's own API is tried first, then a send intent to that app. Without the app,
     * the web share is tried, then Google Play. Returns true whichever path ran.
     */
    public boolean share(@NonNull Context context, ShareData shareData) {
        if (IntentUtils.isInstalledApp(context, packageName)) {
            if (!shareWithAppApi(context, shareData)) {
                // 앱 설치 O, API 사용 X(or 미지원) -> 앱으로 전송
                startShareWithApp(context, shareData);
            }
        } else if (!shareWithWeb(context, shareData)) {
            // 앱설치 X, 웹 사용 X -> 구글 플레이 띄우기
            IntentUtils.startGooglePlay(context, packageName);
        }
        return true;
    }

    /**
     * 각 App별 API를 이용하여 공유
     *
     * @return 공유할수있는지 유무
     */
    public abstract boolean shareWithAppApi(Context context, ShareData shareData);

    /**
     * 웹으로 공유하기
     *
     * @return 공유할수있는지 유무
     */
    public abstract boolean shareWithWeb(Context context, ShareData shareData);

    /**
     * Intent로 공유하기, 실패하면 웹으로 공유
     */
    public void startShareWithApp(Context context, ShareData shareData) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Targeting the package skips the chooser; if the app cannot take the intent,
            // startActivity throws and the catch falls back to the web.
            intent.setPackage(packageName);
            // The subject is added only for a non-empty title; the URL is always sent as the text.
            if (!TextUtils.isEmpty(shareData.getTitle())) {
                intent.putExtra(Intent.EXTRA_SUBJECT, shareData.getTitle());
            }
            intent.putExtra(Intent.EXTRA_TEXT, shareData.getUrl());
            context.startActivity(intent);
        } catch (Exception e) {
            // The result is ignored, so a subclass whose web share returns false shows nothing
            // more here.
            shareWithWeb(context, shareData);
        }
    }

}
