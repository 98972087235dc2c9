/*
 * Handles the channel menu actions for one HomeActivity and one ChannelArgs. Each handler first
 * logs a click through the activity's tracker, using the stored section and page plus the
 * channel's name, level text and id, then acts. Follow and talk-channel add run directly when the
 * view model reports a login. Otherwise the channel is parked in the activity's pendingChannel and
 * a login is requested with a code per action. Position clicks only log, except that position 0
 * also posts a CountFrame on RxBus.
 */
package app.home;

import app.event.bus.RxBus;
import app.event.message.CountFrame;
import app.player.callback.ChannelListener;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.home.HomeActivityViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelMenuListener implements ChannelListener {

    /**
     * Every handler reads the tracker and the view model from this activity.
     */
    public final HomeActivity activity;

    public final ChannelArgs channelArgs;

    public ChannelMenuListener(HomeActivity homeActivity, ChannelArgs args) {
        this.activity = homeActivity;
        this.channelArgs = args;
    }

    /**
     * A null channel is ignored, with no logging.
     */
    @Override
    public void onChannelClick(Channel channel) {
        if (channel != null) {
            HomeActivity homeActivity = this.activity;
            ChannelArgs channelArgs = this.channelArgs;
            String fromSection = channelArgs.fromSection;
            String fromPage = channelArgs.fromPage;
            int i = HomeActivity.INIT_TOKEN;
            homeActivity.getTracker().logClickDefaults(fromSection, fromPage, "talk_channel", "add", "\ud1a1\ucc44\ub110 \ucd94\uac00 \ubc84\ud2bc \ud074\ub9ad", channel.getName(), channel.getLevelText(), String.valueOf(channel.getId()));
            if (homeActivity.getViewModel().isLoggedIn()) {
                // When logged in, the add dialog is shown and the method returns before the login
                // branch.
                homeActivity.getViewModel().showAddChannelDialog(homeActivity, channel);
                return;
            }
            // The channel is stored on the activity before requestLogin(258); onChannelFollow uses
            // 257, so the two actions reach requestLogin with different codes.
            homeActivity.pendingChannel = channel;
            homeActivity.requestLogin(258);
        }
    }

    @Override
    public void onChannelFollow(Channel channel) {
        if (channel != null) {
            HomeActivity homeActivity = this.activity;
            ChannelArgs channelArgs = this.channelArgs;
            String fromSection = channelArgs.fromSection;
            String fromPage = channelArgs.fromPage;
            int i = HomeActivity.INIT_TOKEN;
            homeActivity.getTracker().logClickDefaults(fromSection, fromPage, "favorite", "add", "\uc990\uaca8\ucc3e\uae30 \ucd94\uac00 \ubc84\ud2bc \ud074\ub9ad", channel.getName(), channel.getLevelText(), String.valueOf(channel.getId()));
            if (homeActivity.getViewModel().isLoggedIn()) {
                // When logged in, the channel is subscribed directly through the view model and
                // the login request is skipped.
                homeActivity.getViewModel().subscribeChannel(channel);
                return;
            }
            homeActivity.pendingChannel = channel;
            homeActivity.requestLogin(257);
        }
    }

    /**
     * Unlike the other handlers, a null channel throws here. Only positions 0 and 1 do anything;
     * any other index is ignored.
     */
    @Override
    public void onChannelPosition(int i, Channel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        if (i == 0) {
            HomeActivity homeActivity = this.activity;
            ChannelArgs channelArgs = this.channelArgs;
            String fromSection = channelArgs.fromSection;
            String fromPage = channelArgs.fromPage;
            int initToken = HomeActivity.INIT_TOKEN;
            homeActivity.getTracker().logClickDefaults(fromSection, fromPage, "tv_channel", "home", "Acme \ucc44\ub110\ud648 \uc774\ub3d9 \ubc84\ud2bc \ud074\ub9ad", channel.getName(), channel.getLevelText(), String.valueOf(channel.getId()));
            RxBus rxBus = RxBus.instance;
            long id = channel.getId();
            String name = channel.getName();
            // A missing name is replaced by an empty string, so CountFrame receives a non-null
            // name.
            if (name == null) {
                name = "";
            }
            RxBus.post(new CountFrame(50, id, name));
        } else if (i == 1) {
            HomeActivity homeActivity = this.activity;
            ChannelArgs channelArgs = this.channelArgs;
            String fromSection = channelArgs.fromSection;
            String fromPage = channelArgs.fromPage;
            int initToken = HomeActivity.INIT_TOKEN;
            // Position 1 only logs the click and posts nothing.
            homeActivity.getTracker().logClickDefaults(fromSection, fromPage, "talk_channel", "home", "\ud1a1\ucc44\ub110 \ud648 \uc774\ub3d9 \ubc84\ud2bc \ud074\ub9ad", channel.getName(), channel.getLevelText(), String.valueOf(channel.getId()));
        }
    }

    @Override
    public void onChannelUnfollow(Channel channel) {
        // Unlike follow, unfollow has no login check.
        if (channel != null) {
            HomeActivity homeActivity = this.activity;
            ChannelArgs channelArgs = this.channelArgs;
            String fromSection = channelArgs.fromSection;
            String fromPage = channelArgs.fromPage;
            int i = HomeActivity.INIT_TOKEN;
            // Logged with the action cancel rather than add.
            homeActivity.getTracker().logClickDefaults(fromSection, fromPage, "favorite", "cancel", "\uc990\uaca8\ucc3e\uae30 \ud574\uc81c \ubc84\ud2bc \ud074\ub9ad", channel.getName(), channel.getLevelText(), String.valueOf(channel.getId()));
            HomeActivityViewModel viewModel = homeActivity.getViewModel();
            Objects.requireNonNull(viewModel);
            viewModel.unsubscribeChannel(channel);
        }
    }
}
