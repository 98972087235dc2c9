/*
 * Handles three clicks on the broadcast settings screen, chosen by id: 0 opens a single-choice
 * dialog listing the fragment's channels, 1 runs the activity's back navigation, and 2 handles a
 * tap outside the title field. The listener keeps no state of its own. Each click reads the
 * fragment's binding, preferences and channel list at the moment it runs. Any id other than 0, 1
 * or 2 throws a NullPointerException on click.
 */
package app.broadcast.setting;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.broadcast.setting.dialog.ItemSelectDialog;
import app.databinding.BroadcastSettingBinding;
import app.tracking.ext.TrackingExtensionsKt;
import app.util.UiUtils;

import com.kakao.playball.domain.model.channel.Channel;

import java.util.ArrayList;

public final class ChannelMenuClickListener implements View.OnClickListener {
    // Selects which click action this instance performs on the fragment.
    public final int id;
    /**
     * The settings fragment this listener acts on; every branch casts it to
     * BroadcastSettingFragment.
     */
    public final Object target;

    public ChannelMenuClickListener(int n, Object broadcastSettingFragment) {
        this.id = n;
        this.target = broadcastSettingFragment;
    }

    @Override
    public final void onClick(View object) {
        // The id is final, so one instance performs the same action for every click.
        int n = this.id;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    throw null;
                }
                BroadcastSettingFragment fragment = (BroadcastSettingFragment)this.target;
                // While the title field has focus, a tap only dismisses the keyboard and drops
                // focus. The dim view is hidden on a later tap, once the field no longer has
                // focus.
                if (((BroadcastSettingBinding)fragment.getBinding()).editTitle.hasFocus()) {
                    UiUtils.hideKeyboardFromContext(fragment.componentContext, ((BroadcastSettingBinding)fragment.getBinding()).editTitle);
                    ((BroadcastSettingBinding)fragment.getBinding()).editTitle.clearFocus();
                } else {
                    ((BroadcastSettingBinding)fragment.getBinding()).viewDim.setVisibility(View.GONE);
                }
            } else {
                Fragment fragment = (BroadcastSettingFragment)this.target;
                fragment.requireActivity().onBackPressed();
            }
        } else {
            BroadcastSettingFragment fragment = (BroadcastSettingFragment)this.target;
            fragment.getTracker().logClick(TrackingExtensionsKt.sectionOrUndefined(fragment), TrackingExtensionsKt.pageNameOrUndefined(fragment), "channel", "change", "\uCC44\uB110 \uBCC0\uACBD \uBA54\uB274 \uD074\uB9AD", null, null);
            // With no channels the click is still logged, but no dialog opens.
            if (fragment.channels.size() > 0) {
                Iterable iterable = fragment.channels;
                ArrayList<String> list = new ArrayList<>();
                for (Channel channel : (Iterable<Channel>) iterable) {
                    String name = channel.getName();
                    // Channels without a name appear as empty items, so rows match channel indices.
                    list.add(name == null ? "" : name);
                }
                // The selected channel's index is stored per user id.
                int intValue = fragment.getSettingPref().channelSetting(fragment.getAuthPref().userId().get()).get();
                java.util.Objects.requireNonNull(list, "items");
                Bundle bundle = new Bundle();
                bundle.putBoolean("ARGUMENT_IS_PORTRAIT", true);
                // The dialog receives its own copy of the names rather than the list built here.
                bundle.putStringArrayList("ARGUMENT_ITEMS", new ArrayList<>(list));
                // The stored index marks the preselected row: with items "A", "" and "C" and a
                // stored value of 2, row "C" starts selected.
                bundle.putInt("ARGUMENT_SELECT", intValue);
                bundle.putInt("ARGUMENT_REQUEST_CODE", 18);
                bundle.putBoolean("ARGUMENT_HIDE_CANCEL", false);
                ItemSelectDialog dialog = new ItemSelectDialog();
                dialog.setArguments(bundle);
                // Request code 18 is given both here and in the arguments, so the fragment is
                // registered as the dialog's target under that same code.
                dialog.setTargetFragment(fragment, 18);
                dialog.show(fragment.getParentFragmentManager(), "channel");
            }
        }
    }
}
