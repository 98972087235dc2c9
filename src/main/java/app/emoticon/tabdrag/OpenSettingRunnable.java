/*
 * A delayed action that starts the emoticon settings activity from the stored context; the
 * settings tab posts it after hiding the keyboard.
 */
package app.emoticon.tabdrag;

import android.content.Context;
import android.content.Intent;

import com.kakao.emoticon.activity.EmoticonSettingActivity;

public final class OpenSettingRunnable implements Runnable {
    public final Context context;

    public OpenSettingRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            Intent intent = new Intent(this.context, EmoticonSettingActivity.class);
            // Any exception from the launch is caught and ignored, so the tap then has no visible
            // effect.
            this.context.startActivity(intent);
        } catch (Exception unused) {
        }
    }
}
