package com.kakao.playball.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.kakao.playball.common.config.HostConfig;
import com.kakao.playball.ui.my.MyActivity;

import org.apache.commons.lang3.StringUtils;

public class UriController {

    /**
     * Returns an intent only for the SYRINIA_HOST host with path "/profile"; any other uri, or one
     * without a host, gives null. CLEAR_TOP reuses a MyActivity already in the task by finishing
     * the activities above it.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
        final String host = uri.getHost();
        final String path = Optional.fromNullable(uri.getPath()).or("");
        if (StringUtils.isEmpty(host)) {
            return null;
        }
        if (StringUtils.equals(uri.getHost(), HostConfig.SYRINIA_HOST)) {
            if (StringUtils.equals(path, "/profile")) {
                Intent intent = new Intent(context, MyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                return intent;
            }
        }
        return null;
    }
}
