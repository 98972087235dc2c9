/*
 * Base for player overlay views: a LinearLayout with its own lifecycle holder, a screen mode and
 * an optional click listener, leaving show, hide and the change hooks to subclasses.
 * setPlayerPresenter subscribes to the presenter's screen-state and ad-state live data, with the
 * holder as lifecycle owner. It passes each non-null value to a hook such as onTitleChanged or
 * onDurationVisibleChanged. Attaching, detaching and dispose call the holder's markStarted,
 * markCreatedAgain and markDestroyed. The view is scaled by 2 in MINI mode unless the non-scale
 * option is set.
 */
package app.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.kakao.tv.player.common.SyriNiaEnums;

import app.lifecycle.Disposable;
import app.lifecycle.LifecycleHolder;
import app.player.listener.PlaybackCallbacks;
import app.player.glue.PlayerPresenter;
import app.player.viewmodel.PlayerInfoViewModel;
import app.player.viewmodel.ProgressViewModel;
import app.view.Named;

public abstract class BasePlayerView extends LinearLayout implements PlaybackCallbacks, Disposable {
    /**
     * Every observe call in setPlayerPresenter uses this holder; the constructor marks it created.
     */
    public final LifecycleHolder lifecycleOwner = new LifecycleHolder();
    /**
     * Starts as NORMAL. The screen-mode observer writes it before it rescales and calls the hooks,
     * so a subclass that reads getScreenMode inside those hooks already sees the new mode.
     */
    public SyriNiaEnums.ScreenMode screenMode;
    public BasePlayerView.PlayerViewListener listener;
    /**
     * When true the view keeps scale 1 in every mode.
     */
    public boolean nonScale;

    public final LifecycleHolder getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    public final SyriNiaEnums.ScreenMode getScreenMode() {
        return this.screenMode;
    }

    public final void setScreenMode(SyriNiaEnums.ScreenMode screenMode) {
        this.screenMode = screenMode;
    }

    public final BasePlayerView.PlayerViewListener getListener() {
        return this.listener;
    }

    public final void setListener(BasePlayerView.PlayerViewListener listener) {
        this.listener = listener;
    }

    public abstract void hidePlayer();

    public abstract void showPlayer();

    /**
     * These hooks do nothing by default; subclasses override the ones their layout needs.
     */
    public void onTitleChanged(String title) {
    }

    public void onHdVisibleChanged(boolean visible) {}

    public void onDurationChanged(long duration) {}

    public void onDurationVisibleChanged(boolean visible) {}

    public void onLiveVisibleChanged(boolean visible) {}

    public void onTitleVisibleChanged(boolean visible) {}

    public void onCloseVisibleChanged(boolean visible) {}

    public final void setNonScaleOption(boolean nonScale) {
        this.nonScale = nonScale;
        // Recomputes scale from the stored mode: nonScale true gives 1.0, otherwise MINI gives 2.0
        // and any other mode gives 1.0. For example, nonScale false in MINI doubles both axes.
        this.setScaleX(nonScale ? 1.0F : (screenMode == SyriNiaEnums.ScreenMode.MINI ? 2.0F : 1.0F));
        this.setScaleY(nonScale ? 1.0F : (screenMode == SyriNiaEnums.ScreenMode.MINI ? 2.0F : 1.0F));
    }

    public final void setPlayerPresenter(PlayerPresenter presenter) {
        // The presenter must be non-null; its screenState and adState models are read once here,
        // and every observer stays bound to the lifecycle holder.
        PlayerInfoViewModel infoModel = presenter.screenState;
        infoModel.titleText.observe(lifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object value) {
                String title = (String) value;
                // Null titles are dropped, so the last title shown stays in place.
                if (title != null) {
                    BasePlayerView.this.onTitleChanged(title);
                }
            }
        });
        infoModel.screenMode.observe(lifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object value) {
                SyriNiaEnums.ScreenMode mode = (SyriNiaEnums.ScreenMode) value;
                if (mode != null) {
                    BasePlayerView.this.screenMode = mode;
                    setScaleX(nonScale ? 1.0F : (mode == SyriNiaEnums.ScreenMode.MINI ? 2.0F : 1.0F));
                    BasePlayerView.this.setScaleY(nonScale ? 1.0F : (mode == SyriNiaEnums.ScreenMode.MINI ? 2.0F : 1.0F));
                    // Dispatch follows the enum's declaration order: ordinals 0, 1 and 2 call
                    // onPrepared, onEnded and onPaused, and any later ordinal only rescales.
                    switch (mode.ordinal()) {
                        case 0:
                            onPrepared();
                            break;
                        case 1:
                            onEnded();
                            break;
                        case 2:
                            onPaused();
                            break;
                        default:
                    }
                }
            }
        });
        ProgressViewModel stateModel = presenter.adState;
        stateModel.position.observe(lifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object value) {
                Long position = (Long) value;
                if (position != null) {
                    position.longValue();
                    // The position is passed on unchanged as the duration; CoverPlayerView
                    // multiplies it by 1000 before formatting.
                    BasePlayerView.this.onDurationChanged(position);
                }
            }
        });
        // Each index picks a visibility hook in PlayerStateObserver. isPrepared drives duration,
        // isSeeking live, isShowing title, isDragging HD and isEnabled close visibility, and a
        // null value counts as visible.
        stateModel.isPrepared.observe(lifecycleOwner, new PlayerStateObserver<>(0, this));
        stateModel.isSeeking.observe(lifecycleOwner, new PlayerStateObserver<>(1, this));
        stateModel.isShowing.observe(lifecycleOwner, new PlayerStateObserver<>(2, this));
        stateModel.isDragging.observe(lifecycleOwner, new PlayerStateObserver<>(3, this));
        stateModel.isEnabled.observe(lifecycleOwner, new PlayerStateObserver<>(4, this));
    }

    @Override
    public void dispose() {
        this.lifecycleOwner.markDestroyed();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.lifecycleOwner.markStarted();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching only calls markCreatedAgain; markDestroyed is called from dispose alone.
        this.lifecycleOwner.markCreatedAgain();
    }

    public BasePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.screenMode = SyriNiaEnums.ScreenMode.NORMAL;
        this.lifecycleOwner.markCreated();
    }

    public interface PlayerViewFactory extends Named {
        /**
         * Builds a player view for a given context; the factory is also Named.
         */
        BasePlayerView createView(Context context);
    }

    public interface PlayerViewListener {
        void onMiniClick();

        void onFullscreenClick();

        void onCloseClick();
    }
}
