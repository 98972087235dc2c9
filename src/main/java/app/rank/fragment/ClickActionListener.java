/*
 * Click listener for the rank screen (RankFragment). Kind 0 posts a PopupShowRunnable to the
 * clicked view, so the popup is built on a later turn of the main thread rather than inside the
 * click. Kind 1 removes the fan rank fragment, and other kinds throw NullPointerException.
 */
package app.rank.fragment;

import android.view.View;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            Intrinsics.checkNotNullParameter(view, "view");
            RankFragment rankFragment = (RankFragment) this.target;
            Objects.requireNonNull(rankFragment);
            view.post(new PopupShowRunnable(view, rankFragment));
        } else if (kind == 1) {
            RankFragment rankFragment = (RankFragment) this.target;
            rankFragment.removeFanRankFragment();
        } else {
            throw null;
        }
    }

    public ClickActionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
