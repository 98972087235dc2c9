/*
 * Sends clicks on ChannelHomeFragment views to one of four actions, picked by the kind fixed at
 * construction. On every click the target is cast to ChannelHomeFragment, so it must be that
 * fragment for every kind.
 */
package app.channel.home;

import android.view.View;

import app.databinding.ChannelDetailBaseBinding;
import app.tracking.ext.BindingHostFragment;

/**
 * Click handler for ChannelHomeFragment. Kind 0 reloads the first channel data, kind 1 scrolls the
 * list to the top and expands the app bar, kind 2 toggles the favourite and kind 3 opens the talk
 * channel.
 */
public final class ChannelClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Only 0 to 3 are handled; any other value makes each click throw
     * a NullPointerException.
     */
    public final int kind;
    public final Object target;

    public ChannelClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                ((ChannelHomeFragment) target).getChannelHomeViewModel().loadFirstChannelData();
                return;
            case 1: {
                // Scrolls the recycler view to position 0 and expands the app bar, both with
                // animation, so the header and the first item show together again.
                BindingHostFragment fragment = (ChannelHomeFragment) target;
                int defaultIndex = ChannelHomeFragment.DEFAULT_INDEX;
                ((ChannelDetailBaseBinding) fragment.getBinding()).recyclerView.smoothScrollToPosition(0);
                ((ChannelDetailBaseBinding) fragment.getBinding()).appbar.setExpanded(true, true);
            }
            return;
            case 2: {
                ChannelHomeFragment homeFragment = (ChannelHomeFragment) target;
                int defaultIndex = ChannelHomeFragment.DEFAULT_INDEX;
                homeFragment.toggleFavorite();
            }
            return;
            case 3: {
                ChannelHomeFragment homeFragment = (ChannelHomeFragment) target;
                int defaultIndex = ChannelHomeFragment.DEFAULT_INDEX;
                homeFragment.moveToTalkChannel();
            }
            return;
            // A kind outside 0 to 3 reaches this branch and throws a NullPointerException.
            default: {
                throw null;
            }
        }
    }
}
