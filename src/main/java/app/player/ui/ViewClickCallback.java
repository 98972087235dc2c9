/*
 * One-argument click callback for the quality selection layout held in owner. Given the clicked
 * View, it checks that the View is non-null, calls onClose on the layout's listener if one is set
 * and returns Unit. Kinds 0 and 1 do the same, and any other kind throws NullPointerException.
 * With no listener set, a click does nothing.
 */
package app.player.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewClickCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;

    public ViewClickCallback(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                QualityLayout.QualityLayoutListener qualityLayoutListener = ((QualityLayout) this.owner).listener;
                if (qualityLayoutListener != null) {
                    qualityLayoutListener.onClose();
                }
                return Unit.INSTANCE;
            }
            throw null;
        }
        Intrinsics.checkNotNullParameter((View) obj, "it");
        QualityLayout.QualityLayoutListener qualityLayoutListener = ((QualityLayout) this.owner).listener;
        if (qualityLayoutListener != null) {
            qualityLayoutListener.onClose();
        }
        return Unit.INSTANCE;
    }
}
