/*
 * An injection entry point that HiltFragmentBase.initComponent calls with the fragment.
 */
package app.ui.broadcast.orientation;

import android.annotation.TargetApi;

@TargetApi(21)
public interface FragmentInjector {


    void inject(BroadcastOrientationFragment fragment);
}
