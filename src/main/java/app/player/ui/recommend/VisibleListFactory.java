/*
 * Creates the empty ArrayList in which ClipLinkAdapter keeps the clip links last sent as visible;
 * the shared INSTANCE returns a new list on each invoke.
 */
package app.player.ui.recommend;

import com.kakao.tv.player.model.impression.ClipLink;

import h2.n.c.l;

import java.util.ArrayList;
import java.util.List;

public final class VisibleListFactory extends l implements h2.n.b.a<List<ClipLink>> {
    public static final VisibleListFactory INSTANCE = new VisibleListFactory();

    public VisibleListFactory() {
        super(0);
    }

    @Override
    public List<ClipLink> invoke() {
        return new ArrayList<>();
    }
}
