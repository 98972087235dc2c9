package app.home;

import app.request.LinkType;
import app.player.detail.list.VideoInfo;

/**
 * Navigation actions the home screen exposes to its pages.
 */
public interface HomeNavigator {

    void navigateToPage(LinkType linkType, String value, String label);

    void onChannelSelected(long id);

    void onResume();

    void onRetry();

    void showChannelMenu(VideoInfo videoInfo);

    /** The player screen was closed (its close button, or a login it needs was declined). */
    void onPlayerClosed();
}
