package app.player.ui.live;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;

import app.home.original.ViewModelStoreProvider;
import app.player.ui.BaseFragment;
import app.request.LinkType;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * The live's detail list in the live panel under the player (ui.player.live.fragment.PlayerFragment
 * puts it in frame_live_info_container with the live in "LIVE_LINK"), with its header (title,
 * channel, tags) and the channel's other videos. It shares the player screen's view models (the
 * panel hands on the screen's store), and loads each live the player view model is given.
 */
public final class LiveFragment extends BaseFragment<LiveLink> {
    public final Lazy<PlayerDetailViewModel> detailViewModel;
    public final Lazy<PlayerViewModel> playerViewModel;

    public LiveFragment() {
        Function0<ViewModelStoreOwner> playerScreen = this::requireParentFragment;
        detailViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PlayerDetailViewModel.class), new ViewModelStoreProvider(playerScreen), null);
        playerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ViewModelStoreProvider(playerScreen), null);
    }

    @Override
    public PlayerViewModel getPlayerViewModel() {
        return playerViewModel.getValue();
    }

    @Override
    public PlayerDetailViewModel getPlayerDetailViewModel() {
        return detailViewModel.getValue();
    }

    /** The host activity's factory, which makes the view models of the program's component. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return requireActivity().getDefaultViewModelProviderFactory();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
        // Each live the player is given (the first comes in the arguments) loads its detail.
        getPlayerViewModel().liveLink.observe(getViewLifecycleOwner(),
                link -> getPlayerDetailViewModel().setLink(LinkType.LIVE, link.getId()));
    }
}
