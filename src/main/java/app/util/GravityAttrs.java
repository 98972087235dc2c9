/*
 * Holds a one-element attribute array containing android.R.attr.gravity.
 */
package app.util;

public final class GravityAttrs {
   public static final int[] gravityAttrs = new int[]{android.R.attr.gravity};
}
