package app.player.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.kakao.tv.player.model.toros.FeedbackData;
import com.kakao.tv.player.model.impression.ClipLink;

import java.util.List;

import app.player.glue.PlayerPresenter;
import app.player.viewmodel.FeedbackViewModel;
import app.player.viewmodel.PlayerInfoViewModel;
import app.player.listener.FullScreenListener;
import player.screen.ScreenModeView;
import app.view.Named;
import androidx.lifecycle.Observer;

/**
 * Base class for views drawn over the player.
 * Observes the presenter's state and forwards it to the overridable hooks below.
 */
public abstract class AdPlayerView extends ScreenModeView implements FullScreenListener {

    /**
     * Null until setListener is called, so any code reading it must check for null first.
     */
    public PlayerOverlayListener listener;

    public AdPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Registers observers on the presenter's state, bound to this view's lifecycle owner.
     * @param presenter PlayerPresenter
     */
    public final void setPlayerPresenter(PlayerPresenter presenter) {
        // screenState feeds screen mode, fullscreen and title; resumeState feeds clip links and
        // feedback.
        PlayerInfoViewModel playerInfoViewModel = presenter.screenState;

        // A null screen mode is dropped, so the last applied mode stays in place.
        playerInfoViewModel.screenMode.observe(getLifecycleOwner(), mode -> {
            if (mode != null) applyScreenMode(mode);
        });
        // Kind 0 routes to onFullScreenChanged; kinds passed here must match the switch in
        // BooleanEventHandler.
        playerInfoViewModel.isFullscreen.observe(getLifecycleOwner(), new BooleanEventHandler<>(0, this));
        playerInfoViewModel.subtitleText.observe(getLifecycleOwner(),
                this::onTitleChanged);

        FeedbackViewModel feedbackViewModel = presenter.resumeState;
        // Null links are swapped for EmptyList.e instead of being passed through to the hook.
        feedbackViewModel.clipLinks.observe(getLifecycleOwner(),
                clipLinks -> onClipLinksChanged(clipLinks != null ? clipLinks : kotlin.collections.CollectionsKt.emptyList()));
        // Only the view impression is forwarded; null feedback data reaches the hook as null,
        // unlike the links above.
        feedbackViewModel.feedbackData.observe(getLifecycleOwner(),
                feedbackData -> onFeedbackChanged(feedbackData != null ? feedbackData.getViewImp() : null));
        // Feedback shown is routed to onLayerModeChanged (kind 1), not to a hook named after
        // feedback.
        feedbackViewModel.isFeedbackShown.observe(getLifecycleOwner(), new BooleanEventHandler<>(1, this));
        // Kind 2 routes to onFeedbackEnabledChanged.
        feedbackViewModel.isFeedbackEnabled.observe(getLifecycleOwner(), new BooleanEventHandler<>(2, this));
    }

    /**
     * Callbacks from the overlay to its owner.
     */
    public interface PlayerOverlayListener {
        void onPlay();

        void onRetry();

        void onClipLinkClicked(ClipLink clipLink);

        void onLinkTextClicked(String clipLink);

        void onClose();
    }

    public final void setListener(PlayerOverlayListener listener) {
        this.listener = listener;
    }

    public final PlayerOverlayListener getListener() {
        return listener;
    }

    /**
     * Factory of player overlay views.
     */
    public interface OverlayViewFactory extends Named {
        /**
         * create player overlay view with context.
         */
        AdPlayerView create(Context context);
    }

    /**
     * Called when the fullscreen state of the screen state changes.
     */
    @Override
    public void onFullScreenChanged(boolean isFullscreen) {}

    /**
     * Called when the text of the screen state changes.
     */
    public void onTitleChanged(String title) {}

    /**
     * Called when the clip links change; an empty list stands for none.
     */
    public void onClipLinksChanged(List<ClipLink> clipLinks) {}

    /**
     * Called when the feedback data changes, with its view impression or null.
     */
    public void onFeedbackChanged(FeedbackData.ViewImp viewImp) {}

    /**
     * Called when the feedback shown state changes.
     */
    public void onLayerModeChanged(boolean isLayerMode) {}

    /**
     * Called when the feedback enabled state changes.
     */
    public void onFeedbackEnabledChanged(boolean isFeedbackEnabled) {}

    /**
     * Forwards a non-null boolean value to the hook selected by kind.
     */
    private static final class BooleanEventHandler<T extends AdPlayerView> implements Observer<Boolean> {
        /**
         * 0 is fullscreen, 1 is feedback shown and 2 is feedback enabled; any other value fails on
         * the first delivered value, not at construction.
         */
        final int kind;
        final T target;
        @Override
        public final void onChanged(Boolean bool) {
            // Null values are dropped for every kind, so the hooks only ever receive true or
            // false.
            switch (kind) {
                case 0:
                    if (bool != null) {
                        target.onFullScreenChanged(bool);
                        return;
                    }
                    return;
                case 1:
                    if (bool != null) {
                        target.onLayerModeChanged(bool);
                        return;
                    }
                    return;
                case 2:
                    if (bool != null) {
                        target.onFeedbackEnabledChanged(bool);
                        return;
                    }
                    return;
                default:
                    // throw null raises a NullPointerException.
                    throw null;
            }
        }

        BooleanEventHandler(int kind, T t) {
            this.kind = kind;
            this.target = t;
        }
    }

    public static final int OBSERVER_SCREEN_ID = 0;
}
