package app.player.chat.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

import e2.a.a.c.c.g_2;

public abstract class ChatLayoutBase extends FrameLayout implements e2.a.b.b {
    public g_2 componentManager;
    public boolean injected;

    public ChatLayoutBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        injectOnce();
    }

    /**
     * Both constructors call this. The injected flag limits injection to one call per instance.
     */
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((ChatLayoutInjector) h()).inject((ChatLayout) this);
        }
    }

    @Override
    public final Object h() {
        // The manager is created on the first call, so injection made from a constructor still
        // finds it.
        if (this.componentManager == null) {
            this.componentManager = new g_2(this, false);
        }
        return this.componentManager.h();
    }

    public ChatLayoutBase(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        injectOnce();
    }
}
