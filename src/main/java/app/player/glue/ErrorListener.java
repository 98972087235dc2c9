/*
 * Handles the item clicks of the settings overlay (SettingLayout) for one SyriNiaPlayerView. Each
 * handler first notifies every ClickEventTracker on the view. It then either closes the overlay
 * and brings the controller back, replaces the overlay with a quality, subtitle or share layout,
 * or opens a report link. The quality and subtitle handlers need the view's playerPresenter to be
 * assigned. When it is null they throw UninitializedPropertyAccessException, and by then the
 * tracker calls have already run.
 */
package app.player.glue;

import android.content.Context;
import android.widget.FrameLayout;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import kotlin.jvm.internal.Intrinsics;
import player.host.PlayerHost;
import app.media.tv.player.glue.tracker.ClickEventTracker;
import app.player.ui.QualityLayout;
import app.player.ui.SettingLayout;
import app.player.ui.SubtitleView2;

import java.util.Arrays;

public final class ErrorListener implements SettingLayout.SettingLayoutListener {
    public final SyriNiaPlayerView view;

    public ErrorListener(SyriNiaPlayerView syriNiaPlayerView) {
        this.view = syriNiaPlayerView;
    }

    @Override
    public void onClose() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onSettingClosed();
        }
        // Close is the one handler that passes true to removeOverlay; the controller is shown only
        // after the overlay is gone.
        syriNiaPlayerView.removeOverlay(true);
        syriNiaPlayerView.showController();
    }

    @Override
    public void onReportClick() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onReportClicked();
        }
        // Here the controller is shown before the overlay is removed, the reverse of onClose.
        syriNiaPlayerView.showController();
        syriNiaPlayerView.removeOverlay(false);
        // Only VOD and live content get a report link; for anything else the handler just closes
        // the overlay and returns.
        if (SyriNiaPlayerView.presenterOf(syriNiaPlayerView).isVod()) {
            // With linkId 123 this yields the configured base URL followed by
            // /mweb/report?type=clipLink&id=123; getConfig throws if PlayerHost.config was never
            // assigned.
            String format = String.format(PlayerHost.getConfig().phaseData.getBaseUrl() + "/mweb/report?type=clipLink&id=%s", Arrays.copyOf(new Object[]{SyriNiaPlayerView.presenterOf(syriNiaPlayerView).linkId}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            SyriNiaPlayerView.openLink(syriNiaPlayerView, format);
        } else if (SyriNiaPlayerView.presenterOf(syriNiaPlayerView).isLive()) {
            // Same shape as the VOD branch, with type=liveLink.
            String format2 = String.format(PlayerHost.getConfig().phaseData.getBaseUrl() + "/mweb/report?type=liveLink&id=%s", Arrays.copyOf(new Object[]{SyriNiaPlayerView.presenterOf(syriNiaPlayerView).linkId}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
            SyriNiaPlayerView.openLink(syriNiaPlayerView, format2);
        }
    }

    @Override
    public void onQualityClick() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        // The controller is hidden (8 is View.GONE) before the presenter check, so a missing
        // presenter leaves it hidden while the exception propagates.
        FrameLayout frameLayout = syriNiaPlayerView.controllerView;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            // Trackers receive null as the argument for this click.
            listener.onQualityClicked(null);
        }
        Context context = syriNiaPlayerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        QualityLayout qualityLayout = new QualityLayout(context, null, 0, 6);
        PlayerPresenter playerPresenter = syriNiaPlayerView.playerPresenter;
        if (playerPresenter != null) {
            qualityLayout.setPlayerPresenter(playerPresenter);
            // The quality overlay's selections go to a VideoQualityListener bound to the same
            // view.
            qualityLayout.setListener(new VideoQualityListener(syriNiaPlayerView));
            syriNiaPlayerView.addOverlay(qualityLayout);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
        throw null;
    }

    @Override
    public void onShareClick() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onShareClicked(null);
        }
        // The settings overlay is removed with false before the share layout is added in its
        // place.
        syriNiaPlayerView.removeOverlay(false);
        SyriNiaPlayerView.addShareLayout(syriNiaPlayerView);
    }

    @Override
    public void onSubtitleClick() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onSubtitleClicked(null);
        }
        Context context = syriNiaPlayerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        SubtitleView2 subtitleView2 = new SubtitleView2(context, null, 0, 6);
        PlayerPresenter playerPresenter = syriNiaPlayerView.playerPresenter;
        if (playerPresenter != null) {
            subtitleView2.setPlayerPresenter(playerPresenter);
            subtitleView2.setListener(new SubtitleSelectionListener(syriNiaPlayerView));
            // In contrast to onQualityClick, the subtitle overlay is added first and the
            // controller is hidden afterwards.
            syriNiaPlayerView.addOverlay(subtitleView2);
            FrameLayout frameLayout = syriNiaPlayerView.controllerView;
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
        throw null;
    }
}
