/*
 * Observer that builds and shows a bottom sheet of channel actions for each ChannelArgs emitted.
 * The items are chosen from the channel's flags. A ChannelMenuListener built from the same
 * activity and args is wrapped, together with the channel, in a ChannelActionHandler and passed to
 * showBottomSheet.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.ui.bottomsheet.BottomSheetMenu;
import app.util.ChannelActionHandler;
import app.util.PlayBallUtils;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.home.HomeActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelMenuObserver implements Observer<Object> {

    public final HomeActivity activity;

    public ChannelMenuObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onChanged(Object obj) {
        // The emitted value must be a non-null ChannelArgs; anything else fails at the cast or at
        // the null check.
        ChannelArgs channelArgs = (ChannelArgs) obj;
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(channelArgs, "it");
        int i = HomeActivity.INIT_TOKEN;
        Objects.requireNonNull(homeActivity);
        Channel channel = channelArgs.channel;
        ChannelMenuListener channelMenuListener = new ChannelMenuListener(homeActivity, channelArgs);
        Intrinsics.checkNotNullParameter(homeActivity, "context");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(channelMenuListener, "listener");
        BottomSheetMenu.Builder builder = new BottomSheetMenu.Builder();
        // The last argument is the default-arguments mask.
        BottomSheetMenu.Builder.addFromResourceDefaults$default(builder, 1000, R.string.go_kakao_tv_channel_home, R.drawable.ic_menu_channel_home, false, 8);
        // The talk-channel item appears only for channels with a plus friend: id 1001 when
        // getFriendChannel is true, otherwise 1002.
        if (channel.getHasPlusFriend()) {
            if (channel.getFriendChannel()) {
                BottomSheetMenu.Builder.addFromResourceDefaults$default(builder, 1001, R.string.kakao_talk_channel_home, R.drawable.ic_menu_talk_channel, false, 8);
            } else {
                BottomSheetMenu.Builder.addFromResourceDefaults$default(builder, 1002, R.string.add_kakao_talk_channel, R.drawable.ic_menu_talk_channel, false, 8);
            }
        }
        // Original channels get no favorite item. Otherwise id 1004 (remove) is added when already
        // subscribed and 1003 (add) when not. Example: a subscribed, non-original channel without
        // a plus friend gives items 1000 and 1004.
        if (!channel.isOriginal()) {
            if (channel.isSubscribe()) {
                BottomSheetMenu.Builder.addFromResourceDefaults$default(builder, 1004, R.string.remove_favorites, R.drawable.ic_menu_favorite, false, 8);
            } else {
                BottomSheetMenu.Builder.addFromResourceDefaults$default(builder, 1003, R.string.add_favorites, R.drawable.ic_menu_favorite, false, 8);
            }
        }
        PlayBallUtils.showBottomSheet(homeActivity, builder.build(), new ChannelActionHandler(channelMenuListener, channel, homeActivity));
    }
}
