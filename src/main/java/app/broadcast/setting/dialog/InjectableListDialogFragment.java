/*
 * Applies the same attach-time wrapping and once-per-instance setup again, this time casting the
 * generated component to ResultCallback and passing this fragment as a BroadcastSettingDialog to
 * onResult. getContext, inflation and the default view-model factory behave as in the sibling base
 * classes.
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

public abstract class InjectableListDialogFragment extends AnnotatedBaseFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void injectIfNecessary() {
        // Only the first attach creates the wrapper and makes the one-time onResult call, and
        // subclasses must be BroadcastSettingDialog instances for the cast to succeed.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                this.injected = true;
                ((ResultCallback) this.generatedComponent()).onResult((BroadcastSettingDialog) this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the field directly; the condition is true on first attach or when the same
        // activity attaches again.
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
        // Views inflated here get a context wrapped with this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createFragmentViewModelFactory(this);
    }

    @Override
    public final Object generatedComponent() {
        // Lazy, lock-guarded creation of a single component manager per fragment.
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
