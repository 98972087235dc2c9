/*
 * Produces the CrashReporter by resolving the Application provider and calling
 * CrashReportModule.provideCrashReporter with the result, rejecting null. get and provideInstance
 * resolve the provider on each call, while the proxy method takes an Application the caller
 * already has.
 */
package com.kakao.playball.internal.di.module;

import android.app.Application;

import com.kakao.playball.reporter.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrashReportModule_ProvideCrashReporterFactory
implements Factory<CrashReporter> {

    public final CrashReportModule module;
    /**
     * Asked again on every get; this factory holds no Application of its own.
     */
    public final Provider<Application> applicationProvider;

    public CrashReportModule_ProvideCrashReporterFactory(CrashReportModule module,
                                                         Provider<Application> provider) {
        this.module = module;
        this.applicationProvider = provider;
    }

    public static CrashReportModule_ProvideCrashReporterFactory create(CrashReportModule module,
                                                                       Provider<Application> provider) {
        return new CrashReportModule_ProvideCrashReporterFactory(module, provider);
    }

    public static CrashReporter provideInstance(CrashReportModule module, Provider<Application> provider) {
        // The Application is resolved before the module runs. Because the module constructs a new
        // CrashReporter, each call here returns a distinct object.
        return proxyProvideCrashReporter(module, provider.get());
    }

    public static CrashReporter proxyProvideCrashReporter(CrashReportModule crashReportModule,
                                                          Application application) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(crashReportModule.provideCrashReporter(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CrashReporter get() {
        // Forwards the provider itself, so resolution happens inside provideInstance on each call.
        return CrashReportModule_ProvideCrashReporterFactory.provideInstance(module, applicationProvider);
    }
}
