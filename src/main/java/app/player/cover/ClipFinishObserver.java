/*
 * Routes ClipFinishView LiveData updates by a fixed type code. Code 0 takes a nullable Boolean
 * that sets the view's fullScreen flag, toggles the next label and reapplies the screen mode. Code
 * 1 sets the repeat switch's checked state. Code 2 stores repeatEnabled and animates the switch's
 * visibility. ClipFinishView registers code 0 on the timer-running data, code 1 on autoplay and
 * code 2 on chat-on.
 */
package app.player.cover;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import player.screen.ScreenModeView;
import app.coroutine.ViewHelper;
import app.ui.bindings.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link ClipFinishView}에서 ViewModel의 데이터와의 연관관계를 담당
 */
public final class ClipFinishObserver implements Observer<Object> {
    public final int type;
    public final Object target;

    public ClipFinishObserver(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Any type code other than 0, 1 or 2 throws a NullPointerException here.
                    throw null;
                }
                Boolean bool = (Boolean) obj;
                ClipFinishView clipFinishView = (ClipFinishView) this.target;
                // Unlike code 0, which ignores null, codes 1 and 2 fail on a null value.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                clipFinishView.repeatEnabled = bool.booleanValue();
                SwitchCompat switchCompat = ((ClipFinishView) this.target).binding.switchRepeat;
                Intrinsics.checkNotNullExpressionValue(switchCompat, "B.switchRepeat");
                ViewExtensionsKt.setVisibleAnimated(switchCompat, bool, null);
            } else {
                Boolean checked = (Boolean) obj;
                SwitchCompat repeatSwitch = ((ClipFinishView) this.target).binding.switchRepeat;
                Intrinsics.checkNotNullExpressionValue(checked, "it");
                repeatSwitch.setChecked(checked.booleanValue());
            }
        } else {
            Boolean fullScreen = (Boolean) obj;
            if (fullScreen != null) {
                boolean booleanValue = fullScreen.booleanValue();
                ClipFinishView clipFinishView = (ClipFinishView) this.target;
                Intrinsics.checkNotNullExpressionValue(fullScreen, "it");
                clipFinishView.fullScreen = booleanValue;
                ViewHelper.setVisible(((ClipFinishView) this.target).binding.textNextLabel, fullScreen.booleanValue());
                ScreenModeView screenModeView = (ClipFinishView) this.target;
                // This runs after fullScreen is written, so the screen mode is reapplied with the
                // new flag value.
                screenModeView.applyScreenMode(screenModeView.getScreenMode());
            }
        }
    }
}
