/*
 * Base class for the reward emoticon view that injects its members with Hilt during construction.
 * The component manager is created on first request. The injected flag makes injection run at most
 * once, even if injectMembers is called again.
 */
package app.chat.reward;

import android.content.Context;
import android.util.AttributeSet;

import com.kakao.playball.ui.chat.reward.RewardEmoticonView;

import com.kakao.digitalitem.image.lib.AnimatedItemImageContainer;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RewardEmoticonViewBase extends AnimatedItemImageContainer implements GeneratedComponentManager<Object> {
    public boolean injected;
    public ViewComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Created on first use, and the same manager is returned on every later call.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public void injectMembers() {
        if (!this.injected) {
            // The flag is set before injecting, so a call that re-enters during inject returns at
            // once.
            this.injected = true;
            ((RewardEmoticonInjector)this.generatedComponent())
                    .inject((RewardEmoticonView)this);
        }
    }

    public RewardEmoticonViewBase(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection runs inside this constructor, before subclass field initializers run. The cast
        // in injectMembers requires the runtime class to be a RewardEmoticonView.
        injectMembers();
    }
}
