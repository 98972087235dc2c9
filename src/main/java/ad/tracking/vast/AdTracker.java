package ad.tracking.vast;

import app.ads.model.AdBlock;
import app.ads.model.AdItem;
import app.ads.model.VastAd;

/** Sends a variety of tracking requests based on the operation related to the ads. */
public interface AdTracker {
  /** Collects the tracking URLs of the given {@link VastAd} model. */
  void bindVastModel(VastAd vastAd, AdBlock block, AdItem adItem);

  /**
   * Drops every URL collected by bindVastModel. Events then send nothing until the next bind.
   */
  void clear();

  void start();

  void resume();

  void pause();

  void skip();

  void complete();

  void unmute();

  /** Sends the progress tracking requests for the given position and duration. */
  void onProgress(long position, long duration);

  void sendError(String errorCode);

  void adMore();

  void adTextBanner();

  void impression();
}
