/*
 * Handles two clicks on a ChatInputView, whose view models are Kotlin lateinit properties: reading
 * one that was never set throws UninitializedPropertyAccessException naming it. Action 0 does
 * nothing while the reward button is selected. Otherwise it shows a not-connected message through
 * the detail view model when chat is offline, or calls onClickSponsor when online. Action 1 emits
 * a Unit on the player view model's toast event, and other indices throw NullPointerException.
 */
package com.kakao.playball.ui.chat.widget;

import android.view.View;

import app.util.PlayBallUtils;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * View click callback for a {@link ChatInputView}, chosen by action index.
 */
public final class ChatInputClickHandler extends Lambda implements Function1 {
    public final int action;
    public final Object owner;

    public ChatInputClickHandler(int action, Object obj) {
        super(1);
        this.action = action;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                PlayerViewModel playerViewModel = ((ChatInputView) this.owner).playerViewModel;
                if (playerViewModel != null) {
                    // Emits a Unit on toastEvent; the event carries no data of its own.
                    PlayBallUtils.emitUnit(playerViewModel.toastEvent);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
                throw null;
            }
            throw null;
        }
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ChatInputView chatInputView = (ChatInputView) this.owner;
        // A selected reward button skips the whole branch, so neither the message nor the sponsor
        // call happens.
        if (!chatInputView.binding.buttonReward.isSelected()) {
            ChatViewModel chatViewModel = chatInputView.chatViewModel;
            if (chatViewModel != null) {
                // The connection is checked at click time. When offline, the user gets an info
                // message instead of the sponsor flow.
                if (!chatViewModel.isConnected()) {
                    PlayerDetailViewModel playerDetailViewModel = chatInputView.detailViewModel;
                    if (playerDetailViewModel != null) {
                        String string = chatInputView.getContext().getString(R.string.chat_alert_not_connected);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.chat_alert_not_connected)");
                        playerDetailViewModel.showInfoMessage(string);
                    } else {
                        // The detail view model is needed on both paths, so it must be assigned
                        // before the first click, or the click throws.
                        Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                        throw null;
                    }
                } else {
                    PlayerDetailViewModel playerDetailViewModel = chatInputView.detailViewModel;
                    if (playerDetailViewModel != null) {
                        playerDetailViewModel.onClickSponsor();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                        throw null;
                    }
                }
            } else {
                // Even with the reward button unselected, the chat view model must be set, or the
                // click throws here.
                Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
