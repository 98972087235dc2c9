/*
 * Wraps a fixed fragment as a Kotlin Function0. AlarmSetFragment passes itself, so
 * ViewModelStoreProvider reads that fragment's store.
 */
package app.alarm.push;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        // Returns the same instance on every call.
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
