/*
 * Each test builds an AdScheduler around three fakes that share the test's lists. The AdProvider
 * records every requested VAST URL and answers with the given AdList or fails with a network
 * error. The AdPlaybackListener appends each error, ad media URL, clip position and "done" to
 * played, in call order. Tracking requests go to a sender that drops them. A VMapModel is handed
 * over through ResponseHandler, and the assertions compare whole lists, so both the order and the
 * count of recorded calls matter.
 */
package ad.tracking.vast;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.ads.model.AdBanner;
import app.ads.model.AdBreak;
import app.ads.model.AdList;
import app.ads.model.AdSource;
import app.ads.model.Creative;
import app.ads.model.VMapModel;
import app.network.http.HttpConfig;
import app.network.http.HttpRequestSender;

import com.kakao.tv.ad.exception.KTVAdException;
import com.kakao.tv.ad.exception.KTVAdNetworkException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vast.parser.VastParser;

/** A pre-roll that cannot be played gives way to the clip itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSchedulerTest {

    /**
     * Entries read "error", "ad <url>", "clip at <ms>" or "done", one per listener call.
     */
    private final List<String> played = new ArrayList<>();
    private final List<String> requested = new ArrayList<>();

    /**
     * canPlay always answers true, so any refusal to play comes from the scheduler's own handling
     * of the ad, not from the player.
     */
    private final AdPlaybackListener player = new AdPlaybackListener() {
        @Override public void onAdReady(AdBanner adBanner) {}
        @Override public boolean canPlay() { return true; }
        // Records the error and returns false for every error.
        @Override public boolean onAdError(KTVAdException exception) { played.add("error"); return false; }
        @Override public void onAdsDone() { played.add("done"); }
        @Override public void playAt(long position) { played.add("clip at " + position); }
        @Override public void onMediaUrl(String url) { played.add("ad " + url); }
        @Override public void onTimestampsChanged(List<String> timestamps) {}
    };

    /**
     * Neither method calls its callback, so tracking never answers and leaves nothing in either
     * list.
     */
    private static final HttpRequestSender NO_TRACKING = new HttpRequestSender() {
        @Override public void get(String url, HttpConfig httpConfig, ResponseCallback callback) {}
        @Override public void post(String url, HttpConfig httpConfig, String body, ResponseCallback responseCallback) {}
    };

    /** A scheduler whose ad requests answer with this VAST, or fail when it is null. */
    private AdScheduler scheduler(AdList answer) {
        // Only fetchAd is exercised; fetchAdList is empty because each test hands the VMapModel to
        // ResponseHandler itself.
        AdProvider provider = new AdProvider() {
            @Override
            public void fetchAd(String url, HttpConfig httpConfig, Function1<? super AdList, Unit> onSuccess, Function1<? super KTVAdException, Unit> onError) {
                // The URL is recorded before the answer, so a failed request still shows the URL
                // after its macros are filled in.
                requested.add(url);
                if (answer != null) {
                    onSuccess.invoke(answer);
                } else {
                    // A null answer fails with a KTVAdNetworkException that wraps an IOException.
                    onError.invoke(new KTVAdNetworkException(new IOException("offline")));
                }
            }

            @Override
            public void fetchAdList(String url, Map<String, String> map, String body, Function1<? super VMapModel, Unit> onSuccess, Function1<? super KTVAdException, Unit> onError) {}
        };
        return new AdScheduler(RuntimeEnvironment.getApplication(), player, provider, new VastAdTracker(new TrackingHttpGateway(NO_TRACKING)));
    }

    /**
     * The tag URL goes in as the creative's mediaUrl and may hold bracketed macros that the
     * scheduler replaces before it calls fetchAd.
     */
    private static AdBreak adBreak(String timeOffset, String id, String tagUrl) {
        Creative.CreativeBuilder tag = new Creative.CreativeBuilder();
        tag.mediaUrl = tagUrl;
        AdSource.AdSourceBuilder source = new AdSource.AdSourceBuilder();
        source.creative = new Creative(tag);
        return new AdBreak(timeOffset, "linear", id, new AdSource(source), null);
    }

    /** Plays a VMAP whose pre-roll request answers with this VAST, or fails when it is null. */
    private void playPreRoll(AdList answer) {
        AdScheduler scheduler = scheduler(answer);
        // The pre-roll case starts from position 0; the mid-roll test sets 1 instead, after its
        // VMAP is handled.
        scheduler.adPosition = 0;
        // The first VMapModel argument holds the "start" break and the second holds the mid-roll
        // list, which is empty here.
        new ResponseHandler(scheduler).invoke(new VMapModel(adBreak("start", "pre", "http://a/vast?id=pre&t=[PLAYTIME]"),
                new ArrayList<>(), null, new ArrayList<>()));
    }

    @Test
    public void aFailedPreRollRequestPlaysTheClipFromItsStart() {
        playPreRoll(null);

        // [PLAYTIME] is filled in as 0 for a pre-roll.
        assertEquals(List.of("http://a/vast?id=pre&t=0"), requested);
        // The failure reaches onAdError first, and then the clip starts at 0.
        assertEquals(List.of("error", "clip at 0"), played);
    }

    @Test
    public void aPreRollWithoutAPlayableMediaFilePlaysTheClip() throws Exception {
        // The only media file is video/webm.
        playPreRoll(new VastParser("<VAST><Ad><InLine><Creatives><Creative><Linear><Duration>00:00:15</Duration>"
                + "<MediaFiles><MediaFile type=\"video/webm\">http://m/a.webm</MediaFile></MediaFiles>"
                + "</Linear></Creative></Creatives></InLine></Ad></VAST>").parse());

        // No "ad" entry and no "error": a media file of that type is passed over quietly, and the
        // clip starts at 0.
        assertEquals(List.of("clip at 0"), played);
    }

    @Test
    public void aMidRollIsAskedAtItsSecondAndASeekPastBreaksAsksTheLatestOfThem() {
        // A null answer makes every request fail, so each break ends with "error" and then the
        // clip.
        AdScheduler scheduler = scheduler(null);
        List<AdBreak> midRolls = new ArrayList<>(List.of(
                adBreak("00:05:00.000", "mid5", "http://a/vast?id=mid5&at=[CONTENTPLAYHEAD]"),
                adBreak("00:10:00.000", "mid10", "http://a/vast?id=mid10&from=[SEEKFROM]")));
        new ResponseHandler(scheduler).invoke(new VMapModel(null, midRolls, null, new ArrayList<>()));
        scheduler.adPosition = 1;

        // 300_400 ms is 5 min 0.4 s, which is just past the first break at 00:05:00.000.
        scheduler.contentPosition = 300_400;
        scheduler.playNextAdBreak();
        // [CONTENTPLAYHEAD] becomes the content position as hh:mm:ss.mmm: 300400 ms gives
        // 00:05:00.400.
        assertEquals(List.of("http://a/vast?id=mid5&at=00:05:00.400"), requested);
        assertEquals(List.of("error", "clip at 300400"), played);

        // A seek from 60 s to 700 s passes both breaks (300 s and 600 s), and only the later one,
        // mid10, is requested.
        scheduler.seeked = true;
        scheduler.seekFrom = 60_000;
        scheduler.contentPosition = 700_000;
        scheduler.playNextAdBreak();
        // [SEEKFROM] becomes 60_000 ms as 00:01:00.000.
        assertEquals("http://a/vast?id=mid10&from=00:01:00.000", requested.get(1));
        assertEquals("clip at 700000", played.get(played.size() - 1));
    }
}
