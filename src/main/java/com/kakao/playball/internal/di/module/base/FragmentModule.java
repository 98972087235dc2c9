/*
 * Holds a Fragment only through a WeakReference and provides it under the Singleton scope, so this
 * module alone does not keep the fragment alive.
 */
package com.kakao.playball.internal.di.module.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

@dagger.Module
public class FragmentModule {
    public WeakReference<Fragment> fragmentWeakReference;

    public FragmentModule(@NonNull Fragment fragment) {
        fragmentWeakReference = new WeakReference<>(fragment);
    }

    @Singleton
    @Provides
    public Fragment provideFragment() {
        // Returns null after the fragment has been collected, and the matching factory then throws
        // a NullPointerException.
        return fragmentWeakReference.get();
    }
}
