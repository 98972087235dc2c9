/*
 * Cross-fades the collapsing toolbar and the name text as the app bar moves. The offset is 0 when
 * expanded and turns negative while collapsing, so progress is -offset divided by
 * collapsingHeight, capped at 1. Toolbar alpha is 1 minus progress and name alpha is progress:
 * with offset -150 and height 300 both are 0.5, and with offset -400 the toolbar gets 0 and the
 * name gets 1.
 */
package app.ui.my;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.MyFragmentBinding;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MyFragment fragment;

    public AppBarOffsetListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        MyFragment fragment = this.fragment;
        int defaultIndex = MyFragment.DEFAULT_INDEX;

        MyFragmentBinding b = fragment.getBinding();
        float f = (float) (-i);
        int height = ((Number) fragment.collapsingHeight.getValue()).intValue();
        float min = Math.min(1.0f, f / height);
        b.collapsingToolbar.setAlpha(1.0f - min);
        b.nameText.setAlpha(min);
    }
}
