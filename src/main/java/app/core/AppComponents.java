/*
 * Holds the application context, the analytics tracker and the media source factory as one
 * immutable value. The constructor only stores its three arguments, so each field is exactly what
 * the caller passed in, including null.
 */
package app.core;

import android.content.Context;

import app.player.npp.NppMediaSourceFactory;

import com.kakao.tiara.TiaraTracker;

public final class AppComponents {
    public final Context context;
    public final TiaraTracker tracker;
    public final NppMediaSourceFactory playerAdapter;

    public AppComponents(Context context,
                  TiaraTracker tiaraTracker,
                  NppMediaSourceFactory playerAdapter) {
        this.context = context;
        this.tracker = tiaraTracker;
        this.playerAdapter = playerAdapter;
    }
}
