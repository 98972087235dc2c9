package com.kakao.playball.ui.viewmodel;

import c2.r.s;
import c2.r.v;

import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.clip.ClipLinkResult;

/**
 * Unwraps each ClipLinkResult into its ClipLink. Null links are not forwarded, so the mediator
 * keeps its last link.
 */
public final class ClipLinkObserver implements v {
    public final s clipLinkMediator;

    public ClipLinkObserver(s clipLinkMediator) {
        this.clipLinkMediator = clipLinkMediator;
    }

    @Override
    public final void d(Object o) {
        ClipLink clipLink = ((ClipLinkResult) o).getClipLink();
        if (clipLink != null) {
            clipLinkMediator.k(clipLink);
        }
    }
}
