/*
 * Used as the end action of the mid text banner slide started for bannerState 1, leaving the info
 * view shown and the content view hidden; each step is skipped when the owner returns no such
 * view.
 */
package syrinia.player.controller;

import android.view.View;

import app.player.util.PlayerUtilsKt;

/**
 * 중앙 배너 뷰의 전환 애니메이션이 끝난 뒤 실행되어 정보 뷰를 노출하고 내용 뷰를 숨긴다.
 */
public final class MidTextBannerSwitchTask implements Runnable {
    public final BannerControllerView owner;

    public MidTextBannerSwitchTask(BannerControllerView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        View midTextBannerInfoView = owner.getMidTextBannerInfoView();
        if (midTextBannerInfoView != null) {
            PlayerUtilsKt.setVisible(midTextBannerInfoView, true);
        }
        View midTextBannerContentView = owner.getMidTextBannerContentView();
        if (midTextBannerContentView != null) {
            PlayerUtilsKt.setVisible(midTextBannerContentView, false);
        }
    }
}
