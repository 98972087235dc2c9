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
     * 0 play/pause, 1 full screen, 2 menu, 3 share, 4 mute, 5 ad click, 6 skip, 7 text banner. Any
     * other value throws NullPointerException.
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
        // Never reassigned; passed as the URL when no ad data is present.
        String str = null;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "it");
                // Dereferenced without a null check, so playPauseView must be set before any
                // click.
                PlayPauseView playPauseView = ((MonetAdControllerView) this.owner).getPlayPauseView();
                playPauseView.setPendingAnimation(true);
                // Selected means playing. Pause and cancel auto-hide so the controls stay up;
                // otherwise start and re-arm auto-hide.
                if (playPauseView.isSelected()) {
                    PlayerControllerView.Listener listener = ((MonetAdControllerView) this.owner).getListener();
                    if (listener != null) {
                        listener.onPlayPauseClicked();
                    }
                    MonetAdControllerView monetAdControllerView2 = (MonetAdControllerView) this.owner;
                    monetAdControllerView2.removeCallbacks(monetAdControllerView2.hideControlsRunnable);
                } else {
                    PlayerControllerView.Listener listener2 = ((MonetAdControllerView) this.owner).getListener();
                    if (listener2 != null) {
                        listener2.start();
                    }
                    ((MonetAdControllerView) this.owner).scheduleAutoHide();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(obj, "it");
                MonetAdControllerView monetAdControllerView3 = (MonetAdControllerView) this.owner;
                Pattern pattern2 = MonetAdControllerView.DIGITS_PATTERN;
                PlayerControllerView.Listener listener3 = monetAdControllerView3.getListener();
                if (listener3 != null) {
                    // No state is passed: the listener reads the screen mode itself. The button is
                    // not flipped here.
                    listener3.onFullScreenClicked();
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(obj, "it");
                MonetAdControllerView monetAdControllerView4 = (MonetAdControllerView) this.owner;
                Pattern pattern3 = MonetAdControllerView.DIGITS_PATTERN;
                PlayerControllerView.Listener listener4 = monetAdControllerView4.getListener();
                if (listener4 != null) {
                    listener4.onSettingsClicked();
                }
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(obj, "it");
                MonetAdControllerView monetAdControllerView5 = (MonetAdControllerView) this.owner;
                Pattern pattern4 = MonetAdControllerView.DIGITS_PATTERN;
                PlayerControllerView.Listener listener5 = monetAdControllerView5.getListener();
                if (listener5 != null) {
                    listener5.onShareClicked();
                }
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(obj, "it");
                MonetAdControllerView monetAdControllerView6 = (MonetAdControllerView) this.owner;
                Pattern pattern5 = MonetAdControllerView.DIGITS_PATTERN;
                PlayerControllerView.Listener listener6 = monetAdControllerView6.getListener();
                if (listener6 != null) {
                    // muteButton must be non-null, and its selection is left unchanged.
                    listener6.onMuteChanged(!((MonetAdControllerView) this.owner).getMuteButton().isSelected());
                }
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(obj, "it");
                MonetAdControllerView monetAdControllerView7 = (MonetAdControllerView) this.owner;
                // Ad actions go to adLayoutListener, not to the controller listener.
                AdLayoutListener playerListener = monetAdControllerView7.adLayoutListener;
                if (playerListener != null) {
                    AdControllerViewData adControllerViewData = monetAdControllerView7.getAdControllerData();
                    // The listener receives null when adControllerData is not set.
                    playerListener.onAdClick(adControllerViewData != null ? adControllerViewData.adClickThroughUrl : str);
                }
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(obj, "it");
                AdLayoutListener playerListener2 = ((MonetAdControllerView) this.owner).adLayoutListener;
                if (playerListener2 != null) {
                    playerListener2.onSkipClick();
                }
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(obj, "it");
                MonetAdControllerView monetAdControllerView8 = (MonetAdControllerView) this.owner;
                AdLayoutListener playerListener3 = monetAdControllerView8.adLayoutListener;
                if (playerListener3 != null) {
                    AdControllerViewData adControllerViewData2 = monetAdControllerView8.getAdControllerData();
                    // The listener receives null when adControllerData is not set.
                    playerListener3.onTextBannerClick(adControllerViewData2 != null ? adControllerViewData2.adTextBannerClickThroughUrl : str);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
