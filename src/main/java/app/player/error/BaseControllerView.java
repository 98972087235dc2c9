/*
 * Base for player controller overlays built on ConstraintLayout, holding a ControllerListener, two
 * view models and two LiveData observers that turn data changes into abstract hooks. A screen-mode
 * value goes through onScreenModeChanged, which stores it and then calls one of the three screen
 * hooks. A message value goes to onMessageChanged. When detached from the window, it removes both
 * observers from the view models, skipping any view model or LiveData that is null.
 */
package app.player.error;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.player.viewmodel.PlayerInfoViewModel;
import app.player.viewmodel.SettingsViewModel;

import com.kakao.tv.player.common.SyriNiaEnums;

public abstract class BaseControllerView extends ConstraintLayout {
    public ControllerListener listener;

    public PlayerInfoViewModel playerState;

    public SettingsViewModel messageState;

    /**
     * Forwards every value, including null, to onMessageChanged; on detach it is removed from
     * messageState.qualityName.
     */
    public final Observer<String> messageObserver = new Observer() {
        @Override
        public void onChanged(Object data) {
            String message = (String) data;
            BaseControllerView.this.onMessageChanged(message);
        }

    };

    /**
     * Drops null modes, so onScreenModeChanged never receives one.
     */
    public final Observer<SyriNiaEnums.ScreenMode> screenModeObserver = new Observer() {
        @Override
        public void onChanged(Object data) {
            SyriNiaEnums.ScreenMode mode = (SyriNiaEnums.ScreenMode) data;
            if (mode != null) {
                BaseControllerView.this.onScreenModeChanged(mode);
            }
        }
    };

    public SyriNiaEnums.ScreenMode screenMode;

    public BaseControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts as NORMAL, so getScreenMode has a value before any mode is observed.
        this.screenMode = SyriNiaEnums.ScreenMode.NORMAL;
    }

    public final ControllerListener getListener() {
        return this.listener;
    }

    public final SyriNiaEnums.ScreenMode getScreenMode() {
        return this.screenMode;
    }

    /**
     * removeObserver only detaches the exact instances held in the two fields, which is why they
     * are stored as final fields and not created on each use.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SettingsViewModel settings = this.messageState;
        LiveData liveData;
        if (settings != null) {
            liveData = settings.qualityName;
            if (liveData != null) {
                liveData.removeObserver(this.messageObserver);
            }
        }

        PlayerInfoViewModel info = this.playerState;
        if (info != null) {
            liveData = info.screenMode;
            if (liveData != null) {
                liveData.removeObserver(this.screenModeObserver);
            }
        }

    }

    public final void setListener(ControllerListener controllerListener) {
        this.listener = controllerListener;
    }

    public final void onScreenModeChanged(SyriNiaEnums.ScreenMode screenMode) {
        // Stored before dispatch, so a hook that calls getScreenMode sees the new mode.
        this.screenMode = screenMode;
        // Dispatches by ordinal: 0 goes to onNormalScreen, 1 to onMiniScreen and 2 to
        // onFullScreen, and any other ordinal is only stored. Reordering the enum's constants
        // would change this mapping.
        switch (screenMode.ordinal()) {
            case 0:
                this.onNormalScreen();
                break;
            case 1:
                this.onMiniScreen();
                break;
            case 2:
                this.onFullScreen();
                break;
        }

    }

    public abstract void onFullScreen();

    public abstract void onNormalScreen();

    public abstract void onMiniScreen();

    public abstract void onMessageChanged(String message);

    public abstract void setLink(String text, String url, boolean visible);

    public interface ControllerListener {
        void onClose();

        void onRetry();

        void onMessage(String message);

        void onMiniControllerChanged(boolean visible);
    }
}
