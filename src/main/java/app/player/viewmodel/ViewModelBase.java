/*
 * Base for the player view models: observe is required, and onReset defaults to a no-op.
 */
package app.player.viewmodel;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewModelBase {



    public abstract void observe(LifecycleOwner lifecycleOwner);


    public void onReset() {
    }
}
