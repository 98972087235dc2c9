/*
 * One-argument callback that, when invoked, asks the owning LoginFragment's listener to start a
 * login.
 */
package app.hilt.fragment;

import kotlin.jvm.internal.Intrinsics;

import h2.n.b.l;

public final class ItemClickHandler extends kotlin.jvm.internal.Lambda implements l<h2.g_2, h2.g_2> {
    public final LoginFragment fragment;

    public ItemClickHandler(LoginFragment loginFragment) {
        super(1);
        this.fragment = loginFragment;
    }

    @Override
    public Object h(Object obj) {
        // The argument must be non-null but is otherwise unused.
        Intrinsics.checkNotNullParameter((h2.g_2) obj, "it");
        LoginFragment.OnLoginFragmentListener onLoginFragmentListener = this.fragment.getListener();
        // With no listener set, the call does nothing.
        if (onLoginFragmentListener != null) {
            onLoginFragmentListener.onLoginRequested();
        }
        return h2.g_2.a;
    }
}
