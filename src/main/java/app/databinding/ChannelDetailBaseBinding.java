/*
 * Holds the views of a screen built from a coordinator layout with a collapsing app bar header, a
 * swipe-refreshable recycler view, and separate empty, error and loading views. It keeps no
 * variables and binds no data. A concrete subclass finds each view in the inflated tree and passes
 * it to the constructor, and callers then reach the views through these public final fields. The
 * included error layout is held as its own nested binding rather than as a plain view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kakao.playball.ui.channel.widget.TagFlowLayout;
import com.kakao.playball.ui.widget.loading.LoadingView;

public abstract class ChannelDetailBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public final AppBarLayout appbar;
    public final LinearLayout buttonFavorite;
    public final TextView buttonKakaoTalkChannel;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final NestedScrollView containerEmpty;
    /**
     * May be null, because the subclass passes null when the included error layout is not found in
     * the inflated tree.
     */
    public final ReloadViewBinding errorLayout;
    public final ImageView imageBanner;
    public final ImageView imageProfile;
    public final ImageView imageTop;
    public final CoordinatorLayout layoutContainer;
    public final ConstraintLayout layoutHeader;
    public final LoadingView layoutLoading;
    public final TagFlowLayout layoutTagContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView textChannelName;
    public final TextView textFavoriteCount;
    public final TextView textPdName;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    static {
        NONE = 0;
    }

    /**
     * Forwards the binding component, root and observed-field count to ViewDataBinding, then
     * stores the views a subclass located. Parameters come in alphabetical order of their names,
     * and the subclass must pass them in that same order. Several parameters share a type (five
     * TextViews, three ImageViews), so swapped arguments would still compile and silently bind the
     * wrong view.
     */
    public ChannelDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , LinearLayout buttonFavorite
        , TextView buttonKakaoTalkChannel
        , CollapsingToolbarLayout collapsingToolbar
        , NestedScrollView containerEmpty
        , ReloadViewBinding errorLayout
        , ImageView imageBanner
        , ImageView imageProfile
        , ImageView imageTop
        , CoordinatorLayout layoutContainer
        , ConstraintLayout layoutHeader
        , LoadingView layoutLoading
        , FrameLayout layoutProfile
        , TagFlowLayout layoutTagContainer
        , RecyclerView recyclerView
        , View scrim
        , SwipeRefreshLayout swipeRefresh
        , TextView textChannelName
        , TextView textFavoriteCount
        , TextView textPdName
        , Toolbar toolbar
        , TextView toolbarTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.buttonFavorite = buttonFavorite;
        this.buttonKakaoTalkChannel = buttonKakaoTalkChannel;
        this.collapsingToolbar = collapsingToolbar;
        this.containerEmpty = containerEmpty;
        this.errorLayout = errorLayout;
        this.imageBanner = imageBanner;
        this.imageProfile = imageProfile;
        this.imageTop = imageTop;
        this.layoutContainer = layoutContainer;
        this.layoutHeader = layoutHeader;
        this.layoutLoading = layoutLoading;
        this.layoutTagContainer = layoutTagContainer;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.textChannelName = textChannelName;
        this.textFavoriteCount = textFavoriteCount;
        this.textPdName = textPdName;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
