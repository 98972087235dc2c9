/*
 * Shows a channel's more-options menu as a bottom sheet and sends the chosen item to a listener,
 * an event bus or a confirmation dialog. The menu is inflated first, and its item visibility is
 * set from the channel's plus-friend and subscription state before the sheet is shown. Adding a
 * plus friend or a subscription calls the listener at once. Removing a subscription and opening
 * the plus-friend home first ask for confirmation. Going to the channel home is posted on the bus.
 */
package com.kakao.playball.utils;

import android.content.Context;
import android.view.MenuInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

import com.kakao.playball.R;
import com.kakao.playball.common.listener.OnVideoItemMoreButtonClickListener;
import com.kakao.playball.event.GoChannelHomeEvent;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.widget.bottomsheet.BottomSheetWrapper;
import com.squareup.otto.Bus;

import org.apache.commons.lang3.StringUtils;

public final class BottomSheetUtils {

    /**
     * Builds the menu, hides items that do not apply to this channel, then shows the sheet;
     * nothing runs for a selection until the user taps an item.
     */
    public static void showVideoItemMoreButtonClickBottomSheet(@NonNull final Context context,
                                                               @NonNull final Bus bus,
                                                               @NonNull final Channel channel,
                                                               final boolean isContainMoveToChannelHome,
                                                               @NonNull final OnVideoItemMoreButtonClickListener listener) {
        // A standalone MenuBuilder receives the inflated items, and it is what BottomSheetWrapper
        // is given to display.
        final MenuBuilder menuBuilder = new MenuBuilder(context);
        new MenuInflater(context).inflate(R.menu.menu_channel_more, menuBuilder);

        // The channel-home item is offered only when the caller asks for it.
        menuBuilder.findItem(R.id.go_channel_home).setVisible(isContainMoveToChannelHome);

        // 플러스친구 기능
        if (!channel.getHasPlusFriend()) {
            // With no plus friend, neither plus-friend item is shown.
            menuBuilder.findItem(R.id.add_plus_friend).setVisible(false);
            menuBuilder.findItem(R.id.open_plus_friend_home).setVisible(false);
        } else {
            // Otherwise exactly one shows: add when the channel is not yet a friend channel, and
            // open home when it is.
            menuBuilder.findItem(R.id.add_plus_friend).setVisible(!channel.getFriendChannel());
            menuBuilder.findItem(R.id.open_plus_friend_home).setVisible(channel.getFriendChannel());
        }
        /**
         * 즐겨찾기 기능
         */
        menuBuilder.findItem(R.id.add_subscribe).setVisible(!channel.isSubscribe());
        // Together with add_subscribe, exactly one favorite item is visible, chosen by
        // isSubscribe().
        menuBuilder.findItem(R.id.delete_subscribe).setVisible(channel.isSubscribe());

        BottomSheetWrapper.show(context, menuBuilder, menuItemId -> {
            switch (menuItemId) {
                case R.id.add_plus_friend:
                    listener.addPlusFriend(channel);
                    break;
                case R.id.add_subscribe:
                    listener.addSubscribe(channel);
                    break;
                case R.id.delete_subscribe:
                    // Removal is not immediate: the listener's deleteSubscribe runs only after the
                    // positive button, and the dialog is dismissed before it.
                    PlayballMessageDialog.builder(context)
                            .setTitle(context.getString(R.string.remove_favorites))
                            .setMessage(context.getString(R.string.remove_favorites_message))
                            .setPositiveButton(context.getString(R.string.player_alert_positive_default), (dialog, which) -> {
                                dialog.dismiss();
                                listener.deleteSubscribe(channel);

                            })
                            .setNegativeButton(context.getString(R.string.player_alert_negative_default), (dialog, which) -> dialog.dismiss())
                            .build().show();
                    break;
                case R.id.go_channel_home:
                    bus.post(new GoChannelHomeEvent(50
                            , channel.getId(), channel.getName(), listener.getScreenName()));
                    break;

                case R.id.open_plus_friend_home:
                    // Without a profile, or with an empty uuid, the tap does nothing, since the
                    // uuid is what opens the KakaoTalk plus-friend page.
                    if (channel.getPlusFriendProfile() != null && !StringUtils.isEmpty(channel.getPlusFriendProfile().getUuid())) {
                        PlayballMessageDialog.builder(context)
                                .setTitle(channel.getPlusFriendProfile().getName())
                                .setMessage(context.getString(R.string.open_plus_friend_home_message))
                                .setPositiveButton(context.getString(R.string.open_plus_friend_button_label), (dialog, which) ->
                                        NavigationUtils.goKakaoTalkPlusFriend(context, channel.getPlusFriendProfile().getUuid()))
                                .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                                .build().show();
                    }
                    break;
                default:
                    break;
            }
        });

    }
}
