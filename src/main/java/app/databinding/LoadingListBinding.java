/*
 * Abstract data binding base for a list screen; it holds a nested scroll view, a loading view, a
 * RecyclerView and an empty-state text, with no variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.widget.loading.LoadingView;

public abstract class LoadingListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final NestedScrollView scrollView;
    public final LoadingView loadingView;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * localFieldCount goes to ViewDataBinding unchanged and sets how many observable slots a
     * subclass may register.
     */
    public LoadingListBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView, LoadingView loadingView, RecyclerView recyclerView, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
