/*
 * Turns a JSON request template into a filled-in request body: the template is serialized with the
 * API Gson, each known #...# placeholder is replaced by a device, locale, network or request
 * value, and the text is parsed back into a JsonElement. getXylophonePrerollBodyString passes the
 * context, template, uuid and replay flag on to createXylophoneRequestObject.
 */
package com.kakao.tv.player.utils.xylophone;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.kakao.tv.player.utils.AndroidUtils;
import com.kakao.tv.player.utils.NetworkUtil;
import com.kakao.tv.player.utils.gson.GsonHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

public class XylophoneUtils {

    public static final String XYLOPHONE_PLAYER_TYPE_WIFI = "wifi";
    public static final String XYLOPHONE_PLAYER_TYPE_LTE = "lte";

    public static final int XYLOPHONE_PLAYER_TYPE_ANDROID = 2;

    public static JsonElement getXylophonePrerollBodyString(Context context, JsonElement requestObj, String uuid, boolean isReplay, boolean mute) throws Exception {
        return createXylophoneRequestObject(context, requestObj, uuid, isReplay);
    }

    public static JsonElement createXylophoneRequestObject(Context context, JsonElement requestObj, String uuid, boolean isReplay) throws JSONException {
        // A null template yields null, not an empty body.
        if (requestObj == null) {
            return null;
        }

        // Year, month, day, hour, minute and second run together as 14 digits in the device's
        // default time zone.
        final SimpleDateFormat dfKakaoAd = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String bodyString = GsonHelper.forApi().toJson(requestObj);

        // Substitute the request template placeholders with device and request values
        if (!TextUtils.isEmpty(bodyString)) {
            // Values are spliced into the JSON text without escaping, and uuid must be non-null
            // because String.replace throws NullPointerException for a null replacement. Replay
            // true becomes 1 and false 0; portrait gives orientation 0, any other orientation
            // including undefined gives 1. Country and locale both take the configuration locale's
            // toString, such as en_US, and connection type is lte only when NetworkUtil.is3G4G
            // returns true, otherwise wifi.
            bodyString = bodyString.replace("#IMP_REQUEST__REPLAY#", String.valueOf((isReplay ? 1 : 0)))
                    .replace("#IMP_REQUEST__PLAYER_TYPE#", String.valueOf(XYLOPHONE_PLAYER_TYPE_ANDROID))
                    .replace("#IMP_REQUEST__CTRY#", context.getResources().getConfiguration().locale.toString())
                    .replace("#DEVICE__ORIENTATION#", String.valueOf((context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? 0 : 1))
                    .replace("#DEVICE__OS#", "android")
                    .replace("#DEVICE__GEO__LON#", "")
                    .replace("#DEVICE__GEO__LAT#", "")
                    .replace("#DEVICE__MCC#", "")
                    .replace("#DEVICE__MNC#", "")
                    .replace("#DEVICE__ID#", uuid)
                    .replace("#DEVICE__RESOLUTION__HEIGHT#", String.valueOf(AndroidUtils.getScreenHeight(context)))
                    .replace("#DEVICE__RESOLUTION__WIDTH#", String.valueOf(AndroidUtils.getScreenWidth(context)))
                    .replace("#DEVICE__DPI#", String.valueOf(AndroidUtils.getDensityDpi(context)))
                    .replace("#DEVICE__CONNECTION_TYPE#", NetworkUtil.is3G4G(context) ? XYLOPHONE_PLAYER_TYPE_LTE : XYLOPHONE_PLAYER_TYPE_WIFI)
                    .replace("#DEVICE__VERSION#", String.valueOf(Build.VERSION.SDK_INT))
                    .replace("#DEVICE__LOCALE#", context.getResources().getConfiguration().locale.toString())
                    .replace("#DEVICE__MAKER#", Build.BRAND)
                    .replace("#DEVICE__MODEL#", Build.MODEL)
                    .replace("#USER__AD_USER_ID#", "")
                    .replace("#INFO__REQ_TIME#", dfKakaoAd.format(new Date(System.currentTimeMillis())));
        }

        JsonParser jsonParser = GsonHelper.forParse();
        // Parsing rebuilds a tree from the substituted text; a value that breaks the JSON syntax
        // makes parse throw JsonSyntaxException.
        return jsonParser.parse(bodyString);
    }

}
