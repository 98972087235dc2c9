package app.splash.version;

import android.content.Intent;
import android.os.Bundle;

import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.splash.SplashActivity;

import h2.g_2;
import h2.n.c.k;
import h2.n.c.l;

import java.util.Objects;

public final class NavigateHomeFunction extends l implements h2.n.b.l<g_2, g_2> {
    public final SplashActivity activity;

    public NavigateHomeFunction(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    @Override
    public g_2 h(g_2 unit) {
        k.e(unit, "it");
        SplashActivity splashActivity = this.activity;
        int i = SplashActivity.DEFAULT_FLAG;
        Objects.requireNonNull(splashActivity);
        Intent intent = new Intent(splashActivity, HomeActivity.class);
        // Incoming extras are forwarded only when flag bit 1048576 is clear in the launching
        // intent. Otherwise home starts without them.
        if ((splashActivity.getIntent().getFlags() & 1048576) == 0) {
            Bundle extras = splashActivity.getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
        }
        intent.addFlags(603979776);
        splashActivity.startActivity(intent);
        // Finishing the splash keeps it out of the back stack once home is shown.
        splashActivity.finish();
        return g_2.a;
    }
}
