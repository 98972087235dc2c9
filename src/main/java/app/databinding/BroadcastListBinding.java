/*
 * Abstract data binding base for a list screen. Its constructor takes the root, the local field
 * count, nine child views and a nested ReloadViewBinding, and keeps eight of those ten in public
 * final fields. textView3 and layoutEmpty are accepted but kept in no field, so code that needs
 * them must look them up from the root. The binding cycle is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kakao.playball.ui.widget.loading.LoadingView;

public abstract class BroadcastListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageTop;

    /**
     * A nested binding for an included layout, not a view; its views are reached through its own
     * fields.
     */
    @NonNull
    public final ReloadViewBinding toolbar;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final RelativeLayout layoutRelative;

    @NonNull
    public final LoadingView layoutLoading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ImageView imageGoTop;

    /**
     * Parameters arrive by position. Two of the same type, such as imageTop and imageGoTop, can be
     * swapped by a caller without any error.
     */
    public BroadcastListBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView imageTop, @NonNull ReloadViewBinding toolbar,
            @NonNull ConstraintLayout layoutRoot, @NonNull RelativeLayout layoutRelative, @NonNull LoadingView layoutLoading,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView textView3, @NonNull LinearLayout layoutEmpty,
            @NonNull ImageView imageGoTop) {

        // Must come first; ViewDataBinding uses the count to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageTop = imageTop;
        this.toolbar = toolbar;
        this.layoutRoot = layoutRoot;
        this.layoutRelative = layoutRelative;
        this.layoutLoading = layoutLoading;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.imageGoTop = imageGoTop;
    }
    public static final int DEFAULT_VARIABLE_ID = 0;
}
