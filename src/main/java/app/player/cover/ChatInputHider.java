/*
 * Hides the binding's chat input view when run; updateChat uses it as the end action of a
 * fade-out, so the input disappears only after it turns transparent.
 */
package app.player.cover;

import app.coroutine.ViewHelper;
import app.databinding.LiveControllerBinding;

public final class ChatInputHider implements Runnable {

    public final LiveControllerBinding binding;

    @Override
    public final void run() {
        ViewHelper.setVisible(this.binding.chatInputView, false);
    }

    public ChatInputHider(LiveControllerBinding liveControllerBinding) {
        this.binding = liveControllerBinding;
    }
}
