/*
 * Builds one Tracker per component, backed by a KinsightTrackingAdapter that is also a
 * component-wide singleton made from Foreground and KinsightSession. The included KinsightModule
 * and ForegroundModule supply those two inputs.
 */
package com.kakao.playball.internal.di.module;

import androidx.annotation.NonNull;

import com.kakao.kinsight.sdk.android.KinsightSession;
import com.kakao.playball.common.Foreground;
import com.kakao.playball.tracking.DebugLogTrackingAdapter;
import com.kakao.playball.tracking.KinsightTrackingAdapter;
import com.kakao.playball.tracking.Tracker;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {KinsightModule.class, ForegroundModule.class})
public class TrackerModule {

    @Provides
    @Singleton
    public KinsightTrackingAdapter provideKinsightTrackingAdapter(@NonNull Foreground foreground, @NonNull KinsightSession kinsightSession) {
        return new KinsightTrackingAdapter(foreground, kinsightSession);
    }

    @Provides
    @Singleton
    public Tracker provideTracker(@NonNull KinsightTrackingAdapter kinsightTrackingAdapter) {
        // Only the Kinsight adapter comes from injection. The DebugLogTrackingAdapter is created
        // inline, once per Tracker built.
        return new Tracker(kinsightTrackingAdapter, new DebugLogTrackingAdapter());
    }
}
