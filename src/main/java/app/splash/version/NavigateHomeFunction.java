/*
 * Kotlin one-argument function that leaves the splash for home. It starts HomeActivity and passes
 * on the splash's extras, then opens the event screen if there are notices, then finishes the
 * splash.
 */
package app.splash.version;

import android.content.Intent;
import android.os.Bundle;

import com.kakao.playball.domain.model.var.EventNotice;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.splash.SplashActivity;
import com.kakao.playball.utils.NavigationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class NavigateHomeFunction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final SplashActivity activity;

    public NavigateHomeFunction(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    @Override
    public Unit invoke(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        SplashActivity splashActivity = this.activity;
        int i = SplashActivity.DEFAULT_FLAG;
        Objects.requireNonNull(splashActivity);
        Intent intent = new Intent(splashActivity, HomeActivity.class);
        // Extras are copied only when bit 1048576 is clear in the flags of the intent that started
        // the splash; when it is set, home starts with no extras.
        if ((splashActivity.getIntent().getFlags() & 1048576) == 0) {
            Bundle extras = splashActivity.getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
        }
        // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already on the back stack and removes
        // the activities above it, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        splashActivity.startActivity(intent);
        // Started after home so the event screen sits above it; a null or empty list skips it.
        java.util.List<EventNotice> notices = splashActivity.getViewModel().getEventNotices();
        if (notices != null && !notices.isEmpty()) {
            NavigationUtils.goEventActivity(splashActivity, notices);
        }
        // The splash finishes last, so it is never left under home or the event screen.
        splashActivity.finish();
        return Unit.INSTANCE;
    }
}
