/*
 * Routes a click on one of the settings panel's buttons to a single callback on the owning
 * layout's listener, chosen by the integer mode fixed at construction. Each invoke casts owner to
 * SettingLayout and reads its listener field afresh, so a listener set or replaced after this
 * handler was built is still reached. The handler keeps no state beyond mode and owner, and it
 * returns Unit.INSTANCE whenever it does not throw.
 */
package app.player.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for SettingLayout; owner must be that layout. Modes come in pairs that make the
 * same call: 0 and 1 close, 2 and 3 report, 4 and 5 subtitle, 6 and 7 share, 8 and 9 quality.
 */
public final class CallbackActionLambda extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Set once in the constructor and never changed, so it alone decides which listener callback a
     * click makes.
     */
    public final int mode;
    /**
     * Held as Object and cast to SettingLayout only inside invoke, so an owner of another type
     * fails with ClassCastException on the first click in modes 0 to 9, not at construction.
     */
    public final Object owner;

    public CallbackActionLambda(int i, Object settingLayout) {
        // Arity 1 tells the Kotlin Lambda base that this function takes a single argument, the
        // clicked view.
        super(1);
        mode = i;
        owner = settingLayout;
    }

    @Override
    public final Unit invoke(View clickedView) {
        // Any mode outside 0 to 9 throws NullPointerException.
        switch(mode) {
            case 0:
                // A null view throws here, before the listener is read, even though no mode uses
                // the view otherwise.
                Intrinsics.checkNotNullParameter(clickedView, "it");
                SettingLayout.SettingLayoutListener listener = ((SettingLayout) owner).listener;
                // While no listener is set the click is dropped silently, unlike PurchasePopup,
                // which throws. This holds for every mode below.
                if (listener != null) {
                    listener.onClose();
                }
                return Unit.INSTANCE;
            // Mode 1 repeats mode 0 step for step, so the two ids lead to the same onClose call.
            case 1:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                SettingLayout.SettingLayoutListener listener2 = ((SettingLayout) owner).listener;
                if (listener2 != null) {
                    listener2.onClose();
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                SettingLayout.SettingLayoutListener listener3 = ((SettingLayout) owner).listener;
                if (listener3 != null) {
                    // The callback takes no argument, so the listener cannot tell whether mode 2
                    // or mode 3 fired it. The same holds for every pair of modes.
                    listener3.onReportClick();
                }
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                SettingLayout.SettingLayoutListener listener4 = ((SettingLayout) owner).listener;
                if (listener4 != null) {
                    listener4.onReportClick();
                }
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                SettingLayout.SettingLayoutListener listener5 = ((SettingLayout) owner).listener;
                if (listener5 != null) {
                    listener5.onSubtitleClick();
                }
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                SettingLayout.SettingLayoutListener listener6 = ((SettingLayout) owner).listener;
                if (listener6 != null) {
                    listener6.onSubtitleClick();
                }
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                SettingLayout.SettingLayoutListener listener7 = ((SettingLayout) owner).listener;
                if (listener7 != null) {
                    listener7.onShareClick();
                }
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                SettingLayout.SettingLayoutListener listener8 = ((SettingLayout) owner).listener;
                if (listener8 != null) {
                    listener8.onShareClick();
                }
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                SettingLayout.SettingLayoutListener listener9 = ((SettingLayout) owner).listener;
                if (listener9 != null) {
                    listener9.onQualityClick();
                }
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                SettingLayout.SettingLayoutListener listener10 = ((SettingLayout) owner).listener;
                if (listener10 != null) {
                    listener10.onQualityClick();
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
