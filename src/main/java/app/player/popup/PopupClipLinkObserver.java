/*
 * Reacts to a new ClipLink by playing it as a VOD in the popup player and then starting the
 * next-video lookup after it. The request reuses the profile of the video already in the player
 * view. If the service has no binding or player view, both the profile read and the load are
 * skipped, but the next-video launch still runs.
 */
package app.player.popup;

import androidx.lifecycle.Observer;

import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.ui.player.popup.PopupPlayerService;
import com.kakao.tv.player.model.enums.VideoProfile;
import com.kakao.tv.player.model.VideoRequest;
import com.kakao.tv.player.view.SyriNiaPlayerView;

import app.databinding.PlayerViewBindingBase;

import kotlin.jvm.internal.Intrinsics;

// Plays the observed clip link in the popup player and starts loading the next one.
public final class PopupClipLinkObserver implements Observer<Object> {

    public final PopupPlayerService service;

    public PopupClipLinkObserver(PopupPlayerService service) {
        this.service = service;
    }

    @Override
    public void onChanged(Object o) {
        ClipLink clipLink = (ClipLink) o;
        // Stays null when no player view exists, so the request is then built without a profile.
        VideoProfile videoProfile = null;
        PlayerViewBindingBase binding = service.binding;
        if (binding != null) {
            SyriNiaPlayerView tv = binding.playerView;
            if (tv != null) {
                videoProfile = tv.playerPresenter.videoProfile;
            }
        }
        VideoRequest videoRequest = new VideoRequest.Builder()
            .vod()
            .linkId(clipLink.getId())
            .profile(videoProfile)
            .build();
        PlayerViewBindingBase serviceBinding = service.binding;
        if (serviceBinding != null) {
            SyriNiaPlayerView playerView = serviceBinding.playerView;
            if (playerView != null) {
                playerView.loadVideo(videoRequest, true);
            }
        }

        PopupPlayerViewModel viewModel = service.getViewModel();
        String id = clipLink.getId();
        // Throws if the link has no id, before the next-video coroutine is launched.
        Intrinsics.checkNotNullParameter(id, "targetLinkId");
        LoadNextVideoCoroutineKt.launchLoadNextVideo(viewModel, id);
    }
}
