/*
 * Turns clicks on an AlertView's buttons into listener calls, as a one-argument Kotlin function
 * chosen by id. Id 0 is retry, and id 1 is play in MINI screen mode or close otherwise. owner must
 * be the AlertView, and nothing is called when it has no listener.
 */
package app.player.ui;

import android.view.View;

import com.kakao.tv.player.common.SyriNiaEnums;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertViewClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    // selects which button of the alert view this handler serves
    public final int id;
    public final Object owner;

    public AlertViewClickHandler(int i, Object obj) {
        // Arity 1 for the Kotlin Lambda base matches invoke's single View argument.
        super(1);
        this.id = i;
        this.owner = obj;
    }

    @Override // h2.n.b.Function1
    public final Unit invoke(View view) {
        int i = this.id;
        if (i == 0) {
            // Kotlin's parameter check rejects a null view before the owner is read.
            Intrinsics.checkNotNullParameter(view, "it");
            AlertListener alertListener = ((AlertView)this.owner).listener;
            if (alertListener != null) {
                alertListener.onRetryClick();
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter(view, "it");
            // The screen mode is read at click time, so one button changes role with the mode.
            if (((AlertView)this.owner).getScreenMode() == SyriNiaEnums.ScreenMode.MINI) {
                AlertListener alertListener = ((AlertView)this.owner).listener;
                if (alertListener != null) {
                    alertListener.onPlayClick();
                }
            } else {
                AlertListener alertListener = ((AlertView)this.owner).listener;
                if (alertListener != null) {
                    alertListener.onCloseClick();
                }
            }
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
