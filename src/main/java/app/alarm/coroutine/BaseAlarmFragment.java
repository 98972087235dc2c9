/*
 * Supplies Hilt injection for AlarmFragment through a FragmentComponentManager. On the first
 * attach it wraps the base context in a FragmentContextWrapper, stores the wrapper in context and
 * injects the fragment once. getContext returns that wrapper, so it is null until attach, and
 * onGetLayoutInflater wraps inflaters the same way. generatedComponent builds the manager lazily
 * under componentLock.
 */
package app.alarm.coroutine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.player.util.PlayerUtilsKt;
import app.tracking.ext.SimpleBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseAlarmFragment<BINDING extends ViewDataBinding> extends SimpleBindingFragment<BINDING> implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach; inject uses null as its signal that setup has not run yet.
     */
    public ContextWrapper context;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, while context is still null, or when the stored
        // wrapper belongs to this same activity. A re-attach to another activity fails with the
        // given message.
        PlayerUtilsKt.checkArgument(this.context == null || FragmentComponentManager.findActivity(this.context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    /**
     * The body runs only while context is null, so repeated attach callbacks neither rewrap nor
     * reinject. The cast throws ClassCastException for any subclass other than AlarmFragment.
     */
    public final void inject() {
        if (this.context == null) {
            this.context = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((AlarmUpdateListener) this.generatedComponent()).inject((AlarmFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Re-wraps the inflater's context so views inflated for this fragment receive a context
        // tied to it.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        return this.context;
    }

    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so the unlocked first check sees a fully built instance.
        // The second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
