/*
 * Holds the loading view, recycler view and PlayerDetailViewModel slot for a player-detail
 * binding. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding and keeps the loading argument as loadingView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.playball.ui.widget.loading.LoadingView;

public abstract class PlayerDetailBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;

    public PlayerDetailViewModel viewModel;

    public final LoadingView loadingView;
    public final RecyclerView recyclerView;

    public PlayerDetailBindingBase(Object component, View root, int localFieldCount
        , LoadingView loading, RecyclerView recyclerView
        ) {
        super(component, root, localFieldCount);
        this.loadingView = loading;
        this.recyclerView = recyclerView;
    }

    /**
     * Subclasses store the view model and decide which dirty bits it sets.
     */
    public abstract void setViewModel(PlayerDetailViewModel ViewModel);

}
