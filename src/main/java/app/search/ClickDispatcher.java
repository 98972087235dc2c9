/*
 * Handles clicks for two SearchFragment buttons, choosing the action by index: 0 empties the
 * search box and reopens the keyboard, and 1 goes back through SearchFragment.goBack.
 */
package app.search;

import android.content.Context;
import android.view.View;

import app.util.UiUtils;

public final class ClickDispatcher implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                SearchFragment searchFragment = (SearchFragment) this.target;
                searchFragment.goBack();
                return;
            }
            // Only indexes 0 and 1 are handled; any other index throws a NullPointerException.
            throw null;
        }
        SearchFragment searchFragment = (SearchFragment) this.target;
        // Emptying the text fires SearchFragment's text watcher, which hides the tabs and pager
        // and drops every tab fragment before the keyboard reopens.
        searchFragment.getBinding().searchInput.setText("");
        Context context = searchFragment.requireContext();
        UiUtils.showKeyboard(context, searchFragment.getBinding().searchInput);
    }
}
