/*
 * Uses the same attach-time wrapping and one-time setup as the binding variant, but for a plain
 * annotated fragment. On first attach it wraps the context and, guarded by the injected flag,
 * casts the generated component to ItemSelectDialogListener. It then calls onDialogDismiss with
 * this fragment cast to ItemSelectDialog. Inflation and getContext route through the wrapper, and
 * the default view-model factory comes from the player utility.
 */
package app.broadcast.setting.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.util.PlayerUtilsKt;
import app.tracking.ext.AnnotatedBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableDialogFragment extends AnnotatedBaseFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The cast means only ItemSelectDialog instances get past this call without a
     * ClassCastException; a second attach skips everything because the wrapper already exists.
     */
    public final void injectIfNecessary() {
        if (this.contextWrapper == null) {
            this.contextWrapper =
                    new FragmentContextWrapper(super.getContext(), this);

            if (!injected) {
                this.injected = true;
                ((ItemSelectDialogListener) this.generatedComponent()).onDialogDismiss((ItemSelectDialog) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // Compares against the activity found from the existing wrapper, so reattaching to a
        // different activity fails the condition.
        PlayerUtilsKt.checkArgument(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    @Override
    public final Object generatedComponent() {

        // Double-checked creation: once the manager exists, the volatile read avoids taking the
        // lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
