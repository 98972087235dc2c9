/*
 * Routes eight clicks of a MonetAdControllerView. Cases 0 to 4 go to its
 * PlayerControllerView.Listener for play/pause, full screen, settings, share and mute. Cases 5 to
 * 7 go to its AdLayoutListener for ad click-through, skip and text banner. Owner is cast on each
 * call, and a null listener makes the click do nothing. Indices outside 0 to 7 throw
 * NullPointerException.
 */
package app.player.controller;

import android.view.View;

import app.ads.model.AdControllerViewData;
import syrinia.player.controller.PlayerControllerView;

import com.kakao.tv.player.widget.PlayPauseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

/**
 * View click callback for the buttons of a {@link MonetAdControllerView}, chosen by action index.
 */
public final class PlayerViewClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * 0 play/pause, 1 full screen, 2 settings, 3 share, 4 mute, 5 ad click, 6 skip, 7 text banner.
     */
    public final int action;
    public final Object owner;

    public PlayerViewClickHandler(int action, Object obj) {
        super(1);
        this.action = action;
        this.owner = obj;
    }

    @Override
    public final Unit invoke(View obj) {
        // Never assigned, so it is the null URL passed when the view has no ad data.
        String str = null;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "it");
                PlayPauseView playPauseView = ((MonetAdControllerView) this.owner).getPlayPauseView();
                // The play/pause view is used without a null check, so it must exist whenever this
                // case runs.
                playPauseView.setPendingAnimation(true);
                // A selected button takes the pause path: it notifies the listener and removes the
                // hide runnable so the controls stay visible. Otherwise start is called and
                // auto-hide is scheduled again.
                if (playPauseView.isSelected()) {
                    PlayerControllerView.Listener listener = ((MonetAdControllerView) this.owner).getListener();
                    if (listener != null) {
                        listener.onPlayPauseClicked();
                    }
                    MonetAdControllerView pauseController = (MonetAdControllerView) this.owner;
                    pauseController.removeCallbacks(pauseController.hideControlsRunnable);
                } else {
                    PlayerControllerView.Listener startListener = ((MonetAdControllerView) this.owner).getListener();
                    if (startListener != null) {
                        startListener.start();
                    }
                    ((MonetAdControllerView) this.owner).scheduleAutoHide();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(obj, "it");
                MonetAdControllerView fullScreenController = (MonetAdControllerView) this.owner;
                Pattern pattern2 = MonetAdControllerView.DIGITS_PATTERN;
                PlayerControllerView.Listener fullScreenListener = fullScreenController.getListener();
                if (fullScreenListener != null) {
                    // No state is passed: the listener reads the screen mode itself. The button is
                    // not flipped here.
                    fullScreenListener.onFullScreenClicked();
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(obj, "it");
                MonetAdControllerView settingsController = (MonetAdControllerView) this.owner;
                Pattern pattern3 = MonetAdControllerView.DIGITS_PATTERN;
                PlayerControllerView.Listener settingsListener = settingsController.getListener();
                if (settingsListener != null) {
                    settingsListener.onSettingsClicked();
                }
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(obj, "it");
                MonetAdControllerView shareController = (MonetAdControllerView) this.owner;
                Pattern pattern4 = MonetAdControllerView.DIGITS_PATTERN;
                PlayerControllerView.Listener shareListener = shareController.getListener();
                if (shareListener != null) {
                    shareListener.onShareClicked();
                }
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(obj, "it");
                MonetAdControllerView muteController = (MonetAdControllerView) this.owner;
                Pattern pattern5 = MonetAdControllerView.DIGITS_PATTERN;
                PlayerControllerView.Listener muteListener = muteController.getListener();
                // The listener gets the inverse of the current selection; for example, a selected
                // button sends false.
                if (muteListener != null) {
                    // muteButton must be non-null, and its selection is left unchanged.
                    muteListener.onMuteChanged(!((MonetAdControllerView) this.owner).getMuteButton().isSelected());
                }
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(obj, "it");
                MonetAdControllerView adClickController = (MonetAdControllerView) this.owner;
                // Ad clicks go to adLayoutListener, which does not depend on getListener.
                AdLayoutListener playerListener = adClickController.adLayoutListener;
                if (playerListener != null) {
                    AdControllerViewData adControllerViewData = adClickController.getAdControllerData();
                    // Passes the click-through URL from the current ad data, or null when no ad
                    // data is set.
                    playerListener.onAdClick(adControllerViewData != null ? adControllerViewData.adClickThroughUrl : str);
                }
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(obj, "it");
                AdLayoutListener skipListener = ((MonetAdControllerView) this.owner).adLayoutListener;
                if (skipListener != null) {
                    skipListener.onSkipClick();
                }
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(obj, "it");
                MonetAdControllerView bannerController = (MonetAdControllerView) this.owner;
                AdLayoutListener bannerListener = bannerController.adLayoutListener;
                if (bannerListener != null) {
                    AdControllerViewData bannerData = bannerController.getAdControllerData();
                    // Same null fallback as case 5, but with the text banner's URL.
                    bannerListener.onTextBannerClick(bannerData != null ? bannerData.adTextBannerClickThroughUrl : str);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
