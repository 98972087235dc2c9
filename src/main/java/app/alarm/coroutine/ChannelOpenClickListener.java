/*
 * Positive-button listener for the channel confirmation dialog. On click it passes the captured
 * context and the item's talkChannelUuid to CookieNavigator.openTalkPlusFriend, ignoring which
 * dialog or button fired it.
 */
package app.alarm.coroutine;

import android.content.Context;
import android.content.DialogInterface;

import app.util.CookieNavigator;

public final class ChannelOpenClickListener implements DialogInterface.OnClickListener {
    public final AlarmItem.ChannelItem channelItem;
    public final Context context;

    public ChannelOpenClickListener(Context context, AlarmItem.ChannelItem channelItem) {
        this.context = context;
        this.channelItem = channelItem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CookieNavigator.openTalkPlusFriend(this.context, this.channelItem.talkChannelUuid);
    }
}
