package app.player.ui;

import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.ui.home.HomeActivityViewModel;

import app.request.LinkType;

import h2.g_2;
import h2.n.c.k;

/**
 * Opens the clicked clip as a CLIP link, carrying its id and fbId to the home view model.
 */
public final class ClipLinkClickHandler extends h2.n.c.l implements h2.n.b.l<ClipLink, g_2> {
    public final PlayerFragment fragment;

    @Override
    public Object h(Object o) {
        ClipLink clipLink = (ClipLink) o;
        k.e(clipLink, "it");
        PlayerFragment playerFragment = this.fragment;
        HomeActivityViewModel.openPlayerLink$default(playerFragment.getHomeViewModel(), LinkType.CLIP, clipLink.getId(), clipLink.getFbId(), null, true, 8);
        return g_2.a;
    }

    public ClipLinkClickHandler(PlayerFragment playerFragment) {
        super(1);
        this.fragment = playerFragment;
    }
}
