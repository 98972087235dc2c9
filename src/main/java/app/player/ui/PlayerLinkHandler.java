/*
 * Handles each requested PlayerVideoItem. It starts playback of the link, shows the matching
 * detail panel under the player, may toggle the screen mode, and then records the item as the
 * fragment's pendingRequest. Playback goes to the first taker among the popup player service, the
 * radio player service and a fresh load in the fragment's own player view, which may first warn
 * about mobile data. A request for the same link type and id as the pending one skips playback and
 * the detail panel but still runs the final two steps.
 */
package app.player.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;


import com.kakao.playball.R;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.clip.ClipLinkResult;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.player.popup.PopupPlayerService;
import com.kakao.playball.ui.player.radio.RadioPlayerService;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;
import com.kakao.tv.player.model.enums.VideoProfile;
import com.kakao.tv.player.model.VideoRequest;
import com.kakao.tv.player.model.enums.VideoType;
import com.kakao.tv.player.view.SyriNiaPlayerView;

import app.databinding.PlayerBinding;
import app.ui.dialog.MessageDialog;

import app.player.popup.LinkClickHandler;
import app.request.LinkType;
import app.request.PlayerVideoItem;
import app.util.NetworkStateMonitor;


import app.player.glue.PlayerPresenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class PlayerLinkHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PlayerFragment fragment;

    @Override
    public Object invoke(Object o) {
        PlayerVideoItem playerVideoItem = (PlayerVideoItem) o;
        // A null item does nothing at all, not even an update of pendingRequest.
        if (playerVideoItem != null) {
            PlayerVideoItem lastRequest = fragment.pendingRequest;
            // Labeled block: each break request jumps straight to the screen-mode toggle and the
            // pendingRequest update below, skipping the rest of the playback and detail setup.
            request: {
                if (lastRequest != null) {
                    Intrinsics.checkNotNullParameter(lastRequest, "other");
                    // the same link is already requested
                    if (playerVideoItem.linkType == lastRequest.linkType && Intrinsics.areEqual(playerVideoItem.linkId, lastRequest.linkId)) {
                        break request;
                    }
                }
                PlayerFragment playerFragment = fragment;
                Intrinsics.checkNotNullExpressionValue(playerVideoItem, "it");
                Objects.requireNonNull(playerFragment);
                LinkType linkType = playerVideoItem.linkType;
                String linkId = playerVideoItem.linkId;
                // Ordinal 0, the type mapped to a clip video below, tags the view's section
                // vod_player and ordinal 1 tags it live_player; any other type leaves the section
                // unchanged.
                int adSection = linkType.ordinal();
                if (adSection != 0) {
                    if (adSection == 1) {
                        SyriNiaPlayerView livePlayerView = ((PlayerBinding) playerFragment.getBinding()).tvPlayerView;
                        Intrinsics.checkNotNullExpressionValue(livePlayerView, "binding.tvPlayerView");
                        livePlayerView.setSection("live_player");
                    }
                } else {
                    SyriNiaPlayerView vodPlayerView = ((PlayerBinding) playerFragment.getBinding()).tvPlayerView;
                    Intrinsics.checkNotNullExpressionValue(vodPlayerView, "binding.tvPlayerView");
                    vodPlayerView.setSection("vod_player");
                }
                SyriNiaPlayerView syriNiaPlayerView = ((PlayerBinding) playerFragment.getBinding()).tvPlayerView;
                Intrinsics.checkNotNullExpressionValue(syriNiaPlayerView, "binding.tvPlayerView");
                Intrinsics.checkNotNullParameter(syriNiaPlayerView, "tvPlayerView");
                Intrinsics.checkNotNullParameter(linkType, "requestedLinkType");
                Intrinsics.checkNotNullParameter(linkId, "requestedLinkId");
                LinkClickHandler linkClickHandler = PopupPlayerService.instance;
                // With no popup service instance this is false and the radio check follows. When
                // the popup service takes the link, the fullscreen request is set to whether the
                // presenter is fullscreen now, and a null value counts as false.
                if (linkClickHandler == null ? false : linkClickHandler.handleLink(syriNiaPlayerView, linkType, linkId)) {
                    PlayerViewModel playerViewModel = playerFragment.getPlayerViewModel();
                    PlayerPresenter syriNiaPlayerPresenter = ((PlayerBinding) playerFragment.getBinding()).tvPlayerView.playerPresenter;
                    if (syriNiaPlayerPresenter == null) {
                        // An unset presenter throws here instead of being used as null; the
                        // explicit throw null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
                        throw null;
                    }
                    playerViewModel.setFullscreenRequested(Boolean.TRUE.equals(syriNiaPlayerPresenter.screenState.isFullscreen.getValue()));
                } else {
                    SyriNiaPlayerView radioPlayerView = ((PlayerBinding) playerFragment.getBinding()).tvPlayerView;
                    Intrinsics.checkNotNullExpressionValue(radioPlayerView, "binding.tvPlayerView");
                    Intrinsics.checkNotNullParameter(radioPlayerView, "tvPlayerView");
                    Intrinsics.checkNotNullParameter(linkType, "requestedLinkType");
                    Intrinsics.checkNotNullParameter(linkId, "requestedLinkId");
                    // The radio service's matcher decides whether it takes the link. If it does,
                    // fullscreen is requested to match the presenter, and mutedData is set to the
                    // opposite of isFailure, so a fullscreen player is unmuted and a
                    // non-fullscreen one muted.
                    if (RadioPlayerService.Companion.getViewMatcher().invoke(radioPlayerView, linkType, linkId)) {
                        PlayerPresenter presenter = ((PlayerBinding) playerFragment.getBinding()).tvPlayerView.playerPresenter;
                        if (presenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
                            throw null;
                        }
                        boolean isFailure = Boolean.TRUE.equals(presenter.screenState.isFullscreen.getValue());
                        playerFragment.getPlayerViewModel().setFullscreenRequested(isFailure);
                        playerFragment.getPlayerViewModel().mutedData.setValue(!isFailure);
                    } else {
                        // Otherwise the link loads in this view: the aspect ratio is reset,
                        // pipData becomes true, fullscreen is not requested and audio-only is
                        // cleared; a muted player also leaves radio mode.
                        playerFragment.setAspectRatio(1.7777778f);
                        playerFragment.getPlayerViewModel().pipData.setValue(Boolean.TRUE);
                        playerFragment.getPlayerViewModel().setFullscreenRequested(false);
                        if (playerFragment.getPlayerViewModel().isMuted()) {
                            playerFragment.setRadioMode(false);
                        }
                        ((PlayerBinding) playerFragment.getBinding()).tvPlayerView.setAudioOnly(false);
                        // warn before playing over mobile data unless it is allowed in the settings
                        boolean warnMobileData;
                        // The warning is due only when allowPlayLteMode is false and the monitor's
                        // current network type is MOBILE; any other network type gives false even
                        // with the setting off.
                        if (!playerFragment.getPlayerViewModel().settingPref.allowPlayLteMode().get()) {
                            if (NetworkStateMonitor.currentNetworkType == NetworkStateMonitor.NetworkType.MOBILE) {
                                warnMobileData = true;
                            } else {
                                warnMobileData = false;
                            }
                        } else {
                            warnMobileData = false;
                        }
                        SyriNiaPlayerView playerView = ((PlayerBinding) playerFragment.getBinding()).tvPlayerView;
                        Intrinsics.checkNotNullExpressionValue(playerView, "binding.tvPlayerView");
                        VideoRequest.Builder builder = new VideoRequest.Builder();
                        int typeOrdinal = linkType.ordinal();
                        VideoType videoType;
                        // Ordinal 0 maps to CLIP, 1 to LIVE and 2 to INVALID; any further ordinal
                        // throws NoWhenBranchMatchedException.
                        if (typeOrdinal != 0) {
                            if (typeOrdinal != 1) {
                                if (typeOrdinal != 2) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                videoType = VideoType.INVALID;
                            } else {
                                videoType = VideoType.LIVE;
                            }
                        } else {
                            videoType = VideoType.CLIP;
                        }
                        VideoRequest.Builder requestBuilder = builder.type(videoType).linkId(linkId);
                        PlayerViewModel playerViewModel = playerFragment.getPlayerViewModel();
                        Objects.requireNonNull(playerViewModel);
                        Intrinsics.checkNotNullParameter(linkType, "linkType");
                        int profileOrdinal = linkType.ordinal();
                        int profileIndex;
                        // The quality index comes from the vod setting for ordinal 0 and from the
                        // live setting for ordinal 1, and is fixed at 2 for ordinal 2.
                        if (profileOrdinal != 0) {
                            if (profileOrdinal != 1) {
                                if (profileOrdinal != 2) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                profileIndex = 2;
                            } else {
                                profileIndex = ((Number) playerViewModel.settingPref.liveQualityOption().get()).intValue();
                            }
                        } else {
                            profileIndex = ((Number) playerViewModel.settingPref.vodQualityOption().get()).intValue();
                        }
                        // Index 0 gives AUTO, 1 LOW, 2 HIGH and 3 HIGH4, and any other value gives
                        // HIGH; for example ordinal 2 yields index 2 and so HIGH. The second
                        // argument is false exactly when the mobile data dialog is about to be
                        // shown.
                        playerView.loadVideo(
                                requestBuilder.profile(profileIndex != 0
                                ? profileIndex != 1
                                ? profileIndex != 2 ? profileIndex != 3 ? VideoProfile.HIGH : VideoProfile.HIGH4 : VideoProfile.HIGH
                                : VideoProfile.LOW : VideoProfile.AUTO).usage(playerVideoItem.usage).build(),
                                !warnMobileData);
                        // wasVisible is cleared before the warning shows. Its buttons use
                        // YesNoDialogClickListener with ids 0 and 1, and cancelling it releases
                        // the player through AlertCancelListener.
                        if (warnMobileData) {
                            playerFragment.wasVisible = false;
                            MessageDialog loadingDialog = playerFragment.getLoadingDialog();
                            MessageDialog.Builder dialogBuilder = new MessageDialog.Builder(playerFragment.requireContext());
                            dialogBuilder.title = playerFragment.getString(R.string.player_alert_lte);
                            dialogBuilder.message = playerFragment.getString(R.string.player_alert_lte_desc);
                            dialogBuilder.cancelable = false;
                            String positiveText = playerFragment.getString(R.string.player_alert_positive_default);
                            YesNoDialogClickListener positiveListener = new YesNoDialogClickListener(0, playerFragment);
                            dialogBuilder.positiveText = positiveText;
                            dialogBuilder.positiveListener = positiveListener;
                            String negativeText = playerFragment.getString(R.string.cancel);
                            YesNoDialogClickListener negativeListener = new YesNoDialogClickListener(1, playerFragment);
                            dialogBuilder.negativeText = negativeText;
                            dialogBuilder.negativeListener = negativeListener;
                            dialogBuilder.cancelListener = new AlertCancelListener(playerFragment);
                            loadingDialog.showWithBuilder(dialogBuilder);
                        }
                    }
                }
                // show the detail fragment matching the requested link
                PlayerFragment detailHost = fragment;
                LinkType requestedType = playerVideoItem.linkType;
                String requestedId = playerVideoItem.linkId;
                // Looked up by the same detail tag used in the replace below, so a later request
                // of the same kind finds the panel and keeps it.
                Fragment currentDetail = detailHost.getChildFragmentManager().findFragmentByTag("detail");
                int detailOrdinal = requestedType.ordinal();
                Fragment newDetail;
                if (detailOrdinal != 0) {
                    if (detailOrdinal != 1) {
                        // Ordinal 2 and any later ordinals get no detail panel and skip the
                        // replace step.
                        break request;
                    }
                    LiveLink liveLink = LiveLink.Companion.builder().id(requestedId).build();
                    PlayerViewModel model = detailHost.getPlayerViewModel();
                    Objects.requireNonNull(model);
                    Intrinsics.checkNotNullParameter(liveLink, "liveLink");
                    LiveLink currentLink = model.liveLink.getValue();
                    if (currentLink != null) {
                        Intrinsics.areEqual(currentLink.getId(), liveLink.getId());
                    }
                    // The model always gets the new link. An existing live panel is kept, and
                    // only this value changes.
                    model.mutableLiveLink.setValue(liveLink);
                    if (currentDetail instanceof ui.player.live.fragment.PlayerFragment) {
                        break request;
                    }
                    Intrinsics.checkNotNullParameter(liveLink, "liveLink");
                    Bundle bundle = new Bundle();
                    // The new live panel receives the link in its arguments under LIVE_LINK.
                    bundle.putParcelable("LIVE_LINK", liveLink);
                    // the live panel, which shows the live's detail list (LivePlayerFragment) over its chat
                    newDetail = new ui.player.live.fragment.PlayerFragment();
                    newDetail.setArguments(bundle);
                } else {
                    // Clip case: a fresh ClipLink carrying only the requested id is published
                    // through clipLinkResult, and as in the live case an existing clip detail
                    // fragment is kept.
                    ClipLinkResult result = new ClipLinkResult.Builder()
                            .clipLink(new ClipLink())
                            .build();
                    PlayerViewModel model = detailHost.getPlayerViewModel();
                    Objects.requireNonNull(model);
                    Intrinsics.checkNotNullParameter(result, "value");
                    result.getClipLink().setId(requestedId);
                    model.clipLinkResult.setValue(result);
                    if (currentDetail instanceof app.ui.player.detail.PlayerFragment) {
                        break request;
                    }
                    // Unlike the live panel, the clip detail fragment is created without
                    // arguments.
                    newDetail = new app.ui.player.detail.PlayerFragment();
                }
                androidx.fragment.app.FragmentManager childFragmentManager = detailHost.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
                // Replacing in container_bottom under the detail tag swaps out whichever detail
                // panel was there before.
                transaction.replace(R.id.container_bottom, newDetail, "detail");
                transaction.commit();
            }
            // The screen mode is toggled on the first request and on every request that is not
            // from auto play, including a repeated link that skipped the block; an auto-play
            // request after an earlier one keeps the current mode.
            if (lastRequest == null || !playerVideoItem.fromAutoPlay) {
                PlayerFragment.toggleScreenMode(fragment);
            }
            // Stored last, so the duplicate check at the top compares against this item on the
            // next call; it is stored even when this request was a duplicate.
            fragment.pendingRequest = playerVideoItem;
        }
        return Unit.INSTANCE;
    }

    public PlayerLinkHandler(PlayerFragment playerFragment) {
        super(1);
        this.fragment = playerFragment;
    }
}
