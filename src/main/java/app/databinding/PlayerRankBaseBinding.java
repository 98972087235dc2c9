/*
 * Abstract base for a ranking list layout. It holds the API error container, the loading view and
 * the recycler view, and declares setViewModel for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.player.live.rank.player.PlayerRankViewModel;
import com.kakao.playball.ui.widget.loading.LoadingView;

public abstract class PlayerRankBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public final LinearLayout layoutApiError;
    public final LoadingView layoutLoading;
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    /**
     * Parameters are in alphabetical order of their names, and a subclass must pass its mapped
     * views in this order rather than by slot number.
     */
    public PlayerRankBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutApiError
        , LoadingView layoutLoading
        , TextView rankReload
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutApiError = layoutApiError;
        this.layoutLoading = layoutLoading;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(PlayerRankViewModel viewModel);
}
