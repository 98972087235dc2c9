/*
 * Handles BaseControllerView's close, purchase, mini-controller and retry callbacks, and reaches
 * the SyriNiaPlayerView through the PlayerViewFactory host's view field. Purchase, mini-controller
 * and retry notify every ClickEventTracker before acting. Outward events go to the view's
 * playerListener only when it is non-null.
 */
package app.player.glue;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import kotlin.jvm.internal.Intrinsics;
import app.media.tv.player.glue.tracker.ClickEventTracker;
import app.player.error.BaseControllerView;
import g.a.c.a.a.fullscreen.ScreenModeViewModel;
import app.player.listener.PlayerEvents;

public final class PurchaseListener implements BaseControllerView.ControllerListener {
    public final PlayerViewFactory host;

    public PurchaseListener(PlayerViewFactory playerViewFactory) {
        this.host = playerViewFactory;
    }

    @Override
    public void onClose() {
        this.host.view.dispatchBack();
    }

    @Override
    public void onPurchaseClick(String purchaseLink) {
        // A null link fails here, before any tracker hears of the click.
        Intrinsics.checkNotNullParameter(purchaseLink, "purchaseLink");
        PlayerViewFactory playerViewFactory = this.host;
        SyriNiaPlayerView syriNiaPlayerView = playerViewFactory.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            // Trackers are always told true for a purchase click.
            listener.onPurchaseClicked(true);
        }
        PlayerEvents playerEvents = playerViewFactory.view.playerListener;
        if (playerEvents != null) {
            // The link reaches the app only through playerListener; without a listener the click
            // is just tracked.
            playerEvents.onPurchaseLinkClicked(purchaseLink);
        }
    }

    @Override
    public void onMiniControllerChanged(boolean z) {
        PlayerViewFactory playerViewFactory = this.host;
        SyriNiaPlayerView syriNiaPlayerView = playerViewFactory.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onScreenModeChanged(z);
        }
        PlayerViewFactory playerViewFactory2 = this.host;
        SyriNiaPlayerView syriNiaPlayerView2 = playerViewFactory2.view;
        // A click event is sent only when the overlay button state has an actionValue; a null
        // state skips it.
        ScreenModeViewModel.ButtonState d = syriNiaPlayerView2.overlayState.buttonState.d();
        String str = d != null ? d.actionValue : null;
        if (str != null) {
            this.host.view.sendClickEvent(str, null);
        }
        PlayerEvents playerEvents = playerViewFactory.view.playerListener;
        if (playerEvents != null) {
            // This mirrors PlayerViewListener.onDimChanged, except that trackers here receive z
            // itself.
            playerEvents.onScreenModeChanged(z);
        }
    }

    @Override
    public void onRetry() {
        PlayerViewFactory playerViewFactory = this.host;
        SyriNiaPlayerView syriNiaPlayerView = playerViewFactory.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onRetryClicked();
        }
        SyriNiaPlayerView syriNiaPlayerView2 = this.host.view;
        PlayerEvents playerEvents = syriNiaPlayerView2.playerListener;
        // Replay starts after every tracker has been told of the retry.
        syriNiaPlayerView2.replay();
    }
}
