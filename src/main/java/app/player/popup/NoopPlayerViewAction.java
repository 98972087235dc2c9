package app.player.popup;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import h2.n.c.l;

// Player view callback that ignores the view it gets.
public final class NoopPlayerViewAction extends l implements h2.n.b.l<SyriNiaPlayerView, h2.g_2> {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final NoopPlayerViewAction INSTANCE = new NoopPlayerViewAction();

    public NoopPlayerViewAction() {
        super(1);
    }

    @Override
    public Object h(Object o) {
        // The view argument is never read.
        return h2.g_2.a;
    }
}
