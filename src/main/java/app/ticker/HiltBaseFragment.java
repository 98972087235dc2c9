/*
 * Base DialogFragment that wires Hilt injection into its subclass. The first attach wraps the base
 * context in a FragmentContextWrapper, stores it as the fragment's context, and injects the
 * fragment through a component that a FragmentComponentManager creates on first use. getContext
 * and onGetLayoutInflater both hand out wrapped contexts, so getContext returns null until
 * onAttach has run.
 */
package app.ticker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.player.util.PlayerUtilsKt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper context;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.context;
        boolean sameActivity = true;
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            sameActivity = false;
        }
        // A second attach must land on the same activity as the stored context; a different one
        // fails this check.
        PlayerUtilsKt.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    /**
     * The null context check and the injected flag together make injection run at most once per
     * instance.
     */
    public final void injectIfNeeded() {
        if (this.context == null) {
            // super.getContext is used because this class's getContext returns the still-null
            // wrapper field.
            this.context = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((FragmentInjector) generatedComponent()).inject((SelectedTickerDialog) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds one manager even if several threads
        // ask at once.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
