/*
 * Click handler for a guide link. It saves the store_guide_never_ask_again preference as true,
 * logs an event picked by the guide type, then opens the link through PlayBallUtils with that
 * type.
 */
package app.media.support;

import android.view.View;

import app.data.AppPreferences;
import app.util.PlayBallUtils;

public final class GuideClickListener implements View.OnClickListener {

    public final String guideType;
    public final String linkUrl;

    public GuideClickListener(String guideType, String linkUrl) {
        this.guideType = guideType;
        this.linkUrl = linkUrl;
    }

    @Override
    public final void onClick(View view) {

        String type = this.guideType;
        String url = this.linkUrl;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the flag is already set when the store opens.
        AppPreferences.getInstance().preferences.edit().putBoolean("store_guide_never_ask_again", true).apply();
        // Only the exact type "my" logs A002/03; any other value logs A001/06. A null guideType
        // throws NullPointerException here.
        if (type.equals("my")) {

            EmoticonLogger.logEvent("A002", "03", null);
        } else {
            EmoticonLogger.logEvent("A001", "06", null);
        }
        PlayBallUtils.openStoreReferrer(url, type);
    }
}
