/*
 * Hands out profile icon resource ids in a rotating order. The class initializer fills the lazy
 * list with six drawables and shuffles it once, seeded by the current time. nextIcon then walks
 * that order and wraps back to the start.
 */
package app.util;

import com.kakao.playball.R;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class IconRotator {
    public static final IconRotator INSTANCE = null;
    public static int index;
    public static final kotlin.Lazy icons;

    static {
        icons = kotlin.LazyKt.lazy(IconListFactory.INSTANCE);
        final List<Integer> iconIds = getIcons();
        iconIds.add(R.drawable.profile_1);
        iconIds.add(R.drawable.profile_2);
        iconIds.add(R.drawable.profile_3);
        iconIds.add(R.drawable.profile_4);
        iconIds.add(R.drawable.profile_5);
        iconIds.add(R.drawable.profile_6);
        Collections.shuffle(iconIds, new Random(System.currentTimeMillis()));
    }

    public static final List<Integer> getIcons() {
        return (List<Integer>)icons.getValue();
    }

    public static final int nextIcon() {
        // The index is reset before the read, so the seventh call returns the first id again.
        if (IconRotator.index == getIcons().size()) {
            IconRotator.index = 0;
        }
        return (int)getIcons().get(IconRotator.index++);
    }
}
