package app.alarm.coroutine;

import android.content.Context;
import android.content.DialogInterface;

import app.util.CookieNavigator;

/**
 * Positive-button handler that opens the channel's talk page by its uuid, using the context
 * captured when the dialog was built.
 */
public final class ChannelOpenClickListener implements DialogInterface.OnClickListener {
    public final AlarmItem.ChannelItem channelItem;
    public final Context context;

    public ChannelOpenClickListener(Context context2, AlarmItem.ChannelItem channelItem2) {
        this.context = context2;
        this.channelItem = channelItem2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CookieNavigator.openTalkPlusFriend(this.context, this.channelItem.talkChannelUuid);
    }
}
