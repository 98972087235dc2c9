package com.kakao.emoticon;

import android.app.Application;
import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.kakao.emoticon.auth.EmoticonAdapter;
import com.kakao.emoticon.auth.IEmoticonConfig;
import com.kakao.emoticon.auth.IdpType;
import com.kakao.emoticon.model.EmoticonViewParam;

import app.data.EmoticonRepository;
import app.db.EmoticonDatabase;

/**
 * Entry point of the emoticon module: the host app hands it its configuration once at start, and
 * the module reads the application, the login token and its kind from there. The module keeps the
 * first setup an application gives it and ignores a later one from the same application (the older
 * session's setup in KakaoOpenSDK comes after AppApplication's, which reads the login SDK's token).
 */
public final class KakaoEmoticon {
    public static final KakaoEmoticon INSTANCE = new KakaoEmoticon();

    private static IEmoticonConfig config;
    private static Handler mainHandler;

    private KakaoEmoticon() {
    }

    public static void init(EmoticonAdapter adapter) {
        IEmoticonConfig given = adapter.getEmoticonServiceConfig();
        if (config == null || config.getApplication() != given.getApplication()) {
            config = given;
        }
    }

    public static Application getApplication() {
        return config.getApplication();
    }

    public static String getIdpToken() {
        return config == null ? null : config.getIdpToken();
    }

    public static IdpType getIdpType() {
        return config == null ? IdpType.KAKAO : config.getIdpType();
    }

    public static String getAppKey() {
        return config == null ? null : config.getAppKey();
    }

    public static boolean isConnectedKakaoAccount() {
        return config != null && config.isKakaoConnected();
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static boolean isSupportDecodeScale() {
        return true;
    }

    /** The login changed: the user's sets are fetched again on the next use. */
    public static void updateSessionState() {
        EmoticonRepository.invalidate();
    }

    /** Keeps a use of an emoticon in the emoticon_logs table. */
    public static void pushLog(EmoticonViewParam param) {
        EmoticonDatabase database = EmoticonDatabase.getInstance();
        if (database == null || param == null) {
            return;
        }
        ContentValues values = new ContentValues(1);
        values.put("log", new Gson().toJson(param));
        database.database.database.insert("emoticon_logs", null, values);
    }
}
