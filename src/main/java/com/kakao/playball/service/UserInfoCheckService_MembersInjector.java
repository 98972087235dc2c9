/*
 * Sets the userService and authPref fields of a UserInfoCheckService in one of two ways: from two
 * Providers through injectMembers, or directly through the static setters. The component class
 * calls the setters with values it fetched itself. Because the setters assign the fields directly,
 * those fields must stay visible to this package.
 */
package com.kakao.playball.service;

import com.kakao.playball.api.v1.UserService;
import com.kakao.playball.preferences.AuthPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoCheckService_MembersInjector implements MembersInjector<UserInfoCheckService> {
  public final Provider<UserService> userServiceProvider;

  public final Provider<AuthPref> authPrefProvider;

  public UserInfoCheckService_MembersInjector(
      Provider<UserService> userServiceProvider, Provider<AuthPref> authPrefProvider) {
    this.userServiceProvider = userServiceProvider;
    this.authPrefProvider = authPrefProvider;
  }

  public static MembersInjector<UserInfoCheckService> create(
      Provider<UserService> userServiceProvider, Provider<AuthPref> authPrefProvider) {
    return new UserInfoCheckService_MembersInjector(userServiceProvider, authPrefProvider);
  }

  @Override
  public void injectMembers(UserInfoCheckService instance) {
    // Each Provider is asked for a value on every injection, UserService first and then AuthPref,
    // the same order the component uses.
    injectUserService(instance, userServiceProvider.get());
    injectAuthPref(instance, authPrefProvider.get());
  }

  public static void injectUserService(
      UserInfoCheckService instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectAuthPref(
      UserInfoCheckService instance, AuthPref authPref) {
    instance.authPref = authPref;
  }
}
