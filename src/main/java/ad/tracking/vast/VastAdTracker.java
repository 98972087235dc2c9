/*
 * Holds the beacon URLs of each playback event for one ad at a time and posts them through the
 * gateway when the player reports that event. bindVastModel resets all state and fills three
 * stores: named event lists, progress URLs keyed by whole seconds of offset, and error URL
 * templates. Player callbacks look up a list by name and post each of its URLs. One-shot events
 * drop their list after firing, and progress entries are removed once sent. bindVastModel must run
 * before the event methods, because nothing is sent for a name that has no list.
 */
package ad.tracking.vast;

import android.util.SparseArray;

import app.ads.model.AdBlock;
import app.ads.model.AdItem;
import app.ads.model.Tracking;
import app.ads.model.TrackingEvent;
import app.ads.model.VastAd;
import app.util.PlayBallUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/** Collects the tracking URLs of an ad and sends a variety of tracking requests. */
public final class VastAdTracker implements AdTracker {
  private final TrackingHttpGateway provider;

  /**
   * Maps an event name to its beacon URLs; a null value means the event has no URLs or has already
   * fired.
   */
  private final HashMap<String, List<String>> trackingListMap;
  /**
   * Maps an offset in whole seconds to the progress beacon URLs for that offset; onProgress
   * removes each entry once it has been sent.
   */
  private final SparseArray<List<String>> progressTrackingMap;
  /**
   * Error URL templates are kept for the whole binding, so every sendError call posts all of them
   * again.
   */
  private final ArrayList<String> errorUrls;

  /**
   * Holds the playback ratio recorded when a quartile last fired; it is used to tell which
   * quartiles a new position has crossed.
   */
  private float progressRatio;
  /**
   * Holds the duration in whole seconds from the latest onProgress call; complete uses it to
   * decide which progress beacons are still due.
   */
  private int durationSeconds;

  public VastAdTracker(TrackingHttpGateway provider) {
    Intrinsics.checkNotNullParameter(provider, "provider");

    this.provider = provider;
    this.trackingListMap = new HashMap<>();
    this.progressTrackingMap = new SparseArray<>();
    this.errorUrls = new ArrayList<>();
  }

  @Override
  public void start() {
    fireTracking("start", true);
  }

  @Override
  public void complete() {
    List<Integer> expiredList = new ArrayList<>();
    for (int i = 0, len = progressTrackingMap.size(); i < len; i++) {
      int key = progressTrackingMap.keyAt(i);
      Integer second;
      // Offsets at or below the known duration that were never reached are still sent before
      // complete. For example, with a 15 s duration an unsent offset of 10 is posted and one of 20
      // is skipped.
      if (key <= durationSeconds) {
        second = key;
      } else {
        second = null;
      }
      if (second != null) {
        expiredList.add(second);
      }
    }

    for (Iterator<Integer> expiredIterator = expiredList.iterator(); expiredIterator.hasNext(); ) {
      int second = expiredIterator.next();
      List<String> urls = progressTrackingMap.get(second);
      if (urls != null) {
        String type = "progress(" + second + ')';
        for (Iterator<String> urlIterator = urls.iterator(); urlIterator.hasNext(); ) {
          String url = urlIterator.next();
          provider.postLog(type, url);
        }
      }
    }

    fireTracking("complete", true);
  }

  @Override
  public void skip() {
    fireTracking("skip", true);
  }

  @Override
  public void clear() {
    // Resets the quartile and duration state together with every URL store, so the next ad starts
    // with nothing fired or pending.
    progressRatio = 0;
    durationSeconds = 0;
    progressTrackingMap.clear();
    trackingListMap.clear();
    errorUrls.clear();
  }

  @Override
  public void unmute() {
    // Unmute, pause, resume, adMore and adTextBanner keep their lists after sending, so they fire
    // again on every call.
    fireTracking("unmute", false);
  }

  @Override
  public void onProgress(long position, long duration) {
    // Seconds are truncated: both 12,500 ms and 12,999 ms look up offset 12. A progress beacon
    // therefore fires only if some callback lands within its second.
    int second = (int) (position / 1000);
    durationSeconds = (int) (duration / 1000);

    List<String> list = progressTrackingMap.get(second);
    if (list != null) {
      String type = "progress(" + second + ')';
      for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
        String url = iterator.next();
        provider.postLog(type, url);
      }
      // The entry is removed after sending so that later callbacks within the same second do not
      // resend it.
      progressTrackingMap.remove(second);
    }

    // Every quartile crossed since the last recorded ratio fires in this call.
    float newProgressRatio = (float) position / duration;
    // Comparisons use the ratio from before this call, and progressRatio only advances when a
    // quartile fires. For example, an old value of 0.1 and a new one of 0.6 send the first
    // quartile and the midpoint together.
    float oldProgressRatio = progressRatio;
    if (oldProgressRatio < 0.25f && newProgressRatio >= 0.25f) {
      progressRatio = newProgressRatio;
      fireTracking("progressFirstQuartile", true);
    }
    if (oldProgressRatio < 0.5f && newProgressRatio > 0.5f) {
      progressRatio = newProgressRatio;
      fireTracking("progressMidPoint", true);
    }
    if (oldProgressRatio < 0.75f && newProgressRatio > 0.75f) {
      progressRatio = newProgressRatio;
      fireTracking("progressThirdQuartile", true);
    }

