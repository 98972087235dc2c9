/*
 * Creates the empty WeakHashMap in which ClipLinkAdapter keeps each clip link's latest row
 * position; the shared INSTANCE returns a new map on each invoke.
 */
package app.player.ui.recommend;

import com.kakao.tv.player.model.impression.ClipLink;

import h2.n.c.l;

import java.util.WeakHashMap;

public final class PositionMapFactory extends l implements h2.n.b.a<WeakHashMap<ClipLink, Integer>> {
    public static final PositionMapFactory INSTANCE = new PositionMapFactory();

    public PositionMapFactory() {
        super(0);
    }

    @Override
    public WeakHashMap<ClipLink, Integer> invoke() {
        return new WeakHashMap<>();
    }
}
