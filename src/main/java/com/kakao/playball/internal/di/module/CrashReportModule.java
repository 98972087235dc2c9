/*
 * Declares how the CrashReporter is built. It is made from three report adapters, and two of them
 * receive the Application qualified with @ApplicationContext.
 */
package com.kakao.playball.internal.di.module;

import android.app.Application;

import androidx.annotation.NonNull;

import com.kakao.playball.internal.di.annotation.ApplicationContext;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.reporter.CrashlyticsReportAdapter;
import com.kakao.playball.reporter.FirebaseCrashReportAdapter;
import com.kakao.playball.reporter.MocaReportAdapter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CrashReportModule {
    @Provides @Singleton
    public CrashReporter provideCrashReporter(@ApplicationContext @NonNull Application application) {
        return new CrashReporter(
                new MocaReportAdapter(application),
                new FirebaseCrashReportAdapter(),
                new CrashlyticsReportAdapter(application));
    }
}
