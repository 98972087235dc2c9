/*
 * Injects PushApiProvider, AuthPref and TemporaryPref into an FCMRegistrationIntentService. Values
 * come either from three Provider objects via injectMembers, or from callers such as the component
 * that use the static setters directly. The setters assign the service's fields by direct access,
 * so those fields must remain visible within this package.
 */
package com.kakao.playball.notification;

import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.PushApiProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FCMRegistrationIntentService_MembersInjector implements MembersInjector<FCMRegistrationIntentService> {
    /**
     * Each Provider is queried with get() at injection time, not at construction, so values
     * reflect whatever the provider returns then.
     */
    public final Provider<PushApiProvider> pushApiProvider;
    public final Provider<AuthPref> authPrefProvider;
    public final Provider<TemporaryPref> temporaryPrefProvider;

    public FCMRegistrationIntentService_MembersInjector(Provider<PushApiProvider> pushApiProvider, Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider) {
        this.pushApiProvider = pushApiProvider;
        this.authPrefProvider = authPrefProvider;
        this.temporaryPrefProvider = temporaryPrefProvider;
    }

    public static MembersInjector<FCMRegistrationIntentService> create(Provider<PushApiProvider> pushApiProvider, Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider) {
        return new FCMRegistrationIntentService_MembersInjector(pushApiProvider, authPrefProvider, temporaryPrefProvider);
    }

    /**
     * Sets the push provider, then auth preferences, then temporary preferences. Nulls from a
     * provider are stored as-is, because this path does no null check.
     */
    @Override
    public void injectMembers(FCMRegistrationIntentService service) {
        injectPushApiProvider(service, this.pushApiProvider.get());
        injectAuthPref(service, this.authPrefProvider.get());
        injectTemporaryPref(service, this.temporaryPrefProvider.get());
    }

    /**
     * Overwrites the service's field with the given value, whether or not it was set before.
     */
    public static void injectPushApiProvider(FCMRegistrationIntentService service, PushApiProvider pushApiProvider) {
        service.pushApiProvider = pushApiProvider;
    }

    public static void injectAuthPref(FCMRegistrationIntentService service, AuthPref authPref) {
        service.authPref = authPref;
    }

    public static void injectTemporaryPref(FCMRegistrationIntentService service, TemporaryPref temporaryPref) {
        service.temporaryPref = temporaryPref;
    }
}
