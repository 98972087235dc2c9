/*
 * Holds the views of a scrollable, refreshable list with an error state: a ScrollView, a
 * swipe-refresh layout and recycler, a loading view, an image view, and error and reload texts.
 * Subclasses map the layout and pass the views in. The constructor only stores them, and
 * DEFAULT_VALUE is fixed at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kakao.playball.ui.widget.loading.LoadingView;

public abstract class ScrollRecyclerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ScrollView scrollView;
    public final ImageView imageView;
    public final LoadingView loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView textErrorMessage;
    public final TextView textReload;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * textErrorMessage and textReload share a type, so a swapped pair of arguments would compile
     * and swap their roles.
     */
    public ScrollRecyclerBinding(Object bindingComponent, View root, int localFieldCount, ScrollView scrollView, ImageView imageView, LoadingView loadingView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView textErrorMessage, TextView textReload) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.textErrorMessage = textErrorMessage;
        this.textReload = textReload;
    }
}
