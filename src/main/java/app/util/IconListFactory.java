/*
 * Supplier for IconRotator's lazy list. Each invoke returns a new empty ArrayList with room for
 * six icon ids.
 */
package app.util;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class IconListFactory extends Lambda<ArrayList<Integer>> implements kotlin.jvm.functions.Function0<ArrayList<Integer>> {
    public static final IconListFactory INSTANCE = new IconListFactory();

    public IconListFactory() {
        super(0);
    }

    @Override
    public final ArrayList<Integer> invoke() {
        return new ArrayList<Integer>(6);
    }
}
