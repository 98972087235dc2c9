/*
 * Hilt base for the chat layout view. Each constructor requests injection right after the
 * FrameLayout is built, and injectOnce uses the injected flag so the layout is injected at most
 * once. The component manager is created on the first generatedComponent call and reused
 * afterwards.
 */
package app.player.chat.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ChatLayoutBase extends FrameLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public ChatLayoutBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        injectOnce();
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeat call does nothing. The cast to
            // ChatLayout throws if the subclass is any other type.
            this.injected = true;
            ((ChatLayoutInjector) generatedComponent()).inject((ChatLayout) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public ChatLayoutBase(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        injectOnce();
    }
}
