/*
 * Declares the callbacks a player control surface receives: mode and enable toggles, progress
 * updates, playback commands, requests to show text, menus or loading state, and user-action
 * events such as share, next or replay. The nested enum lists the destinations that shareTo
 * accepts.
 */
package g.a.c.a.a.controls;

public interface PlayerControlListener {

  void setLiveMode(boolean isLive);

  void setChatEnabled(boolean isEnabled);

  void setSeekEnabled(boolean isEnabled);

  void setSoundEnabled(boolean isEnabled);

  void setProgress(int progress);

  void setProgressVisible(boolean visible);

  void setMuted(boolean isMuted);

  void setAdMode(boolean isAdMode);

  void play();

  void pause();

  void dismiss();

  void showTitle(String title);

  void showSubtitle(String subtitle);

  void showError(String error);

  void showMessage(String message);

  void showToast(String message);

  void showReplayButton();

  void showLoading();

  void hideLoading();

  void showShareMenu();

  void showQualityMenu();

  void hideControls();

  void onSettings();

  void onFullScreen();

  void onShare();

  void onPrevious();

  void onNext();

  void onReplay();

  void shareTo(ShareTarget target);

  void onComplete();

  void onError();

  /**
   * Destinations passed to shareTo; callers switch on these constants.
   */
  enum ShareTarget {
    TALK, STORY, FACEBOOK, URL_COPY,
  }
}
