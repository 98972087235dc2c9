package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.coroutine.ViewGoneAction;
import app.coroutine.ViewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    // Only reached when animated is left out, so it is passed on as null.
    public static Unit setVisibleAnimated$default(View view, Boolean isVisible, Boolean animated, int mask) {
        int defaultMask = mask & 2;
        return setVisibleAnimated(view, isVisible, null);
    }

    /**
     * The float is cast straight to int, so 12.7 becomes 12 pixels. A view with no layout params
     * is left unchanged.
     */
    public static final void setWidthDp(View $this$setWidthDp, float width) {
        Intrinsics.checkNotNullParameter($this$setWidthDp, "<this>");
        ViewGroup.LayoutParams layoutParams = $this$setWidthDp.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = (int) width;
            // The params are set again so the view lays out with the new width.
            $this$setWidthDp.setLayoutParams(layoutParams);
        }
    }

    /**
     * The weight of a view inside a LinearLayout; a view with other layout params is left as it is.
     */
    public static final void setLayoutWeight(View view, float weight) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).weight = weight;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Despite the name, this sets a click listener. A null listener returns null and leaves any
     * earlier listener in place.
     */
    public static final Unit setLayoutWidth(final View $this$setLayoutWidth, final Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter($this$setLayoutWidth, "<this>");
        if (listener == null) {
            return null;
        }
        $this$setLayoutWidth.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.invoke();
            }
        });
        return Unit.INSTANCE;
    }

    /** The default-arguments form: animated left out (bit 2 of mask) counts as not animated. */
    public static Unit setEnabledAnimated(View view, boolean enabled, Boolean animated, int mask) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Only this non-animated form is called: the view is enabled or disabled at once.
        view.setEnabled(enabled);
        return Unit.INSTANCE;
    }

    /**
     * A null isVisible leaves the view as it is and returns null. A null animated counts as false.
     */
    public static final Unit setVisibleAnimated(View view, Boolean isVisible, Boolean animated) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Unit unit = null;
        if (isVisible != null) {
            boolean visible = isVisible;
            int visibleState = View.VISIBLE;
            if (animated == null ? false : animated.booleanValue()) {
                // When animated, hiding runs only for a VISIBLE view, so an already hidden view is
                // not faded again.
                if (visible) {
                    ViewHelper.fadeIn(view);
                } else if (view.getVisibility() == View.VISIBLE) {
                    // Fades the view out, then hides it.
                    ViewHelper.animateAlpha(view, 1.0F, 0.0F, 300L, new ViewGoneAction(view, null));
                }
            } else {
                // Hidden means GONE, so the view also gives up its layout space.
                view.setVisibility(!visible ? View.GONE : visibleState);
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
