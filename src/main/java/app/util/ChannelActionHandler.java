/*
 * Turns a selected bottom-sheet item for one channel into an action. Ids 1000 to 1004 either call
 * the ChannelListener directly or open a MessageDialog whose buttons carry the follow-up step.
 * Context, channel and listener are fixed at construction, and each dialog button gets a
 * ChannelDialogClickListener holding the objects it needs.
 */
package app.util;

import android.content.Context;

import app.player.callback.ChannelListener;
import app.ui.bottomsheet.OnItemSelectedListener;
import app.ui.dialog.MessageDialog;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.PlusFriendProfile;

public final class ChannelActionHandler implements OnItemSelectedListener {
    public final Context context;
    public final Channel channel;
    public final ChannelListener actions;

    public ChannelActionHandler(ChannelListener channelListener, Channel channel, Context context) {
        this.actions = channelListener;
        this.channel = channel;
        this.context = context;
    }

    @Override // app.ui.bottomsheet.OnItemSelectedListener
    public final void onItemSelected(int selectedItemId) {
        // Unknown ids fall to default and do nothing.
        switch (selectedItemId) {
            // Ids 1000 and 1001 pass positions 0 and 1 to onChannelPosition.
            case 1000:
                this.actions.onChannelPosition(0, this.channel);
                break;
            case 1001: {
                this.actions.onChannelPosition(1, this.channel);
                // For 1001 the listener is always called first. The dialog follows only when the
                // channel has a profile with a non-empty uuid; otherwise nothing more happens.
                PlusFriendProfile plusFriendProfile = this.channel.getPlusFriendProfile();
                if (plusFriendProfile == null) {
                    break;
                }
                Context context = this.context;
                if (plusFriendProfile.getUuid().length() > 0) {
                    MessageDialog.Builder builder = new MessageDialog.Builder(context);
                    builder.title = plusFriendProfile.getName();
                    builder.message = context.getString(R.string.open_kakao_talk_channel_home_message);
                    String string = context.getString(R.string.open_kakao_talk_channel_button_label);
                    // Type 0 makes the positive button open the profile by its uuid, using this
                    // context.
                    ChannelDialogClickListener channelDialogClickListener = new ChannelDialogClickListener(0, context, plusFriendProfile);
                    builder.positiveText = string;
                    builder.positiveListener = channelDialogClickListener;
                    String cancelText = context.getString(R.string.cancel);
                    // The negative button only dismisses the dialog.
                    DismissClickListener dismissClickListener = DismissClickListener.DISMISS;
                    builder.negativeText = cancelText;
                    builder.negativeListener = dismissClickListener;
                    builder.create().show();
                }
                break;
            }
            // Ids 1002 and 1003 forward the channel to the listener with no dialog.
            case 1002:
                this.actions.onChannelClick(this.channel);
                break;
            case 1003:
                this.actions.onChannelFollow(this.channel);
                break;
            // Removal asks for confirmation first; the unfollow happens only from the positive
            // button.
            case 1004: {
                Context context = this.context;
                MessageDialog.Builder builder = new MessageDialog.Builder(context);
                builder.title = context.getString(R.string.remove_favorites);
                builder.message = this.context.getString(R.string.remove_favorites_message);
                String string = this.context.getString(R.string.player_alert_positive_default);
                // Type 1 makes the positive button dismiss the dialog and then call
                // onChannelUnfollow with this channel.
                ChannelDialogClickListener channelDialogClickListener = new ChannelDialogClickListener(1, this.actions, this.channel);
                builder.positiveText = string;
                builder.positiveListener = channelDialogClickListener;
                String cancelText = this.context.getString(R.string.player_alert_negative_default);
                // CANCEL just dismisses, the same as DISMISS.
                DismissClickListener dismissClickListener = DismissClickListener.CANCEL;
                builder.negativeText = cancelText;
                builder.negativeListener = dismissClickListener;
                builder.create().show();
                break;
            }
            default:
                break;
        }
    }
}
