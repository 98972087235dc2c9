/*
 * Copies a nullable Boolean onto two views of a VodControllerView. True animates the lock image
 * and the lock container in, false animates both out, and null leaves them as they are. Both views
 * follow the same value, so they always change together.
 */
package app.player.cover;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.ui.bindings.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link VodControllerView} 뷰 LockState 변경용
 */
public final class LockedStateObserver implements Observer<Boolean> {
    public final VodControllerView owner;

    public LockedStateObserver(VodControllerView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Boolean bool) {
        Boolean locked = bool;
        // A null update is skipped, not treated as false.
        if (locked != null) {
            boolean booleanValue = locked.booleanValue();
            ImageView imageView = owner.binding.imageLocked;
            Intrinsics.checkNotNullExpressionValue(imageView, "B.imageLocked");
            ViewExtensionsKt.setVisibleAnimated(imageView, booleanValue, null);
            FrameLayout frameLayout = owner.binding.containerLocked;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "B.containerLocked");
            ViewExtensionsKt.setVisibleAnimated(frameLayout, booleanValue, null);
        }
    }
}
