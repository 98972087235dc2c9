/*
 * An identity interpolator: the output fraction equals the input, so animations run at constant
 * speed.
 */
package app.emoticon.tabdrag;

import android.view.animation.Interpolator;

public final class LinearOutInterpolator implements Interpolator {
    public static final LinearOutInterpolator INSTANCE = new LinearOutInterpolator();

    @Override
    public final float getInterpolation(float input) {
        return input;
    }
}
