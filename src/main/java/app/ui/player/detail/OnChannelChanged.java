/*
 * Observer callback for the detail view model's channel LiveData: each new channel, whatever its
 * value, makes the fragment's feedback adapter redraw all of its rows; it returns Unit as Kotlin
 * function types require.
 */
package app.ui.player.detail;

import com.kakao.playball.domain.model.channel.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnChannelChanged extends Lambda<Unit> implements Function1<Channel, Unit> {

    public OnChannelChanged(PlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Channel channel) {
        this.fragment.getFeedbackAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }


    public final PlayerFragment fragment;
           
}