    // This check passes on every call from 30 s on, but the list is dropped after the first send,
    // so the beacon posts once per binding.
    if (second >= 30) {
      fireTracking("progressThirtySeconds", true);
    }
  }

  @Override
  public void bindVastModel(VastAd vastAd, AdBlock block, AdItem adItem) {
    Intrinsics.checkNotNullParameter(vastAd, "vastAdModel");

    // Clearing first discards the previous ad's lists and any pending progress offsets.
    clear();

    // These four keys hold lists taken straight from the model, or null. The event switch below
    // only writes to other names.
    trackingListMap.put("impression", vastAd.impressionUrls);
    trackingListMap.put("bannerImpression", adItem != null && adItem.banner != null
        ? adItem.banner.impressionUrls : null);
    trackingListMap.put("adMore", block != null && block.details != null
        ? block.details.impressionUrls : null);
    trackingListMap.put("adTextBanner", adItem != null && adItem.banner != null
        ? adItem.banner.clickTrackingUrls : null);

    errorUrls.addAll(vastAd.errorUrls);

    Iterable<Tracking> trackings =
        block != null && block.details != null ? block.details.trackings : null;
    if (trackings != null) {
      for (Iterator<Tracking> iterator = trackings.iterator(); iterator.hasNext(); ) {
        Tracking tracking = iterator.next();
        // Entries with an empty URL or with no event are skipped.
        if (tracking.value != null && tracking.value.length() != 0) {
          TrackingEvent event = tracking.event;
          if (event == null) {
            continue;
          }

          // Cases are TrackingEvent ordinals.
          switch (event.ordinal()) {
            case 1:
              trackingList("start").add(tracking.value);
              break;
            case 2:
              trackingList("progressFirstQuartile").add(tracking.value);
              break;
            case 3:
              trackingList("progressMidPoint").add(tracking.value);
              break;
            case 4:
              trackingList("progressThirdQuartile").add(tracking.value);
              break;
            case 5:
              trackingList("complete").add(tracking.value);
              break;
            case 8:
              trackingList("pause").add(tracking.value);
              break;
            case 10:
              trackingList("resume").add(tracking.value);
              break;
            case 7:
              trackingList("unmute").add(tracking.value);
              break;
            case 18:
              // The offset is parsed into seconds so it matches the truncated position used in
              // onProgress. Several URLs at one offset share a single list.
              int seconds = PlayBallUtils.parseSecondsFromTime(tracking.offset);

              List<String> list = progressTrackingMap.get(seconds);
              if (list == null) {
                list = new ArrayList<>();
              }
              list.add(tracking.value);

              progressTrackingMap.put(seconds, list);
              break;
            case 19:
              trackingList("progressThirtySeconds").add(tracking.value);
              break;
            case 17:
              trackingList("skip").add(tracking.value);
              break;
            default:
              break;
          }
        }
      }
    }

    int adLen =
        block != null && block.extras != null ? block.extras.size() : 0;
    int markerLen =
        block != null && block.markers != null ? block.markers.size() : 0;
    // When the block has any extras or markers, every error URL is sent immediately with code 200.
    if (adLen > 0 || markerLen > 0) {
      sendError("200");
    }
  }

  @Override
  public void resume() {
    fireTracking("resume", false);
  }

  @Override
  public void pause() {
    fireTracking("pause", false);
  }

  @Override
  public void sendError(String errorCode) {
    Intrinsics.checkNotNullParameter(errorCode, "error");

    for (Iterator<String> iterator = errorUrls.iterator(); iterator.hasNext(); ) {
      String error = iterator.next();
      // Each occurrence of the [ERRORCODE] macro is replaced in a copy. For example, a URL ending
      // in err=[ERRORCODE] sent with code 200 becomes err=200, and the stored template stays
      // unchanged.
      error = error.replace("[ERRORCODE]", errorCode);
      provider.postLog("error", error);
    }
  }

  @Override
  public void adMore() {
    fireTracking("adMore", false);
  }

  @Override
  public void adTextBanner() {
    fireTracking("adTextBanner", false);
  }

  @Override
  public void impression() {
    // impression and bannerImpression fire together, and both are one-shot.
    fireTracking("impression", true);
    fireTracking("bannerImpression", true);
  }

  /**
   * Returns a list that can be appended to. A new ArrayList is created and stored when the key is
   * missing, is null after a one-shot send, or holds another List type, which is then replaced.
   */
  private ArrayList<String> trackingList(String type) {
    List<String> list = trackingListMap.get(type);
    ArrayList<String> arrayList =
        list instanceof ArrayList ? (ArrayList<String>) list : null;
    if (arrayList == null) {
      arrayList = new ArrayList<>();
      trackingListMap.put(type, arrayList);
    }

    return arrayList;
  }

  private void fireTracking(String type, boolean resetEvent) {
    List<String> urls = trackingListMap.get(type);
    if (urls == null) {
      return;
    }

    for (String url : urls) {
      provider.postLog(type, url);
    }

    if (resetEvent) {
      // Null marks a one-shot event as sent, so later calls return early until bindVastModel fills
      // the list again.
      trackingListMap.put(type, null);
    }
  }
}
