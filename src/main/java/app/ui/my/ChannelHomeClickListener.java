/*
 * Handles three clicks on MyFragment. Action 0 opens the home activity on the user's default
 * channel, action 1 opens profile editing and action 2 opens cookie charging. Any other index
 * throws NullPointerException.
 */
package app.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.ui.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for {@link MyFragment}; the action index picks which handler runs.
 */
public final class ChannelHomeClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public ChannelHomeClickListener(int action, Object obj) {
        this.action = action;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Stays null when no user is loaded or the user has no default channel, and then the click
        // does nothing.
        Long l = null;
        if (i != 0) {
            if (i == 1) {
                MyFragment myFragment = (MyFragment) this.owner;
                int defaultIndex = MyFragment.DEFAULT_INDEX;
                myFragment.openProfileEdit();
            } else if (i == 2) {
                MyFragment myFragment = (MyFragment) this.owner;
                int defaultIndex = MyFragment.DEFAULT_INDEX;
                myFragment.openCookieCharge();
            } else {
                throw null;
            }
        } else {
            MyFragment myFragment = (MyFragment) this.owner;
            int defaultIndex = MyFragment.DEFAULT_INDEX;
            User user = myFragment.getMyViewModel().userLiveData.getValue();
            if (user != null) {
                l = user.getDefaultChannelId();
            }
            if (l != null) {
                long longValue = l;
                // An activity context is used to start the intent, so no new-task flag is needed.
                Context context = myFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                Intrinsics.checkNotNullParameter(context, "context");
                // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
                Intent intent = new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The TYPE extra selects the channel home screen in HomeActivity's intent.
                intent.putExtra("TYPE", "channelHome");
                // The id is unboxed first, so the extra is stored as a primitive long rather than
                // a boxed Long.
                intent.putExtra("CHANNEL_ID", longValue);
                intent.putExtra("CHANNEL_NAME", com.google.common.base.Optional.fromNullable("").or(""));
                intent.putExtra("from", com.google.common.base.Optional.fromNullable("").or(""));
                context.startActivity(intent);
            }
        }
    }
}
