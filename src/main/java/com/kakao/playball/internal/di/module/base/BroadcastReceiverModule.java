/*
 * Holds a BroadcastReceiver only through a WeakReference and provides it in the PerService scope,
 * so this module alone does not keep the receiver alive.
 */
package com.kakao.playball.internal.di.module.base;

import android.content.BroadcastReceiver;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.PerService;

import dagger.Provides;

import java.lang.ref.WeakReference;

@dagger.Module
public class BroadcastReceiverModule {
    public WeakReference<BroadcastReceiver> receiverWeakReference;

    public BroadcastReceiverModule(@NonNull BroadcastReceiver broadcastReceiver) {
        receiverWeakReference = new WeakReference<>(broadcastReceiver);
    }

    @PerService
    @Provides
    public BroadcastReceiver provideService() {
        // provideService returns the receiver, or null once the receiver has been collected, and
        // the matching factory then throws a NullPointerException.
        return receiverWeakReference.get();
    }
}
