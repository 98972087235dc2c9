/*
 * Builds the injector that fills an FCMRegistrationIntentService with a push API provider, auth
 * preferences and temporary preferences, all drawn from an ApplicationComponent. Use goes
 * builder(), then applicationComponent(...), then build(), then inject(service). Each inject call
 * fetches all three values from the ApplicationComponent again and writes them through the static
 * setters of FCMRegistrationIntentService_MembersInjector, bypassing its Provider-based instance
 * path.
 */
package com.kakao.playball.notification;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.PushApiProvider;

import dagger.internal.Preconditions;

public final class DaggerFCMRegistrationIntentService_FCMRegistrationIntentServiceComponent implements FCMRegistrationIntentService.FCMRegistrationIntentServiceComponent {
    /**
     * Set only by the private constructor from the Builder. It is read on every inject call.
     */
    public ApplicationComponent applicationComponent;

    private DaggerFCMRegistrationIntentService_FCMRegistrationIntentServiceComponent(DaggerFCMRegistrationIntentService_FCMRegistrationIntentServiceComponent.Builder builder) {
        this.applicationComponent = builder.applicationComponent;
    }

    public static DaggerFCMRegistrationIntentService_FCMRegistrationIntentServiceComponent.Builder builder() {
        return new DaggerFCMRegistrationIntentService_FCMRegistrationIntentServiceComponent.Builder();
    }

    @Override
    public void inject(FCMRegistrationIntentService service) {
        this.injectFCMRegistrationIntentService(service);
    }

    /**
     * Assigns in the order push provider, auth preferences, temporary preferences. A null from any
     * ApplicationComponent getter throws NullPointerException, leaving the earlier fields already
     * set and the later ones untouched.
     */
    @CanIgnoreReturnValue
    private FCMRegistrationIntentService injectFCMRegistrationIntentService(FCMRegistrationIntentService service) {
        FCMRegistrationIntentService_MembersInjector.injectPushApiProvider(service, Preconditions.checkNotNull(this.applicationComponent.getPushApiProvider(), "Cannot return null from a non-@Nullable component method"));
        FCMRegistrationIntentService_MembersInjector.injectAuthPref(service, Preconditions.checkNotNull(this.applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method"));
        FCMRegistrationIntentService_MembersInjector.injectTemporaryPref(service, Preconditions.checkNotNull(this.applicationComponent.getTemporary(), "Cannot return null from a non-@Nullable component method"));
        return service;
    }

    public static final class Builder {
        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Rejects a null component immediately. Calling this again replaces the stored component,
         * and build() uses whichever was set last.
         */
        public DaggerFCMRegistrationIntentService_FCMRegistrationIntentServiceComponent.Builder applicationComponent(ApplicationComponent component) {
            this.applicationComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Throws IllegalStateException when no ApplicationComponent was supplied. Otherwise it
         * returns a component holding that ApplicationComponent.
         */
        public FCMRegistrationIntentService.FCMRegistrationIntentServiceComponent build() {
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerFCMRegistrationIntentService_FCMRegistrationIntentServiceComponent(this);
        }
    }
}
