/*
 * Turns player control callbacks into tracking hits. Each listener method picks a fixed action
 * string and optional values, then goes through sendAction or calls sendTracking directly.
 * sendTracking puts the action and values into the query of a request aimed at the url field and
 * launches a SendJob on the IO dispatcher in GlobalScope, so the caller never waits for the
 * network. While url is null or empty every callback is a no-op, so url has to be set before
 * anything is sent.
 */
package app.player.tracking;

import app.http.request.HttpRequest;
import app.network.url.UrlBuilder;
import g.a.c.a.a.controls.PlayerControlListener;
import app.player.util.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ActionTracker implements PlayerControlListener {
    public String url;

    // Bit 2 of flags replaces value1 with null; value2 is never forwarded.
    public static void sendAction(ActionTracker tracker, String action, String value1, String value2, int flags) {
        int mask = flags & 4;
        // Callbacks with no value pass flags 6, which drops value1, and callbacks with a value
        // pass flags 4, which keeps it; value2 is passed as null here, so only direct sendTracking
        // calls fill literal3.
        tracker.sendTracking(action, (flags & 2) != 0 ? null : value1, null);
    }

    @Override
    public void setChatEnabled(boolean enabled) {
        sendAction(this, "10s_seeking", enabled ? "forward" : "backward", null, 4);
    }

    @Override
    public void showTitle(String value) {
        sendAction(this, "profile", value, null, 4);
    }

    @Override
    public void showSubtitle(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        sendAction(this, "action_button", value, null, 4);
    }

    @Override
    public void showError(String value) {
        sendAction(this, "subtitles", value, null, 4);
    }

    @Override
    public void hideControls() {
        sendAction(this, "nonlinear_text", "close", null, 4);
    }

    @Override
    public void setMuted(boolean muted) {
        sendAction(this, "alert_network", muted ? "ok" : "dismiss", null, 4);
    }

    @Override
    public void dismiss() {
        sendAction(this, "playerclose", null, null, 6);
    }

    public final void sendTracking(String action, String value1, String value2) {
        Intrinsics.checkNotNullParameter(action, "action");
        String url = this.url;
        // A null or empty url ends the call before logging, so an unconfigured tracker produces
        // neither log lines nor requests.
        if ((url != null && url.length() != 0 ? 0 : 1) != 0) {
            return;
        }
        Logger.log("[PCT]: action=" + action + ", value1=" + value1 + ", value2=" + value2);
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(action, "action");
        HashMap<String, String> map = new HashMap<>();
        // PvtTracker and QoeRecord send the same Logger-Type header with their own values, so the
        // header marks which kind of hit this is.
        map.put("Logger-Type", "syrinia/pct");
        UrlBuilder.Builder builder = new UrlBuilder.Builder();
        builder.setHost(url);
        // literal1 always carries the action, while literal2 and literal3 are added only for
        // non-null values, so a null value leaves its parameter out instead of sending it empty.
        builder.putQueryParam("literal1", action);
        if (value1 != null) {
            builder.putQueryParam("literal2", value1);
        }
        if (value2 != null) {
            builder.putQueryParam("literal3", value2);
        }
        UrlBuilder urlBuilder = builder.build();
        HttpRequest.Builder requestBuilder = HttpRequest.RequestFactory.builder(urlBuilder.build());
        requestBuilder.setHeaders(map);
        HttpRequest request = requestBuilder.build();
        // The launch returns at once, the request runs on an IO thread, and any failure is only
        // logged inside SendJob.
        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SendJob(request, null));
    }

    @Override
    public void setLiveMode(boolean live) {
        sendAction(this, "mute", live ? "true" : "false", null, 4);
    }

    @Override
    public void play() {
        sendAction(this, "nonlinear_image", "link", null, 4);
    }

    @Override
    public void pause() {
        sendAction(this, "see_more", null, null, 6);
    }

    @Override
    public void showLoading() {
        sendAction(this, "replay", null, null, 6);
    }

    @Override
    public void hideLoading() {
        // Calls sendTracking directly because it needs a third value, giving literal1
        // talk_channel, literal2 home and literal3 player.
        sendTracking("talk_channel", "home", "player");
    }

    @Override
    public void onReplay() {
        sendAction(this, "report", null, null, 6);
    }

    @Override
    public void onNext() {
        sendAction(this, "talk_channel", "button", null, 4);
    }

    @Override
    public void onPrevious() {
        sendTracking("talk_channel", "add", "player");
    }

    @Override
    public void showToast(String linkId) {
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        sendAction(this, "related_clip", linkId, null, 4);
    }

    @Override
    public void onShare() {
        sendAction(this, "liveapp", "open", null, 4);
    }

    @Override
    public void onFullScreen() {
        sendAction(this, "liveapp", "ok", null, 4);
    }

    @Override
    public void onSettings() {
        sendAction(this, "original_tvod", "refresh", null, 4);
    }

    @Override
    public void showQualityMenu() {
        sendAction(this, "quit_layer", null, null, 6);
    }

    @Override
    public void setProgressVisible(boolean visible) {
    }

    @Override
    public void setAdMode(boolean finished) {
        // The boolean becomes value2, so literal3 is finished or playing while literal2 stays
        // purchase.
        sendTracking("original_tvod", "purchase", finished ? "finished" : "playing");
    }

    @Override
    public void showReplayButton() {
        sendAction(this, "nonlinear_text", "link", null, 4);
    }

    @Override
    public void showMessage(String message) {
        sendAction(this, "alert_custom", null, null, 4);
    }

    @Override
    public void setProgress(int progress) {
        // The int goes out as decimal text, e.g. progress 42 becomes literal2 "42".
        sendAction(this, "progress", String.valueOf(progress), null, 4);
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        sendAction(this, "screenratio", null, null, 6);
    }

    @Override
    public void showShareMenu() {
        sendAction(this, "miniplayer", null, null, 6);
    }

    @Override
    public void setSeekEnabled(boolean enabled) {
        sendAction(this, "play_pause", null, null, 6);
    }

    @Override
    public void onError() {
        sendAction(this, "nonlinear_image", "close", null, 4);
    }

    @Override
    public void onComplete() {
        sendAction(this, "nonlinear_text", "info", null, 4);
    }

    @Override
    public void shareTo(PlayerControlListener.ShareTarget target) {
        String value;
        if (target != null) {
            // Ordinals 0 to 3 each map to a fixed label such as talk or url_copy; a null target or
            // any later ordinal sends share with no literal2.
            int ordinal = target.ordinal();
            if (ordinal == 0) {
                value = "talk";
            } else if (ordinal == 1) {
                value = "story";
            } else if (ordinal == 2) {
                value = "facebook";
            } else if (ordinal == 3) {
                value = "url_copy";
            } else {
                value = null;
            }
        } else {
            value = null;
        }
        sendAction(this, "share", value, null, 4);
    }
}
