/*
 * Dialog button handler whose type decides how target and data are cast and used. Type 0 expects a
 * Context and a PlusFriendProfile and opens the profile by its uuid. Type 1 expects a
 * ChannelListener and a Channel, dismisses the dialog and then unfollows the channel.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;

import app.player.callback.ChannelListener;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.PlusFriendProfile;

public final class ChannelDialogClickListener implements DialogInterface.OnClickListener {
    public final Object data;
    public final int type;
    public final Object target;

    public ChannelDialogClickListener(int value, Object obj, Object data) {
        this.type = value;
        this.target = obj;
        this.data = data;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                dialog.dismiss();
                ((ChannelListener) this.target).onChannelUnfollow((Channel) this.data);
                return;
            }
            // Any type other than 0 or 1 throws NullPointerException.
            throw null;
        }
        Context context = (Context) this.target;
        CookieNavigator.openTalkPlusFriend(context, ((PlusFriendProfile) this.data).getUuid());
    }
}
