package ad.tracking.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.ads.model.AdBanner;
import app.network.http.HttpConfig;
import app.network.http.HttpRequestSender;
import app.network.http.HttpResponse;

import com.google.gson.JsonElement;
import com.kakao.tv.ad.exception.KTVAdException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * A clip's ads: the VMAP from the stand-in ad server, its pre-roll VAST and the tracking calls, all
 * through TrackingHttpGateway and the scheduler's own handlers, then the clip. The gateway sends through
 * a plain HttpURLConnection sender that answers on the calling thread, so each call lands in the order
 * the scheduler makes it (the player's AdHttpClient answers later, on the main looper).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdStandInTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    /** Sends at once, on the calling thread. */
    private static final HttpRequestSender SENDER = new HttpRequestSender() {
        @Override public void get(String url, HttpConfig httpConfig, ResponseCallback callback) {
            send("GET", url, httpConfig, null, callback);
        }

        @Override public void post(String url, HttpConfig httpConfig, String body, ResponseCallback callback) {
            send("POST", url, httpConfig, body, callback);
        }

        private void send(String method, String url, HttpConfig config, String body, ResponseCallback callback) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                config.headers.forEach(connection::setRequestProperty);
                if (body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    if (in != null) {
                        in.transferTo(text);
                    }
                }
                if (status >= 400) {
                    throw new java.io.IOException("HTTP " + status);
                }
                callback.onSuccess(new HttpResponse(new HashMap<>(), status, text.toString(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                callback.onFailure(e);
            }
        }
    };

    @Test
    public void theClipsPreRollComesFromTheAdServerReportsItsTrackingThenTheClipPlays() {
        List<String> played = new ArrayList<>();
        VastAdTracker tracker = new VastAdTracker(new TrackingHttpGateway(SENDER));
        AdScheduler scheduler = new AdScheduler(RuntimeEnvironment.getApplication(), new AdPlaybackListener() {
            @Override public void onAdReady(AdBanner adBanner) {}
            @Override public boolean canPlay() { return true; }
            @Override public boolean onAdError(KTVAdException exception) { played.add("error " + exception); return false; }
            @Override public void onAdsDone() {}
            @Override public void playAt(long position) { played.add("clip at " + position); }
            @Override public void onMediaUrl(String url) { played.add("ad"); assertTrue(url, url.matches("http://media\\.example/ads/pre1-\\d+\\.mp4")); }
            @Override public void onTimestampsChanged(List<String> timestamps) {}
        }, new TrackingHttpGateway(SENDER), tracker);
        int tracked = server.store().list("adTrackings").size();

        scheduler.adPosition = 0;
        scheduler.provider.fetchAdList("http://vads-api.example/xylophone/adrequest/vmap",
                Map.of("Content-Type", "application/json", "Accept", "application/xml"), "{\"linkId\":\"201\"}",
                new ResponseHandler(scheduler), new ErrorHandler(scheduler));
        // The player shows the 15 s ad: impression, start, the quartiles, the end.
        tracker.impression();
        tracker.start();
        for (long position = 1000; position <= 15000; position += 1000) {
            tracker.onProgress(position, 15000);
        }
        tracker.complete();
        scheduler.playNextAdBreak();

        assertEquals(List.of("ad", "clip at 0"), played);
        List<String> calls = new ArrayList<>();
        for (JsonElement call : server.store().list("adTrackings")) {
            calls.add(call.getAsJsonObject().get("ev").getAsString() + " " + call.getAsJsonObject().get("ad").getAsString());
        }
        assertEquals(List.of("impression pre1", "start pre1", "firstQuartile pre1", "midpoint pre1", "progress pre1",
                "thirdQuartile pre1", "complete pre1"), calls.subList(tracked, calls.size()));
    }
}
