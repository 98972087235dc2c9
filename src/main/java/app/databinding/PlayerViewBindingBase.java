/*
 * Holds the player frame, border view and player view for a player binding. The constructor
 * forwards the component, root and observed-field count to ViewDataBinding and stores the three
 * views as given, with no variables declared.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.kakao.tv.player.view.SyriNiaPlayerView;

public abstract class PlayerViewBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final FrameLayout frameLayout;
    public final View playerBorder;
    public final SyriNiaPlayerView playerView;

    public PlayerViewBindingBase(Object component, View root, int localFieldCount
        , FrameLayout framePlayer, View playerBorder, SyriNiaPlayerView tv
        ) {
        super(component, root, localFieldCount);
        this.frameLayout = framePlayer;
        this.playerBorder = playerBorder;
        // The player view is taken from the parameter named tv.
        this.playerView = tv;
    }

}
