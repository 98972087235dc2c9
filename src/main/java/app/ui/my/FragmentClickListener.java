/*
 * Forwards each click, with the clicked view, to the fragment's handleButtonClick, so one instance
 * can serve several buttons.
 */
package app.ui.my;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final MyFragment fragment;

    public FragmentClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = MyFragment.DEFAULT_INDEX;
        this.fragment.handleButtonClick(view);
    }
}
