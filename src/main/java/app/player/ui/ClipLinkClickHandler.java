/*
 * One-argument function that asks the home view model to play a given clip link as a clip item.
 */
package app.player.ui;

import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.ui.home.HomeActivityViewModel;

import app.request.LinkType;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClipLinkClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PlayerFragment fragment;

    @Override
    public Object invoke(Object o) {
        ClipLink clipLink = (ClipLink) o;
        // A null argument throws here, before any request is made.
        Intrinsics.checkNotNullParameter(clipLink, "it");
        PlayerFragment playerFragment = this.fragment;
        // Passes the clip's id and fbId, null as the fourth argument and true as the last; the
        // Unit return satisfies the Kotlin function type.
        playerFragment.getHomeViewModel().setPlayerVideoItem(LinkType.CLIP, clipLink.getId(), clipLink.getFbId(), null, true);
        return Unit.INSTANCE;
    }

    public ClipLinkClickHandler(PlayerFragment playerFragment) {
        super(1);
        this.fragment = playerFragment;
    }
}
