/*
 * Supplies the Fragment held by FragmentModule. get() forwards through provideInstance to the
 * static proxy, which null-checks the result.
 */
package com.kakao.playball.internal.di.module.base;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentFactory implements Factory<Fragment> {
  public final FragmentModule module;

  public FragmentModule_ProvideFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return provideInstance(module);
  }

  public static Fragment provideInstance(FragmentModule module) {
    return proxyProvideFragment(module);
  }

  public static FragmentModule_ProvideFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvideFragmentFactory(module);
  }

  public static Fragment proxyProvideFragment(FragmentModule instance) {
    // The weak reference in FragmentModule makes null possible here. In that case checkNotNull
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
