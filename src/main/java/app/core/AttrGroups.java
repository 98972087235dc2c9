/*
 * Groups fixed int values into public static arrays, one per named group, all created once when
 * the class loads. A final array reference still has writable contents, and every reader shares
 * the same instance, so these arrays must be treated as read-only.
 */
package app.core;

public final class AttrGroups {
    public static final int[] attrGroupA = new int[]{2130968713};
    public static final int[] attrGroupB = new int[]{2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885};
    public static final int[] attrGroupC = new int[]{2130968907, 2130968908};
    public static final int[] attrGroupD = new int[]{16842927, 2130969080, 2130969172};
    public static final int[] attrGroupE = new int[]{16842931};
    public static final int[] attrGroupF = new int[]{2130969189};
    public static final int[] attrGroupG = new int[]{2130969517, 2130969518, 2130969519};
    public static final int[] attrGroupH = new int[]{2130969312};
}
