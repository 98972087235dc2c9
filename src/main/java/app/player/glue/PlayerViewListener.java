/*
 * Implements PlayerControllerView.Listener for one SyriNiaPlayerView and turns controller events
 * into tracker notifications, presenter calls, overlays and outward PlayerEvents. Most handlers
 * notify every ClickEventTracker on the view first. They then act through
 * SyriNiaPlayerView.presenterOf(view) or the view's fields, and last they call the playerListener
 * where it is non-null. Banner and action-button clicks also fire tracking URLs and open links.
 * Settings and plus-friend clicks build a fresh overlay, which needs the view's playerPresenter to
 * be assigned, and hide the controller. All state lives on the view and its presenter; this class
 * keeps only the view reference.
 */
package app.player.glue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kakao.playball.R;
import com.kakao.tv.player.view.SyriNiaPlayerView;

import kotlin.jvm.internal.Intrinsics;
import app.player.view.TvodPreviewView;
import app.player.controller.ControllerVisibilityListener;
import syrinia.player.controller.PlayerControllerView;
import app.media.tv.player.glue.tracker.ClickEventTracker;
import g.a.c.a.a.fullscreen.ScreenModeViewModel;
import player.scale.ScaleMode;
import app.playback.state.LoginInfo;
import app.player.listener.PlayerEvents;
import app.http.request.HttpRequest;
import app.network.url.UrlBuilder;
import app.player.tracking.SendJob;
import app.player.util.Logger;
import app.player.util.PlayerUtilsKt;
import app.player.ui.PlusFriendView;
import app.player.ui.SettingLayout;
import app.ads.model.AdBanner;

import java.util.List;

public final class PlayerViewListener implements PlayerControllerView.Listener {
    public final SyriNiaPlayerView view;

    public PlayerViewListener(SyriNiaPlayerView syriNiaPlayerView) {
        this.view = syriNiaPlayerView;
    }

    @Override
    public boolean isPlaying() {
        PlayerPresenter presenterOf = SyriNiaPlayerView.presenterOf(this.view);
        // Delegates straight to the presenter; ViewStateProvider asks the presenter the same
        // question.
        return presenterOf.isPlaying();
    }

    @Override
    public void onControllerVisibilityChanged(boolean z) {
        for (ClickEventTracker listener : this.view.clickEventTrackers) {
            listener.onControllerVisibilityChanged(z);
        }
        if (!z) {
            PlayerPresenter presenterOf = SyriNiaPlayerView.presenterOf(this.view);
            // The host controller is hidden only on a hide event and only while it is bound; show
            // events do not touch it.
            if (presenterOf.controllerBound) {
                presenterOf.getControllerHost().controller.hide();
            }
        }
        // The view's own visibility update runs last for both shows and hides.
        this.view.updateControllerVisibility(z, true);
    }

    @Override
    public void onAdClicked() {
        PlayerEvents playerEvents = this.view.playerListener;
    }

