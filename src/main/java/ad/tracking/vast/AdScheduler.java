/*
 * Schedules VMAP pre-, mid- and post-roll ad breaks around content playback and hands ad media to
 * the player. playNextAdBreak picks a break for the current adPosition. requestAdBreak fills that
 * break's URL template and fetches an ad list through the AdProvider. The load handlers pass the
 * result to playAdList, which drains ads, publishes controller view data, binds the tracker and
 * gives a media URL to the listener. When no break or playable ad remains, resumeContent hands
 * control back according to adPosition, and reset() restores the public fields shared with the
 * handler classes.
 */
package ad.tracking.vast;

import android.content.Context;
import android.content.res.Resources;

import ad.tracking.vast.media.MediaFileSelector;

import app.ads.model.AdBlock;
import app.ads.model.AdBreak;
import app.ads.model.AdControllerViewData;
import app.ads.model.AdDetails;
import app.ads.model.AdExtension;
import app.ads.model.AdItem;
import app.ads.model.AdList;
import app.ads.model.AdVerification;
import app.ads.model.VMapModel;
import app.ads.model.VastAd;
import app.ads.model.VastMediaFile;
import app.network.http.HttpConfig;
import app.util.PlayBallUtils;

import androidx.lifecycle.MutableLiveData;

import com.kakao.tv.ad.exception.KTVAdException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class AdScheduler {
    /**
     * Controller display data for the current ad: set to null when an ad has no block, otherwise
     * posted from playAdList.
     */
    public final MutableLiveData<AdControllerViewData> viewData;
    /**
     * Display size in pixels, read in the constructor and given to MediaFileSelector when ranking
     * media files.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Parsed ad map; breaks are taken out of it (preRoll and postRoll nulled, matched extensions
     * removed) so each one plays once.
     */
    public VMapModel vmap;
    /**
     * Ad list being played; playAdList removes ads from it as it goes so playNextAdBreak can
     * continue the rest, and resumeContent drops it.
     */
    public AdList currentAdList;
    /**
     * Mid-roll offsets already served, compared with the HH:mm:ss playhead string and checked by
     * SeekHandler.
     */
    public final List<String> playedTimestamps;
    /**
     * Mid-roll offsets not yet served; ResponseHandler fills it and the listener is told whenever
     * one is removed.
     */
    public final List<String> remainingTimestamps;
    /**
     * Ad count of the last loaded list, taken before playAdList empties it and shown in the view
     * data.
     */
    public int adCount;
    // 0 = pre-roll, 1 = mid-roll, 2 = post-roll
    public int adPosition = -1;
    /**
     * Playback time in milliseconds, sent as seconds in [PLAYTIME] and reset to zero once ad media
     * is handed over.
     */
    public long playTime;
    /**
     * Content playhead in milliseconds; the only write in this class is in reset().
     */
    public long contentPosition;
    /**
     * Playhead snapshot taken in requestAdBreak; mid-roll content resumes from here.
     */
    public long resumePosition;
    /**
     * True from the start of an ad fetch until either load handler runs.
     */
    public boolean loading;
    /**
     * Running ad counter, pre-incremented for each displayed ad so the first shows 1; only reset()
     * clears it.
     */
    public int adIndex;
    /**
     * When set, the next mid-roll check takes the seek path and clears the flag.
     */
    public boolean seeked;
    public String adDescription;
    /**
     * Seek origin in milliseconds that SeekHandler passes into [SEEKFROM]; zero or less leaves the
     * placeholder as it is.
     */
    public long seekFrom;
    /**
     * Content key of a VMAP extension that is played as a mid-roll before time-based breaks;
     * "none" after construction and reset().
     */
    public String extensionKey;
    public final AdPlaybackListener listener;
    public final AdProvider provider;
    public final AdTracker tracker;

    public AdScheduler(Context context, AdPlaybackListener adPlaybackListener, AdProvider adProvider, AdTracker adTracker) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adPlaybackListener, "listener");
        Intrinsics.checkNotNullParameter(adProvider, "provider");
        Intrinsics.checkNotNullParameter(adTracker, "tracker");
        this.listener = adPlaybackListener;
        this.provider = adProvider;
        this.tracker = adTracker;
        this.playedTimestamps = new ArrayList<>();
        this.remainingTimestamps = new ArrayList<>();
        this.viewData = new MutableLiveData<>();
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        this.screenWidth = resources.getDisplayMetrics().widthPixels;
        Resources resources2 = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
        this.screenHeight = resources2.getDisplayMetrics().heightPixels;
        this.extensionKey = "none";
    }

    /**
     * Ends the current ad phase by clearing currentAdList. Pre-roll then starts content at 0,
     * mid-roll returns to resumePosition only if canPlay() agrees, post-roll reports onAdsDone,
     * and any other position such as -1 does nothing more.
     */
    public final void resumeContent() {
        this.currentAdList = null;
        int position = this.adPosition;
        if (position == 0) {
            this.listener.playAt(0);
        } else if (position != 1) {
            if (position == 2) {
                this.listener.onAdsDone();
            }
        } else {
            if (this.listener.canPlay()) {
                this.listener.playAt(this.resumePosition);
            }
        }
    }

    /**
     * Chooses the next break for adPosition and either requests it or resumes content; a partly
     * played currentAdList is continued before any new break is chosen.
     */
    public final void playNextAdBreak() {
        VMapModel vMapModel = this.vmap;
        // Without a VMAP there is nothing to schedule, so content continues directly.
        if (vMapModel == null) {
            resumeContent();
            return;
        }
        AdList list = this.currentAdList;
        if (list != null) {
            playAdList(list);
            return;
        }
        int position = this.adPosition;
        if (position != 0) {
            if (position == 1) {
                // An extension whose content equals extensionKey comes before time-based
                // mid-rolls. It is removed so it plays only once, and if it has no break, content
                // resumes.
                Iterator<AdExtension> it = vMapModel.extensions.iterator();
                AdExtension extension = null;
                while (it.hasNext()) {
                    AdExtension next = it.next();
                    if (Intrinsics.areEqual(next.content, this.extensionKey)) {
                        extension = next;
                        break;
                    }
                }
                if (extension != null) {
                    vMapModel.extensions.remove(extension);
                    AdBreak adBreak = extension.adBreak;
                    if (adBreak != null) {
                        requestAdBreak(adBreak, 0L);
                    } else {
                        resumeContent();
                    }
                    return;
                }
                // Playhead in whole seconds; for example, 95,500 ms gives 95.
                long playhead = this.contentPosition;
                int seconds = (int) playhead / 1000;
                // After a seek the flag is cleared and the latest earlier break is handed to
                // SeekHandler. For example, with breaks at 00:05:00 and 00:10:00 and a seek to 720
                // s, 00:10:00 is chosen. If no break lies at or before that second, nothing is
                // requested.
                if (this.seeked) {
                    this.seeked = false;
                    SeekHandler block = new SeekHandler(this, seconds, vMapModel);
                    // The latest break at or before the target second (PlayBallUtils has no findClosestSubtitle).
                    AdBreak closest = null;
                    for (AdBreak candidate : vMapModel.midRollList) {
                        int at = PlayBallUtils.parseSecondsFromTime(candidate.timeOffset);
                        if (at <= seconds && (closest == null || at > PlayBallUtils.parseSecondsFromTime(closest.timeOffset))) closest = candidate;
                    }
                    if (closest != null) block.invoke(closest.timeOffset);
                    return;
                }
                // Formatting in UTC turns the millisecond playhead into a clock string with no
                // time-zone shift (95,500 ms becomes 00:01:35), so it matches played timeOffsets
                // written the same way.
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                String timestamp = formatter.format(new Date(playhead));
                Intrinsics.checkNotNullExpressionValue(timestamp, "formatter.format(date)");
                // An already played timestamp returns without requesting or resuming. Otherwise
                // the break whose offset parses to exactly this second is requested, and content
                // resumes if none matches.
                if (!this.playedTimestamps.contains(timestamp)) {
                    AdBreak match = null;
                    for (AdBreak candidate : vMapModel.midRollList) {
                        if (PlayBallUtils.parseSecondsFromTime(candidate.timeOffset) == seconds) {
                            match = candidate;
                            break;
                        }
                    }
                    if (match != null) {
                        requestAdBreak(match, 0L);
                        return;
                    }
                    resumeContent();
                }
            } else if (position == 2) {
                // The post-roll is taken and nulled, so a second call finds none and resumes
                // content, which reports onAdsDone.
                AdBreak postRoll = vMapModel.postRoll;
                vMapModel.postRoll = null;
                if (postRoll != null) {
                    requestAdBreak(postRoll, 0L);
                } else {
                    resumeContent();
                }
            }
        } else {
            // The pre-roll uses the same take-and-clear step; with no pre-roll, content starts at
            // 0.
            AdBreak preRoll = vMapModel.preRoll;
            vMapModel.preRoll = null;
            if (preRoll != null) {
                requestAdBreak(preRoll, 0L);
            } else {
                resumeContent();
            }
        }
    }

    /**
     * Turns a break into a playing ad list. An inline wrapper list plays at once; otherwise the
     * creative's URL template is filled and fetched, and AdLoadSuccessHandler or
     * AdLoadErrorHandler carries on. A null break or a missing or empty URL resumes content.
     */
    public final void requestAdBreak(AdBreak adBreak, long seekFromMillis) {
        String str = null;
        // The snapshot is taken before any branch, so mid-roll resumption returns to where the ad
        // interrupted even if the break turns out empty.
        this.resumePosition = this.contentPosition;
        AdList adList = null;
        if (adBreak != null && adBreak.adSource != null && adBreak.adSource.wrapper != null) {
            adList = adBreak.adSource.wrapper.adList;
        }
        if (adList != null) {
            playAdList(adList);
            return;
        }
        long playTimeMillis = this.playTime;
        // Non-positive play time is sent as 0; for example, 125,900 ms becomes "125".
        long playTimeSeconds = playTimeMillis <= 0 ? 0 : playTimeMillis / 1000;
        if (adBreak != null && adBreak.adSource != null && adBreak.adSource.creative != null) {
            String template = adBreak.adSource.creative.mediaUrl;
            if (template != null) {
                // [SEEKFROM] stays literal when seekFromMillis is zero or less, so only requests
                // made after a seek carry a seek origin.
                str = template.replace("[PLAYTIME]", String.valueOf(playTimeSeconds))
                        .replace("[CONTENTPLAYHEAD]", PlayBallUtils.formatUtcTime(this.contentPosition)).replace("[SEEKFROM]",
                        seekFromMillis > 0 ? PlayBallUtils.formatUtcTime(seekFromMillis) : "[SEEKFROM]");
            }
        }
        if ((str == null || str.length() == 0 ? 1 : 0) != 0) {
            resumeContent();
            return;
        }
        // Set before the asynchronous fetch; both load handlers clear it.
        this.loading = true;
        HttpConfig.HttpConfigBuilder httpConfigBuilder = new HttpConfig.HttpConfigBuilder();
        // Requests carry an empty header map.
        httpConfigBuilder.setHeaders(java.util.Collections.emptyMap());
        HttpConfig httpConfig = new HttpConfig(httpConfigBuilder);
        Function1<AdList, Unit> onSuccess = new AdLoadSuccessHandler(adBreak);
        Function1<KTVAdException, Unit> onError = new AdLoadErrorHandler();
        this.provider.fetchAd(str, httpConfig, onSuccess, onError);
    }

    /**
     * Takes VastAds off the front of the list until one yields a media URL. Each item of each
     * block is removed and announced through onAdReady, leaving the last block and item for view
     * data and tracking. Because ads are removed in place, a later call with the same list
     * continues after the ad just played.
     */
    public final void playAdList(AdList adList) {
        VastMediaFile vastMediaFile;
        if (!Intrinsics.areEqual(this.currentAdList, adList)) {
            this.currentAdList = adList;
        }
        while (!adList.ads.isEmpty()) {
            VastAd vastAd = adList.ads.remove(0);
            AdBlock adBlock = null;
            AdItem adItem = null;
            while (!vastAd.adBlocks.isEmpty()) {
                adBlock = vastAd.adBlocks.remove(0);
                while (!adBlock.ads.isEmpty()) {
                    adItem = adBlock.ads.remove(0);
                    this.listener.onAdReady(adItem.fallbackBanner);
                }
            }
            // The description comes from the last block drained and is null when the ad had no
            // blocks.
            AdDetails details = adBlock != null ? adBlock.details : null;
            this.adDescription = details != null ? details.description : null;
            int count = this.adCount;
            if (adBlock == null) {
                // An ad with no blocks clears the view data synchronously; LiveData requires
                // setValue to run on the main thread.
                this.viewData.setValue(null);
            } else {
                MutableLiveData<AdControllerViewData> uVar = this.viewData;
                int position = this.adPosition;
                String title = details != null ? details.title : null;
                String bannerTitle = adItem != null && adItem.banner != null ? adItem.banner.title : null;
                // The first verification whose vendor is "source" supplies the verification URL.
                String verificationUrl = null;
                if (details != null && details.verifications != null) {
                    for (AdVerification verification : details.verifications) {
                        if (Intrinsics.areEqual(verification.vendor, "source")) {
                            verificationUrl = verification.verificationUrl;
                            break;
                        }
                    }
                }
                int index = ++this.adIndex;
                // Positions 0, 1 and 2 pass through unchanged and any other value becomes -1;
                // postValue delivers the data later on the main thread.
                uVar.postValue(new AdControllerViewData(position != 0 ? position != 1 ? position != 2 ? -1 : 2 : 1 : 0,
                        !(title == null || title.length() == 0),
                        !(bannerTitle == null || bannerTitle.length() == 0),
                        verificationUrl, bannerTitle, count, index, adBlock.title,
                        adItem != null ? adItem.adId : null,
                        PlayBallUtils.parseTimeToMillis(details != null ? details.description : null),
                        PlayBallUtils.parseSecondsFromTime(details != null && details.skipOffset != null ? details.skipOffset.offsetText : null),
                        title,
                        adItem != null && adItem.banner != null ? adItem.banner.clickThroughUrl : null));
            }
            // The tracker is bound to the last block and item even when either one is null.
            this.tracker.bindVastModel(vastAd, adBlock, adItem);
            if (details != null) {
                List<VastMediaFile> list = details.mediaFiles;
                if (list != null) {
                    // No file is chosen when none has a URL. A single file is taken as is;
                    // otherwise the first file after sorting by the screen-size comparator is
                    // used. Removal and sorting both change details.mediaFiles in place.
                    MediaFileSelector selector = new MediaFileSelector(this.screenWidth, this.screenHeight);
                    Intrinsics.checkNotNullParameter(list, "mediaFileList");
                    // Drop media files without a URL before choosing one
                    Iterator<VastMediaFile> it = list.iterator();
                    while (it.hasNext()) {
                        String url = it.next().url;
                        if ((url == null || url.length() == 0 ? 1 : 0) != 0) {
                            it.remove();
                        }
                    }
                    if (list.size() == 0) {
                        vastMediaFile = null;
                    } else if (list.size() == 1) {
                        vastMediaFile = list.get(0);
                    } else {
                        Collections.sort(list, selector.new ResolutionComparator());
                        vastMediaFile = list.get(0);
                    }
                    String mediaUrl = vastMediaFile != null ? vastMediaFile.url : null;
                    if (mediaUrl != null) {
                        // Returning here leaves the remaining ads in currentAdList for a later
                        // call.
                        if (this.playTime != 0) {
                            this.playTime = 0;
                        }
                        this.listener.onMediaUrl(mediaUrl);
                        return;
                    }
                }
            }
        }
        // Reached only after every ad was drained without a media URL.
        resumeContent();
    }

    /**
     * Handles a successful fetch. For a mid-roll with at least one ad, the break's offset moves
     * from remaining to played, and the listener is told only if it was still remaining. Then
     * loading is cleared, the ad count recorded and the list played.
     */
    public class AdLoadSuccessHandler extends Lambda<Unit> implements Function1<AdList, Unit> {
        public final AdBreak adBreak;

        public AdLoadSuccessHandler(AdBreak adBreak) {
            super(1);
            this.adBreak = adBreak;
        }

        @Override
        public Unit invoke(AdList adList) {
            Intrinsics.checkNotNullParameter(adList, "it");
            if (AdScheduler.this.adPosition == 1) {
                if (adList.ads != null && !adList.ads.isEmpty()) {
                    AdScheduler.this.playedTimestamps.add(this.adBreak.timeOffset);
                    if (AdScheduler.this.remainingTimestamps.remove(this.adBreak.timeOffset)) {
                        AdScheduler adScheduler = AdScheduler.this;
                        adScheduler.listener.onTimestampsChanged(adScheduler.remainingTimestamps);
                    }
                }
            }
            AdScheduler adScheduler = AdScheduler.this;
            adScheduler.loading = false;
            // The count is taken here because playAdList removes ads while it plays.
            adScheduler.adCount = adList.ads.size();
            AdScheduler.this.playAdList(adList);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles a failed fetch: clears loading, then resumes content unless the listener's onAdError
     * returns true to take over the error.
     */
    public class AdLoadErrorHandler extends Lambda<Unit> implements Function1<KTVAdException, Unit> {
        public AdLoadErrorHandler() {
            super(1);
        }

        @Override
        public Unit invoke(KTVAdException kTVAdException) {
            Intrinsics.checkNotNullParameter(kTVAdException, "it");
            AdScheduler adScheduler = AdScheduler.this;
            adScheduler.loading = false;
            if (!adScheduler.listener.onAdError(kTVAdException)) {
                AdScheduler.this.resumeContent();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns every field except viewData and the screen size to its constructor value, and clears
     * the tracker.
     */
    public final void reset() {
        this.loading = false;
        this.adPosition = -1;
        this.vmap = null;
        this.currentAdList = null;
        this.playTime = 0;
        this.contentPosition = 0;
        this.resumePosition = 0;
        this.seeked = false;
        this.adCount = 0;
        this.adIndex = 0;
        this.adDescription = null;
        this.seekFrom = 0;
        this.extensionKey = "none";
        this.playedTimestamps.clear();
        this.remainingTimestamps.clear();
        this.tracker.clear();
    }
}
