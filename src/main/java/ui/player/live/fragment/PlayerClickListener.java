/*
 * Click listener for the live panel's controls, reached through the PlayerFragment held in owner.
 * Kinds 0 and 1 set the sliding panel state directly. Kind 2 first logs the click through the
 * tracker, then replaces whatever is in frame_container with a new RankFragment for the detail
 * view model's link id.
 */
package ui.player.live.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kakao.playball.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.analytics.tracking.CompositeTracker;
import app.rank.fragment.RankFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 collapses the sliding panel, kind 1 expands it and kind 2 opens the fan rank screen.
 * owner must be the live panel (PlayerFragment), and other kinds throw NullPointerException.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            PlayerFragment liveFragment = (PlayerFragment) this.owner;
            liveFragment.getBinding().slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (kind == 1) {
            PlayerFragment liveFragment = (PlayerFragment) this.owner;
            liveFragment.getBinding().slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        } else if (kind == 2) {
            PlayerFragment liveFragment = (PlayerFragment) this.owner;
            CompositeTracker compositeTracker = liveFragment.tracker;
            // An unset tracker throws UninitializedPropertyAccessException before any transaction
            // starts, so no rank screen is shown.
            if (compositeTracker != null) {
                compositeTracker.logClick("player", "player_live", "fan", "fan_button", "\ud32c \ubc84\ud2bc \ud074\ub9ad", null, null);
                FragmentTransaction backStackRecord = liveFragment.getChildFragmentManager().beginTransaction();
                String linkId = liveFragment.getDetailViewModel().linkId;
                Fragment rankFragment = new RankFragment();
                Bundle bundle = new Bundle();
                bundle.putString("LINK_ID", linkId);
                rankFragment.setArguments(bundle);
                // replace removes the fragment in frame_container before adding this one under the
                // tag "FRAGMENT_STACK_FAN_RANK"; with no addToBackStack, back does not undo it.
                backStackRecord.replace(R.id.frame_container, rankFragment, "FRAGMENT_STACK_FAN_RANK");
                // commitAllowingStateLoss lets the commit run even after the fragment's state is
                // saved, at the cost of the change being lost if that state is restored.
                backStackRecord.commitAllowingStateLoss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
            throw null;
        } else {
            throw null;
        }
    }

    public PlayerClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }
}
