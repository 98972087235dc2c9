/*
 * Base for player error screens. It keeps an ErrorListener for subclasses to notify, and once
 * given a PlayerPresenter, it feeds the presenter's mute and screen-mode LiveData into
 * onFullScreenChanged and applyScreenMode.
 */
package app.player.error;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.Observer;

import app.player.listener.FullScreenListener;
import app.player.glue.PlayerPresenter;
import app.player.viewmodel.PlayerInfoViewModel;
import player.screen.ScreenModeView;

import com.kakao.tv.player.common.SyriNiaEnums;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseErrorView extends ScreenModeView implements FullScreenListener {
    public static final int DEFAULT_INDEX = 0;

    public ErrorListener listener;

    public BaseErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final ErrorListener getListener() {
        return this.listener;
    }

    public final void setListener(ErrorListener listener) {
        this.listener = listener;
    }

    /**
     * presenter must not be null. Both observers are bound to getLifecycleOwner(), so LiveData
     * drops them when that owner is destroyed. Each call adds a new pair, so calling it twice
     * would deliver every change twice.
     */
    public final void setPlayerPresenter(final PlayerPresenter presenter) {
        PlayerInfoViewModel playerState = presenter.screenState;
        playerState.isMuted.observe(this.getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object data) {
                Boolean mute = (Boolean) data;
                // Only a Boolean true gives true; false or null gives false.
                BaseErrorView.this.onFullScreenChanged(Intrinsics.areEqual(mute, true));
            }
        });
        playerState.screenMode.observe(this.getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object data) {
                SyriNiaEnums.ScreenMode mode = (SyriNiaEnums.ScreenMode) data;
                // Null modes are skipped, so applyScreenMode never receives one.
                if (mode != null) {
                    int index = BaseErrorView.DEFAULT_INDEX;
                    BaseErrorView.this.applyScreenMode(mode);
                }
            }
        });
    }

    public abstract void setMessage(String message);

    public interface ErrorListener {
        void onClose();

        void onRetry();

        void onRestore();

        void onCertificationRequested();

        void onCertified();

        void onMiniRetry();

        void onLogin();
    }
}
