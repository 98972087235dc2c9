/*
 * Builds the injector that fills an FCMMessagingService with settings preferences, temporary
 * preferences and a request provider, all taken from an ApplicationComponent. A caller gets a
 * Builder from builder(), supplies the ApplicationComponent, calls build(), then calls
 * inject(service). Each injection asks the ApplicationComponent again for every dependency and
 * stores it through the static setters of FCMMessagingService_MembersInjector.
 */
package com.kakao.playball.notification;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.SimpleRequestProvider;

import dagger.internal.Preconditions;

public final class DaggerFCMMessagingService_FCMMessagingServiceComponent implements FCMMessagingService.FCMMessagingServiceComponent {
    /**
     * Sole source of the three dependencies. It is set once from the Builder and read again on
     * every inject call.
     */
    public ApplicationComponent applicationComponent;

    private DaggerFCMMessagingService_FCMMessagingServiceComponent(DaggerFCMMessagingService_FCMMessagingServiceComponent.Builder builder) {
        this.applicationComponent = builder.applicationComponent;
    }

    public static DaggerFCMMessagingService_FCMMessagingServiceComponent.Builder builder() {
        return new DaggerFCMMessagingService_FCMMessagingServiceComponent.Builder();
    }

    @Override
    public void inject(FCMMessagingService service) {
        this.injectFCMMessagingService(service);
    }

    /**
     * Any dependency that comes back null raises a NullPointerException with the shown message.
     * Fields assigned before the failing one stay assigned, because the three steps run in order:
     * settings, temporary, request provider.
     */
    @CanIgnoreReturnValue
    private FCMMessagingService injectFCMMessagingService(FCMMessagingService service) {
        FCMMessagingService_MembersInjector.injectSettingPref(service, Preconditions.checkNotNull(this.applicationComponent.getSettingPref(), "Cannot return null from a non-@Nullable component method"));
        FCMMessagingService_MembersInjector.injectTemporaryPref(service, Preconditions.checkNotNull(this.applicationComponent.getTemporary(), "Cannot return null from a non-@Nullable component method"));
        FCMMessagingService_MembersInjector.injectSimpleRequestProvider(service, Preconditions.checkNotNull(this.applicationComponent.getSimpleRequestProvider(), "Cannot return null from a non-@Nullable component method"));
        return service;
    }

    public static final class Builder {
        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull rejects a null component here, at the setter, rather than
         * later at build().
         */
        public DaggerFCMMessagingService_FCMMessagingServiceComponent.Builder applicationComponent(ApplicationComponent component) {
            this.applicationComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Throws IllegalStateException if applicationComponent(...) was never called, so no
         * instance exists without its dependency source.
         */
        public FCMMessagingService.FCMMessagingServiceComponent build() {
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerFCMMessagingService_FCMMessagingServiceComponent(this);
        }
    }
}
