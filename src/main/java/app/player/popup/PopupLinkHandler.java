/*
 * Decides whether a link opened on another player view can keep the popup's playback. It maps the
 * popup's video type to a link type, CLIP to CLIP and LIVE to LIVE, and reads the popup's current
 * link id. When both equal the requested ones, it detaches the popup's presenter and installs it
 * on the target view. The service is stopped afterwards in every case.
 */
package app.player.popup;

import com.kakao.playball.ui.player.popup.PopupPlayerService;
import com.kakao.tv.player.model.VideoRequest;
import com.kakao.tv.player.model.enums.VideoType;
import com.kakao.tv.player.view.SyriNiaPlayerView;

import app.databinding.PlayerViewBindingBase;
import app.player.glue.PlayerPresenter;
import app.request.LinkType;

import kotlin.jvm.internal.Intrinsics;

// Hands the popup's presenter over to the given player view when both show the same link.
public final class PopupLinkHandler implements LinkClickHandler {

    public final PopupPlayerService service;

    public PopupLinkHandler(PopupPlayerService service) {
        this.service = service;
    }

    @Override
    public final boolean handleLink(final SyriNiaPlayerView tvPlayerView,
                              final LinkType linkType,
                              final String linkId) {
        Intrinsics.checkNotNullParameter(tvPlayerView, "tvPlayerView");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");

        SyriNiaPlayerView tv;
        if (service.binding == null) {
            tv = null;
        } else {
            tv = service.binding.playerView;
        }

        VideoType videoType = null;
        if (tv != null) {
            videoType = tv.playerPresenter.videoType;
        }
        // Any other video type, or a missing player view, leaves this null; since linkType is
        // checked non-null, it then never matches.
        LinkType myLinkType = null;
        if (videoType != null) {
            switch (videoType) {
            case CLIP:
                myLinkType = LinkType.CLIP;
            break;
                case LIVE:
                    myLinkType = LinkType.LIVE;
            break;
            }
        }

        PlayerViewBindingBase binding = service.binding;
        String currentLinkId;
        if (binding == null || binding.playerView == null) {
            currentLinkId = null;
        } else {
            currentLinkId = binding.playerView.getCurrentLinkId();
        }

        boolean result = false;
        // areEqual handles null: with no current link id the comparison is simply false.
        if (linkType == myLinkType && Intrinsics.areEqual(currentLinkId, linkId)) {
            PlayerViewBindingBase serviceBinding = service.binding;
            PlayerPresenter presenter = null;
            if (serviceBinding != null) {
                SyriNiaPlayerView view = serviceBinding.playerView;
                if (view != null) {
                    presenter = view.detachPresenter();
                }
            }
            // A null presenter means nothing was handed over, so the result stays false.
            if (presenter != null) {
                tvPlayerView.replacePresenter(presenter);
                result = true;
            }
        }
        // Stopping runs even when true is returned, after the presenter has left the popup's view.
        service.stopSelf();
        return result;
    }
}
