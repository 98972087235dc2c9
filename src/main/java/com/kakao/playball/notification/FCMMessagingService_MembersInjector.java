/*
 * Injects SettingPref, TemporaryPref and SimpleRequestProvider into an FCMMessagingService from
 * three Provider objects. injectMembers pulls one value from each provider at call time and
 * assigns it with the static setters. The component class calls those same setters directly with
 * values from ApplicationComponent. The setters write the service's fields directly, so those
 * fields must stay reachable from this package.
 */
package com.kakao.playball.notification;

import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.SimpleRequestProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FCMMessagingService_MembersInjector implements MembersInjector<FCMMessagingService> {
    /**
     * Providers are kept instead of their values, so get() runs on every injectMembers call and
     * may hand back a different instance each time.
     */
    public final Provider<SettingPref> settingPrefProvider;
    public final Provider<TemporaryPref> temporaryPrefProvider;
    public final Provider<SimpleRequestProvider> simpleRequestProvider;

    public FCMMessagingService_MembersInjector(Provider<SettingPref> settingPrefProvider, Provider<TemporaryPref> temporaryPrefProvider, Provider<SimpleRequestProvider> simpleRequestProvider) {
        this.settingPrefProvider = settingPrefProvider;
        this.temporaryPrefProvider = temporaryPrefProvider;
        this.simpleRequestProvider = simpleRequestProvider;
    }

    public static MembersInjector<FCMMessagingService> create(Provider<SettingPref> settingPrefProvider, Provider<TemporaryPref> temporaryPrefProvider, Provider<SimpleRequestProvider> simpleRequestProvider) {
        return new FCMMessagingService_MembersInjector(settingPrefProvider, temporaryPrefProvider, simpleRequestProvider);
    }

    /**
     * Assigns settings, then temporary preferences, then the request provider. Unlike the
     * component path, values are not checked for null here.
     */
    @Override
    public void injectMembers(FCMMessagingService service) {
        injectSettingPref(service, this.settingPrefProvider.get());
        injectTemporaryPref(service, this.temporaryPrefProvider.get());
        injectSimpleRequestProvider(service, this.simpleRequestProvider.get());
    }

    /**
     * Plain field assignment that overwrites any earlier value. The same setter pattern is used by
     * the two methods below.
     */
    public static void injectSettingPref(FCMMessagingService service, SettingPref settingPref) {
        service.settingPref = settingPref;
    }

    public static void injectTemporaryPref(FCMMessagingService service, TemporaryPref temporaryPref) {
        service.temporaryPref = temporaryPref;
    }

    public static void injectSimpleRequestProvider(FCMMessagingService service, SimpleRequestProvider simpleRequestProvider) {
        service.simpleRequestProvider = simpleRequestProvider;
    }
}
