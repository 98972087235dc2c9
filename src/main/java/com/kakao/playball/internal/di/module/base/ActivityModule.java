/*
 * Holds the activity given at construction only through a WeakReference and provides it in the
 * PerActivity scope, so this module alone does not keep the activity alive.
 */
package com.kakao.playball.internal.di.module.base;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kakao.playball.internal.di.annotation.PerActivity;

import dagger.Provides;

import java.lang.ref.WeakReference;

@dagger.Module
public class ActivityModule {
    /**
     * Cleared by the garbage collector once nothing else references the activity. After that,
     * reads return null.
     */
    public WeakReference<AppCompatActivity> activityWeakReference;

    public ActivityModule(@NonNull AppCompatActivity appCompatActivity) {
        activityWeakReference = new WeakReference<>(appCompatActivity);
    }

    @PerActivity
    @Provides
    public AppCompatActivity provideActivity() {
        // Returns null after the activity has been collected, and the matching factory then throws
        // a NullPointerException.
        return activityWeakReference.get();
    }
}
