/*
 * Copies the text shown in one device row to the clipboard, labelled by which row it is.
 */
package com.kakao.playball.ui.setting;

import android.view.View;
import android.widget.TextView;

import com.kakao.playball.R;

import app.util.UiUtils;

/** The settings screen's device rows (test builds): 0 copies the device id, 1 the push token. */
public final class DeviceClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingActivity activity;

    public DeviceClickListener(int kind, SettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 reads the push token row, and kind picks both the row and the
        // clipboard label.
        int textId = kind == 0 ? R.id.text_device_id : R.id.text_push_token;
        TextView text = activity.getDeviceView().findViewById(textId);
        UiUtils.copyToClipboard(activity, kind == 0 ? "Device ID" : "Push Token", text.getText().toString());
    }
}
