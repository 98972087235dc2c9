/*
 * One click listener class serves several views of OriginalTotalFragment. The action code given at
 * construction picks the behaviour. In every branch the target is cast to OriginalTotalFragment,
 * so a different target type fails with a ClassCastException on click.
 */
package app.home.original;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickHandler(int action, Object obj) {
        this.action = action;
        this.target = obj;
    }

    // 0: scroll the list to the top, 1 and 2: navigate back
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ((OriginalTotalFragment) this.target).navigateBack();
                    return;
                }
                // An action code other than 0, 1 or 2 ends in a NullPointerException from throw
                // null.
                throw null;
            }
            ((OriginalTotalFragment) this.target).navigateBack();
            return;
        }
        // Jumping to position 0 without animation also makes the scroll listener hide the
        // go-to-top button, since the first visible position drops to 0.
        OriginalTotalFragment.access$getBinding((OriginalTotalFragment) this.target).recyclerView.scrollToPosition(0);
    }
}
