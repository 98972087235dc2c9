/*
 * Handles the toolbar navigation click. It logs a click event for the step captured at
 * construction, but only for terms step 4 and profile step 5, and then runs the activity's back
 * handling.
 */
package com.kakao.playball.ui.auth;

import android.view.View;

import app.analytics.tracking.TrackingKt;

public final class BackButtonClickListener implements View.OnClickListener {
    public final int step;
    public final AuthenticationActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentStep = this.step;
        if (currentStep != 4) {
            if (currentStep == 5) {
                TrackingKt.click(this.activity.getViewModel().tracker, "join", "join_profile_gnb", "gnb", "back", "뒤로가기 버튼 클릭");
            }
        } else {
            TrackingKt.click(this.activity.getViewModel().tracker, "join", "join_terms_gnb", "gnb", "back", "뒤로가기 버튼 클릭");
        }
        // Back handling runs for every step, tracked or not.
        this.activity.onBackPressed();
    }

    public BackButtonClickListener(int i, AuthenticationActivity authenticationActivity) {
        this.step = i;
        this.activity = authenticationActivity;
    }
}
