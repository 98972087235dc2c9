/*
 * Holds an EmoticonPullToRefreshLayout root and a RecyclerView for the ViewBinding contract.
 * getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kakao.emoticon.ui.widget.EmoticonPullToRefreshLayout;

public final class PullRefreshBinding implements ViewBinding {
    public final EmoticonPullToRefreshLayout rootView;

    public final EmoticonPullToRefreshLayout pullToRefresh;
    public final RecyclerView recyclerView;


    /**
     * The first argument becomes rootView and the third becomes pullToRefresh, so the two fields
     * may refer to the same layout or to different ones.
     */
    public PullRefreshBinding(EmoticonPullToRefreshLayout pullToRefresh, RecyclerView recyclerView, EmoticonPullToRefreshLayout pullToRefreshLayout) {
        this.rootView = pullToRefresh;
        this.recyclerView = recyclerView;
        this.pullToRefresh = pullToRefreshLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
