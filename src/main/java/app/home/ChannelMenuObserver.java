package app.home;

import c2.r.v;

import app.main.base.feature.ui.bottomsheet.menu.BottomSheetMenuBuilder;
import app.util2.ChannelActionHandler;
import app.main.util.AppUtils;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.home.HomeActivity;

import java.util.Objects;

/**
 * Builds and shows the channel bottom sheet each time a ChannelArgs value arrives.
 */
public final class ChannelMenuObserver implements v {

    public final HomeActivity activity;

    public ChannelMenuObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void d(Object obj) {
        ChannelArgs channelArgs = (ChannelArgs) obj;
        HomeActivity homeActivity = this.activity;
        h2.n.c.k.d(channelArgs, "it");
        int i = HomeActivity.INIT_TOKEN;
        Objects.requireNonNull(homeActivity);
        Channel channel = channelArgs.channel;
        ChannelMenuListener channelMenuListener = new ChannelMenuListener(homeActivity, channelArgs);
        h2.n.c.k.e(homeActivity, "context");
        h2.n.c.k.e(channel, "channel");
        h2.n.c.k.e(channelMenuListener, "listener");
        BottomSheetMenuBuilder builder = new BottomSheetMenuBuilder();
        // The last argument is the default-arguments mask.
        BottomSheetMenuBuilder.addItem(builder, 1000, R.string.go_kakao_tv_channel_home, 2131230967, false, 8);
        // The talk-channel item appears only for channels with a plus friend; 1001 opens its home
        // when already a friend channel, 1002 adds it otherwise.
        if (channel.getHasPlusFriend()) {
            if (channel.getFriendChannel()) {
                BottomSheetMenuBuilder.addItem(builder, 1001, R.string.kakao_talk_channel_home, 2131231179, false, 8);
            } else {
                BottomSheetMenuBuilder.addItem(builder, 1002, R.string.add_kakao_talk_channel, 2131231179, false, 8);
            }
        }
        // Original channels get no favorites item; otherwise 1004 removes and 1003 adds, depending
        // on subscription.
        if (!channel.isOriginal()) {
            if (channel.isSubscribe()) {
                BottomSheetMenuBuilder.addItem(builder, 1004, R.string.remove_favorites, 2131230862, false, 8);
            } else {
                BottomSheetMenuBuilder.addItem(builder, 1003, R.string.add_favorites, 2131230862, false, 8);
            }
        }
        // The handler gets the same listener and channel that the menu was built for.
        AppUtils.showBottomSheetMenu(homeActivity, builder.build(), new ChannelActionHandler(channelMenuListener, channel, homeActivity));
    }
}
