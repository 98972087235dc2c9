/*
 * A stateless listener whose onClick returns at once; its single INSTANCE can be shared.
 */
package app.player.ui;

import android.view.View;

/**
 *
 * Intercept click
 *
 */
public final class ShareClickBlocker implements View.OnClickListener {

    public static final ShareClickBlocker INSTANCE = new ShareClickBlocker();

    @Override
    public final void onClick(View v) {
        return;
    }
}
