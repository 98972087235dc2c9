/*
 * Click handler for ChatInputView buttons, choosing among four actions by the kind fixed at
 * construction. Kinds 0 and 1 need a connected chat: when ChatViewModel reports no connection,
 * they show the not-connected message through PlayerDetailViewModel instead of acting. When
 * connected, kind 0 launches the like-button coroutine and kind 1 opens the chat input. Kinds 2
 * and 3 close the input without any connection check. Both view models are read from fields on the
 * view, and a click before a field is set throws UninitializedPropertyAccessException, naming that
 * field.
 */
package com.kakao.playball.ui.chat.widget;

import android.view.View;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import app.player.datasource.PlayerDetailLikeCoroutineKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChatInputClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ChatInputClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0: {
                ChatInputView inputView = (ChatInputView) target;
                ChatViewModel chatViewModel = inputView.chatViewModel;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached. An unset field becomes an error that names the property.
                if (chatViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
                    throw null;
                }

                // Being connected is checked before the detail view model is read. So a click
                // while disconnected still fails if detailViewModel is unset.
                if (!chatViewModel.isConnected()) {
                    PlayerDetailViewModel detailViewModel = inputView.detailViewModel;
                    if (detailViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                        throw null;
                    }
                    // The alert text is resolved from the view's context at click time rather than
                    // cached.
                    String string = inputView.getContext().getString(R.string.chat_alert_not_connected);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.chat_alert_not_connected)");
                    detailViewModel.showInfoMessage(string);
                } else {
                    PlayerDetailViewModel detailViewModel = inputView.detailViewModel;
                    if (detailViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                        throw null;
                    }

                    // The lambda receives a scope and a continuation, and passes the continuation
                    // to onClickLikeButton together with the captured detail view model.
                    detailViewModel.launchCoroutine((scope, continuation) -> PlayerDetailLikeCoroutineKt.onClickLikeButton(detailViewModel, continuation));
                }
            }
            return;
            case 1: {
                ChatInputView inputView = (ChatInputView) target;
                ChatViewModel chatViewModel = inputView.chatViewModel;
                if (chatViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
                    throw null;
                }
                if (!chatViewModel.isConnected()) {
                    PlayerDetailViewModel detailViewModel = inputView.detailViewModel;
                    if (detailViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                        throw null;
                    }
                    String string = inputView.getContext().getString(R.string.chat_alert_not_connected);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.chat_alert_not_connected)");
                    detailViewModel.showInfoMessage(string);
                } else {
                    PlayerDetailViewModel detailViewModel = inputView.detailViewModel;
                    if (detailViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                        throw null;
                    }
                    // From this listener, the input is asked to show (true) only while the chat is
                    // connected; kinds 2 and 3 pass false.
                    detailViewModel.checkShowChatInput(true);
                }
            }
            return;
            case 2: {
                PlayerDetailViewModel detailViewModel = ((ChatInputView) target).detailViewModel;
                if (detailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                    throw null;
                }
                // Hiding skips the connection check, so it also works after the chat has dropped.
                detailViewModel.checkShowChatInput(false);
            }
            return;
            case 3: {
                PlayerDetailViewModel detailViewModel = ((ChatInputView) target).detailViewModel;
                if (detailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                    throw null;
                }
                // Same as kind 2: hides the chat input without checking the connection.
                detailViewModel.checkShowChatInput(false);
            }
            return;
            default: {
                // Any kind outside 0 to 3 throws a NullPointerException.
                throw null;
            }
        }
    }
}
