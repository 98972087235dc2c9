/*
 * An interpolator whose output follows its input, giving a constant-speed animation, with one
 * shared instance.
 */
package app.emoticon.tabdrag;

import android.view.animation.Interpolator;

public final class EqualInterpolator implements Interpolator {
    public static final EqualInterpolator INSTANCE = new EqualInterpolator();

    @Override
    public final float getInterpolation(float input) {
        return input - 1.0f + 1.0f;
    }
}
