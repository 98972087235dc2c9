/*
 * Holds a RelativeLayout root, a LoadingView and a content RelativeLayout, all fixed at
 * construction, so callers reach the loading indicator and the content without id lookups; getRoot
 * returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.kakao.playball.ui.widget.loading.LoadingView;

public final class LoadingBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LoadingView loadingView;

    public final RelativeLayout contentLayout;

    public LoadingBinding(RelativeLayout rootView, LoadingView loadingView, RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
