/*
 * LiveData observer for the repeat switch of the VOD controller view held in owner. Kind 0 sets
 * the switch's checked state from the Boolean and treats null as unchecked. Kind 1 shows or hides
 * the switch with an animation according to the Boolean. Other kinds throw NullPointerException.
 */
package app.player.cover;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import java.util.Objects;

import app.ui.bindings.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RepeatSwitchObserver implements Observer {
    public final int kind;
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        if (kind == 0) {
            Boolean bool = (Boolean) obj;
            ((VodControllerView) this.owner).binding.switchRepeat.setChecked(bool == null ? false : bool.booleanValue());
        } else if (kind == 1) {
            Boolean bool = (Boolean) obj;
            VodControllerView vodControllerView = (VodControllerView) this.owner;
            // Unlike kind 0, kind 1 rejects a null value: checkNotNullExpressionValue throws
            // NullPointerException rather than hiding the switch.
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            boolean booleanValue = bool.booleanValue();
            int defaultValue = VodControllerView.DEFAULT_VALUE;
            Objects.requireNonNull(vodControllerView);
            SwitchCompat switchCompat = ((VodControllerView) this.owner).binding.switchRepeat;
            Intrinsics.checkNotNullExpressionValue(switchCompat, "B.switchRepeat");
            ViewExtensionsKt.setVisibleAnimated$default(switchCompat, bool, null, 2);
        } else {
            throw null;
        }
    }

    public RepeatSwitchObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }
}