    @Override
    public void onBannerClicked() {
        String str;
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        PlayerPresenter presenterOf = SyriNiaPlayerView.presenterOf(syriNiaPlayerView);
        String value = presenterOf.featureState.actionButtonText.d();
        if (value == null) {
            // A missing button text becomes an empty string, so trackers never receive null.
            value = "";
        }
        Intrinsics.checkNotNullExpressionValue(value, "playerPresenter.actionVi\u2026ionButtonText.value ?: \"\"");
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onActionButtonClicked(value);
        }
        PlayerPresenter presenterOf3 = SyriNiaPlayerView.presenterOf(syriNiaPlayerView);
        LoginInfo value2 = presenterOf3.featureState.actionButton.d();
        // With no action button there is no tracking URL and no request.
        if (value2 != null) {
            str = value2.clickTrackingUrl;
        } else {
            str = null;
        }
        if (str != null) {
            UrlBuilder.Builder builder = new UrlBuilder.Builder();
            builder.url(str);
            UrlBuilder urlBuilder = builder.build();
            HttpRequest.Builder requestBuilder = HttpRequest.FACTORY.newBuilder(urlBuilder.toUrl());
            requestBuilder.setMethod("GET");
            // The tracking URL is wrapped by UrlBuilder and sent as a plain GET.
            HttpRequest build = requestBuilder.build();
            // Sends the click tracking request in the background.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SendJob(build, null));
        }
        PlayerPresenter presenterOf4 = SyriNiaPlayerView.presenterOf(syriNiaPlayerView);
        // The action button is read again for its link. Tracking and link are independent: either
        // can happen without the other.
        LoginInfo value3 = presenterOf4.featureState.actionButton.d();
        String str2 = value3 != null ? value3.link : null;
        if (str2 != null) {
            PlayerEvents playerEvents = syriNiaPlayerView.playerListener;
            // The link is dropped when no playerListener is set.
            if (playerEvents != null) {
                playerEvents.openActionLink(str2);
            }
        }
    }

    @Override
    public void onCloseClicked() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onCloseClicked();
        }
    }

    @Override
    public void onDimChanged(boolean z) {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            // Trackers get the view's current isFullScreenMode() rather than z.
            listener.onScreenModeChanged(syriNiaPlayerView.isFullScreenMode());
        }
        SyriNiaPlayerView syriNiaPlayerView2 = this.view;
        ScreenModeViewModel.ButtonState d = syriNiaPlayerView2.overlayState.buttonState.d();
        String str = d != null ? d.actionValue : null;
        // A click event is sent only when the overlay button state carries an actionValue.
        if (str != null) {
            syriNiaPlayerView2.sendClickEvent(str, null);
        }
        PlayerEvents playerEvents = syriNiaPlayerView2.playerListener;
        if (playerEvents != null) {
            // The outward listener receives z itself.
            playerEvents.onScreenModeChanged(z);
        }
    }

    @Override
    public void pause() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            // Trackers hear false before the presenter is asked to pause.
            listener.onPlayStateChanged(false);
        }
        SyriNiaPlayerView.presenterOf(syriNiaPlayerView).pause();
        PlayerEvents playerEvents = syriNiaPlayerView.playerListener;
    }

    @Override
    public void onMiniScreenClicked() {
        PlayerEvents playerEvents = this.view.playerListener;
        if (playerEvents != null) {
            // Forwarded only; no tracker is told of this click.
            playerEvents.onMiniScreenRequested();
        }
    }

    @Override
    public void onZoomChanged(boolean z) {
        for (ClickEventTracker listener : this.view.clickEventTrackers) {
            listener.onZoomChanged(z);
        }
        PlayerPresenter presenterOf = SyriNiaPlayerView.presenterOf(this.view);
        // true selects ZOOM and false selects FIT; the choice is written into the presenter's
        // resizeMode.
        ScaleMode scaleMode = z ? ScaleMode.ZOOM : ScaleMode.FIT;
        Intrinsics.checkNotNullParameter(scaleMode, "resizeMode");
        presenterOf.uiState.resizeMode.k(scaleMode);
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        PlayerEvents playerEvents = syriNiaPlayerView.playerListener;
        // The message matches the new mode: expanded aspect ratio for zoom, original aspect ratio
        // for fit.
        String string = syriNiaPlayerView.getContext().getString(z ? R.string.syrinia_toast_expanded_aspect_ratio : R.string.syrinia_toast_origin_aspect_ratio);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(if (is…oast_origin_aspect_ratio)");
        Intrinsics.checkNotNullParameter(string, "message");
        SyriNiaPlayerView.setStartPosition$default(this.view, string, 0L, 2, null);
    }

    @Override
    public void onRemindClicked() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        String str = null;
        AdBanner currentBanner = SyriNiaPlayerView.presenterOf(syriNiaPlayerView).currentBanner;
        // Without a banner the list is null; logging is skipped, but trackUrls still receives the
        // null list with its label.
        List<String> list = currentBanner != null ? currentBanner.clickTrackingUrls : null;
        if (list != null) {
            for (String url : list) {
                Logger.debug("tracking: remind click url=" + url);
            }
        }
        PlayerPresenter presenterOf = SyriNiaPlayerView.presenterOf(syriNiaPlayerView);
        // The label tells remind clicks apart from mid-text clicks in the presenter.
        presenterOf.trackUrls("click remind", list);
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onRemindClicked();
        }
        PlayerPresenter presenterOf2 = SyriNiaPlayerView.presenterOf(syriNiaPlayerView);
        AdBanner currentBanner2 = presenterOf2.currentBanner;
        if (currentBanner2 != null) {
            str = currentBanner2.clickThroughUrl;
        }
        // The click-through URL is null when no banner is set, and that null is passed to openLink
        // unchanged.
        SyriNiaPlayerView.openLink(syriNiaPlayerView, str);
    }

    @Override
    public void onBackClicked() {
        this.view.dispatchBack();
    }

    @Override
    public void onSettingsClicked() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onSettingsClicked();
        }
        Context context = syriNiaPlayerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A new SettingLayout is built on each click. Its item clicks go to the view's
        // playerViewListener.
        SettingLayout settingLayout = new SettingLayout(context, null, 0, 6);
        PlayerPresenter playerPresenter = syriNiaPlayerView.playerPresenter;
        if (playerPresenter != null) {
            settingLayout.setPlayerPresenter(playerPresenter);
            settingLayout.setOnPlayerSettingLayoutListener(syriNiaPlayerView.playerViewListener);
            syriNiaPlayerView.addOverlay(settingLayout);
            // The overlay is added before the controller is hidden, the same order as the subtitle
            // overlay.
            FrameLayout frameLayout = syriNiaPlayerView.controllerView;
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
            throw null;
        }
    }

    @Override
    public void onRemindBannerClicked() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onRemindBannerClicked();
        }
    }

    @Override
    public void onMidTextClicked() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        String str = null;
        // Same flow as onRemindClicked, with the mid-text label and tracker method.
        AdBanner currentBanner = SyriNiaPlayerView.presenterOf(syriNiaPlayerView).currentBanner;
        List<String> list = currentBanner != null ? currentBanner.clickTrackingUrls : null;
        if (list != null) {
            for (String url : list) {
                Logger.debug("tracking: mid text click url=" + url);
            }
        }
        PlayerPresenter presenterOf = SyriNiaPlayerView.presenterOf(syriNiaPlayerView);
        presenterOf.trackUrls("click midtext", list);
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onMidTextClicked();
        }
        PlayerPresenter presenterOf2 = SyriNiaPlayerView.presenterOf(syriNiaPlayerView);
        AdBanner currentBanner2 = presenterOf2.currentBanner;
        if (currentBanner2 != null) {
            str = currentBanner2.clickThroughUrl;
        }
        SyriNiaPlayerView.openLink(syriNiaPlayerView, str);
    }

    @Override
    public void onSeekTo(long j) {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            // Trackers get j divided by 1000 and truncated, e.g. 65400 gives 65 and 999 gives 0.
            // The presenter gets the full value.
            listener.onSeek((int) (j / 1000));
        }
        PlayerPresenter presenterOf = SyriNiaPlayerView.presenterOf(syriNiaPlayerView);
        presenterOf.seekToPosition(j, true);
    }

    @Override
    public void onMenuClicked() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onMenuClicked();
        }
        PlayerEvents playerEvents = syriNiaPlayerView.playerListener;
    }

    @Override
    public void onPlusFriendClicked() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onPlusFriendClicked();
        }
        // The controller is hidden before the presenter check, so a missing presenter leaves it
        // hidden.
        FrameLayout frameLayout = syriNiaPlayerView.controllerView;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        Context context = syriNiaPlayerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        PlusFriendView plusFriendView = new PlusFriendView(context, null, 2);
        PlayerPresenter playerPresenter = syriNiaPlayerView.playerPresenter;
        if (playerPresenter != null) {
            plusFriendView.setPlayerPresenter(playerPresenter);
            // Results of adding the friend go to a PlusFriendAddCallback bound to the same view.
            plusFriendView.setPlusFriendAddListener(new PlusFriendAddCallback(syriNiaPlayerView));
            syriNiaPlayerView.addOverlay(plusFriendView);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
        throw null;
    }

    @Override
    public void onShowControls() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onShowControls();
        }
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        // ratingDismissed mirrors z on every call, before either branch runs.
        syriNiaPlayerView.ratingDismissed = z;
        if (z) {
            ViewGroup viewGroup = syriNiaPlayerView.ratingView;
            // The rating view fades out only if it exists and is VISIBLE (0).
            if (viewGroup != null && viewGroup.getVisibility() == 0) {
                TvodPreviewView tvodPreviewView = this.view.ratingView;
                if (tvodPreviewView != null) {
                    PlayerUtilsKt.fadeOut(tvodPreviewView, 0L, null, 3);
                }
            }
            SyriNiaPlayerView syriNiaPlayerView2 = this.view;
            PlayerPresenter presenterOf = SyriNiaPlayerView.presenterOf(syriNiaPlayerView2);
            // Every controller lifecycle listener on the presenter is told the controls are
            // visible.
            for (ControllerVisibilityListener listener : presenterOf.stateLifecycles) {
                listener.onVisible();
            }
            return;
        }
        // On hide the rating view is shown again, and then each lifecycle listener gets onHidden.
        SyriNiaPlayerView.showRatingView(syriNiaPlayerView);
        SyriNiaPlayerView syriNiaPlayerView3 = this.view;
        PlayerPresenter presenterOf2 = SyriNiaPlayerView.presenterOf(syriNiaPlayerView3);
        for (ControllerVisibilityListener listener : presenterOf2.stateLifecycles) {
            listener.onHidden();
        }
    }

    @Override
    public void start() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onPlayStateChanged(true);
        }
        SyriNiaPlayerView syriNiaPlayerView2 = this.view;
        PlayerPresenter presenterOf = SyriNiaPlayerView.presenterOf(syriNiaPlayerView2);
        // Unlike onMiniClick, this resume does not check isMobileDataBlocked first.
        presenterOf.resumeWithFocus();
        PlayerEvents playerEvents = syriNiaPlayerView2.playerListener;
    }
}
