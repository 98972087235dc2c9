package player.screen;

import android.content.Context;
import android.util.AttributeSet;

import com.kakao.tv.player.common.SyriNiaEnums;

import app.player.ui.BaseLifecycleView;

/**
 * Base of the player's overlays (alerts, settings, quality, subtitles, errors): a lifecycle view
 * that lays itself out for the player's screen mode. applyScreenMode keeps the mode and calls the
 * layout hook of that mode: onPrepared for MINI, onEnded for NORMAL, onPaused for FULL.
 */
public abstract class ScreenModeView extends BaseLifecycleView {
    public SyriNiaEnums.ScreenMode screenMode = SyriNiaEnums.ScreenMode.NORMAL;

    public ScreenModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final SyriNiaEnums.ScreenMode getScreenMode() {
        return screenMode;
    }

    public final void setScreenMode(SyriNiaEnums.ScreenMode mode) {
        screenMode = mode;
    }

    public void applyScreenMode(SyriNiaEnums.ScreenMode mode) {
        screenMode = mode;
        switch (mode) {
            case MINI:
                onPrepared();
                break;
            case NORMAL:
                onEnded();
                break;
            case FULL:
                onPaused();
                break;
        }
    }

    public abstract void onPrepared();

    public abstract void onEnded();

    public abstract void onPaused();
}
