package app.player.cover;

import app.player.recommend.RecommendItem;

/**
 * Host callbacks for the cover; CoverViewFactory assigns one listener to each view it creates.
 */
public interface CoverViewListener {
    void onFullScreenChanged(boolean isFullScreen);

    void onLockChanged(boolean isLocked);

    void onShow();

    void onHide();

    void onDismiss();

    void onDownClick();

    void onFullClick();

    void onPlayClick();

    void onCoverThumbnailChanged(boolean onlyCoverThumbnail);

    void onStateChanged(RecommendItem recommendItem);

    void onVisibilityChanged(boolean isVisible);

    void onBackClick();
}
