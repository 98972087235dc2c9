/*
 * Click handler for a chat input dialog; one class serves three buttons, picked by mode. Mode 0
 * toggles the emoticon keyboard, mode 1 sends the typed message and mode 2 dismisses the dialog.
 * Every mode acts on the ChatInputDialog passed as owner. Its handler, binding and emoticon
 * keyboard controller must be set up before a mode 0 click arrives.
 */
package app.chat.ui;

import android.content.ContextWrapper;
import android.view.View;

import app.databinding.DialogChatInputBinding;
import app.util.UiUtils;
import app.emoticon.keyboard.EmoticonKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeyboardToggleLambda extends Lambda implements Function1<View, Unit> {
    public final int mode;
    public final Object owner;

    /**
     * super(1) tells the Kotlin Lambda base class that the function takes one argument, the
     * clicked view.
     */
    public KeyboardToggleLambda(int i, Object chatInputDialog) {
        super(1);
        mode = i;
        owner = chatInputDialog;
    }

    @Override
    public final Object invoke(Object p0) {
        switch(mode) {
            case 0:
                View view = (View) p0;
                Intrinsics.checkNotNullParameter(view, "it");
                ChatInputDialog chatInputDialog = (ChatInputDialog) owner;
                // After each toggle click, keyboardPending stays true until the dialog's
                // clearKeyboardPendingTask runs on the same handler 500 ms later.
                chatInputDialog.keyboardPending = true;
                chatInputDialog.handler.postDelayed(chatInputDialog.clearKeyboardPendingTask, 500L);
                // In multi-window mode with the emoticon keyboard hidden, the click only hides the
                // soft keyboard for the message input and posts ScrollToBottomRunnable 200 ms
                // later. It then returns without showing the emoticon keyboard.
                if (chatInputDialog.multiWindow) {
                    EmoticonKeyboardController emoticonKeyboardController = chatInputDialog.keyboardEmoticonManager;
                    if (emoticonKeyboardController == null) {
                        // A null controller means the lateinit property was never assigned, so
                        // this call throws UninitializedPropertyAccessException and the throw null
                        // below is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("keyboardEmoticonManager");
                        throw null;
                    }
                    if (!emoticonKeyboardController.isVisible()) {
                        ContextWrapper context = chatInputDialog.q0;
                        DialogChatInputBinding chatInputBinding = chatInputDialog.binding;
                        if (chatInputBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        UiUtils.hideKeyboardFromContext(context, chatInputBinding.messageInput);
                        chatInputDialog.handler.postDelayed(new ScrollToBottomRunnable(chatInputDialog), 200L);
                        return Unit.INSTANCE;
                    }
                }
                EmoticonKeyboardController emoticonKeyboardController2 = chatInputDialog.keyboardEmoticonManager;
                if (emoticonKeyboardController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("keyboardEmoticonManager");
                    throw null;
                }
                // In every other case the emoticon keyboard flips: visible becomes hidden and
                // hidden becomes shown.
                if (emoticonKeyboardController2.isVisible()) {
                    emoticonKeyboardController2.hide();
                } else {
                    emoticonKeyboardController2.show();
                }
                return Unit.INSTANCE;
            case 1:
                View view2 = (View) p0;
                Intrinsics.checkNotNullParameter(view2, "it");
                ChatInputDialog.sendChatMessage((ChatInputDialog) owner);
                return Unit.INSTANCE;
            case 2:
                View view3 = (View) p0;
                Intrinsics.checkNotNullParameter(view3, "it");
                ((ChatInputDialog) owner).dismissDialog();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
