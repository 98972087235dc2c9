/*
 * Produces the fragment held in source, unchanged for every index from 0 to 2. PlayerFragment
 * passes these as owner producers, which scopes its ViewModels to the fragment itself.
 */
package app.player.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentGetter extends Lambda<Fragment> implements Function0<Fragment> {
    public final int index;
    public final Object source;

    @Override
    public final Fragment invoke() {
      switch (index) {
        case 0: {
          return (Fragment) source;
        }
        case 1: {
          return (Fragment) source;
        }
        case 2: {
          return (Fragment) source;
        }
      }
      // Any other index raises a NullPointerException.
      throw null;
    }

    public ParentFragmentGetter(int index, Object source) {
      super(0);
      this.index = index;
      this.source = source;
    }
}
