/*
 * Holds the views of a refreshable list with an error state: a swipe-refresh layout and its
 * recycler, an error container with a message and a reload text, a loading view and an image view.
 * Subclasses map the layout and pass these views in. The constructor only stores them, and
 * DEFAULT_VALUE is fixed at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kakao.playball.ui.widget.loading.LoadingView;

public abstract class ErrorRecyclerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final LinearLayout containerLayout;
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
     * Subclasses pass views by position. The two TextView parameters share a type, so swapping
     * their arguments would still compile.
     */
    public ErrorRecyclerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, ImageView imageView, LoadingView loadingView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView textErrorMessage, TextView textReload) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.textErrorMessage = textErrorMessage;
        this.textReload = textReload;
    }
}
