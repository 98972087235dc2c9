/*
 * Observes three Boolean states and mirrors them onto a live controller view, chosen by id: 0 chat
 * open, 1 screen locked, 2 radio mode. Every branch ignores a null value and leaves the view as it
 * was. Ids 0 and 2 store the value on the controller before calling its update method with a false
 * flag, while id 1 only animates views.
 */
package app.player.cover;

import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.bindings.ViewExtensionsKt;

public final class LayoutStateObserver implements androidx.lifecycle.Observer<Boolean> {
    // Selects which state of the controller view this observer updates.
    public final int id;
    public final Object target;

    public LayoutStateObserver(int n, Object object) {
        this.id = n;
        this.target = object;
    }

    @Override
    public final void onChanged(Boolean object) {
        int n = this.id;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    // Ids other than 0 to 2 throw a NullPointerException whenever a value arrives.
                    throw null;
                }
                Boolean on = object;
                if (on != null) {
                    boolean value = on.booleanValue();
                    LiveControllerView controllerView = (LiveControllerView)this.target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(on, "on");
                    controllerView.radioMode = on;
                    ImageView imagePopup = ((LiveControllerView)this.target).binding.imagePopup;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imagePopup, "B.imagePopup");
                    // The popup button shows only outside radio mode: true hides it, false shows
                    // it.
                    ViewExtensionsKt.setVisibleAnimated$default(imagePopup, !value, null, 2);
                    LiveControllerView.updateRadioModeWithDefaults((LiveControllerView)this.target, false, 1);
                }
            } else {
                Boolean locked = object;
                if (locked != null) {
                    boolean value = locked.booleanValue();
                    ImageView imageLocked = ((LiveControllerView)this.target).binding.imageLocked;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageLocked, "B.imageLocked");
                    // The lock icon and its container share one visibility, and both are shown
                    // when locked is true.
                    ViewExtensionsKt.setVisibleAnimated$default(imageLocked, value, null, 2);
                    FrameLayout containerLocked = ((LiveControllerView)this.target).binding.containerLocked;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(containerLocked, "B.containerLocked");
                    ViewExtensionsKt.setVisibleAnimated$default(containerLocked, value, null, 2);
                }
            }
        } else {
            Boolean open = object;
            if (open != null) {
                boolean value = open.booleanValue();
                LiveControllerView controllerView = (LiveControllerView)this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(open, "it");
                controllerView.chatEnabled = open;
                ((LiveControllerView)this.target).binding.imageChat.setSelected(value);
                LiveControllerView.updateChatWithDefaults((LiveControllerView)this.target, false, 1);
            }
        }
    }
}
