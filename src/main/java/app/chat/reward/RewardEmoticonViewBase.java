package app.chat.reward;

import android.content.Context;
import android.util.AttributeSet;

import com.kakao.playball.ui.chat.reward.RewardEmoticonView;

/**
 * Builds its component manager lazily and injects members once from either constructor.
 */
public abstract class RewardEmoticonViewBase extends g.a.e.a.a.g_2 implements e2.a.b.b {
    public boolean injected;
    public e2.a.a.c.c.g_2 componentManager;

    @Override
    public final Object h() {
        if (this.componentManager == null) {
            this.componentManager = new e2.a.a.c.c.g_2(this, false);
        }
        return this.componentManager.h();
    }

    public void injectMembers() {
        // The flag keeps injection to one run, even if injectMembers is called again.
        if (!this.injected) {
            this.injected = true;
            ((RewardEmoticonInjector)this.h())
                    .inject((RewardEmoticonView)this);
        }
    }

    public RewardEmoticonViewBase(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        injectMembers();
    }

    public RewardEmoticonViewBase(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectMembers();
    }
}
