/*
 * Unwraps each ClipLinkResult and pushes its ClipLink into the clip-link mediator. When the result
 * carries no link, nothing is set, so observers keep seeing the previous clip link rather than
 * null.
 */
package com.kakao.playball.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.clip.ClipLinkResult;

public final class ClipLinkObserver implements Observer {
    public final MediatorLiveData clipLinkMediator;

    public ClipLinkObserver(MediatorLiveData clipLinkMediator) {
        this.clipLinkMediator = clipLinkMediator;
    }

    @Override
    public final void onChanged(Object o) {
        ClipLink clipLink = ((ClipLinkResult) o).getClipLink();
        if (clipLink != null) {
            clipLinkMediator.setValue(clipLink);
        }
    }
}
