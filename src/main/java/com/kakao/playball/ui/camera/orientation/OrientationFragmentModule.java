/*
 * Supplies the orientation presenter to the fragment-scoped graph and passes the given fragment on
 * to the base FragmentModule.
 */
package com.kakao.playball.ui.camera.orientation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.internal.di.annotation.PerFragment;
import com.kakao.playball.internal.di.module.base.FragmentModule;

import dagger.Module;
import dagger.Provides;

@Module
public class OrientationFragmentModule extends FragmentModule {
  public OrientationFragmentModule(@NonNull Fragment fragment) {
    super(fragment);
  }

  @PerFragment
  @Provides
  public OrientationFragmentPresenterImpl providerOrientationFragmentPresenterImpl() {
    return new OrientationFragmentPresenterImpl();
  }
}
