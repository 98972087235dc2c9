/*
 * Sorts VideoTrack elements by the natural order of their VideoProfile; any other element type
 * fails the cast.
 */
package g.a.c.a.p.video;

import java.util.Comparator;

/**
 * 동영상 트랙을 화질 순으로 정렬
 */
public final class ProfileComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ((VideoTrack) first).videoProfile.compareTo(((VideoTrack) second).videoProfile);
    }
}
