/*
 * A stateless click listener that ignores every click; INSTANCE is the shared instance.
 */
package app.player.ui;

import android.view.View;

public final class CompletionClickBlocker implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }

    CompletionClickBlocker() {
        super();
    }

    public static final CompletionClickBlocker INSTANCE = new CompletionClickBlocker();
}
