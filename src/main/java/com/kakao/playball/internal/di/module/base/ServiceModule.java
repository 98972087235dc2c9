/*
 * Holds an Android Service only through a WeakReference and provides it in the PerService scope,
 * so this module alone does not keep the service alive.
 */
package com.kakao.playball.internal.di.module.base;

import android.app.Service;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerService;

import dagger.Provides;

import java.lang.ref.WeakReference;

@dagger.Module
public class ServiceModule {
    public WeakReference<Service> serviceWeakReference;

    public ServiceModule(@NonNull Service service) {
        serviceWeakReference = new WeakReference<>(service);
    }

    @PerService
    @Provides
    public Service provideService() {
        // Returns null after the service has been collected, and the matching factory then throws
        // a NullPointerException.
        return serviceWeakReference.get();
    }
}
