/*
 * Keeps the controller's room type label in step with chat room type updates, showing it with
 * animation only when the new value is RELAY.
 */
package app.player.cover;

import androidx.appcompat.widget.AppCompatTextView;

import app.player.viewmodel.chat.ChatRoomType;
import app.ui.bindings.ViewExtensionsKt;

import androidx.lifecycle.Observer;

public final class LiveRoomTypeObserver implements Observer<Object> {
    public final LiveControllerView controller;

    @Override
    public void onChanged(Object o) {
        // A value that is not a ChatRoomType throws ClassCastException; null casts fine and hides
        // the label.
        ChatRoomType chatRoomType = (ChatRoomType) o;
        AppCompatTextView appCompatTextView = this.controller.binding.roomType;
        ViewExtensionsKt.setVisibleAnimated$default(appCompatTextView, chatRoomType == ChatRoomType.RELAY, null, 2);
    }

    public LiveRoomTypeObserver(LiveControllerView liveControllerView) {
        this.controller = liveControllerView;
    }
}
