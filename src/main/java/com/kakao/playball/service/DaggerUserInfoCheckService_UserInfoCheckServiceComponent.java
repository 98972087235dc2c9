/*
 * Wires a UserInfoCheckService with its UserService and AuthPref by pulling both from a supplied
 * ApplicationComponent. Callers get a Builder, must pass the ApplicationComponent, then call
 * build(). After that, inject() hands the service instance to the static setters of
 * UserInfoCheckService_MembersInjector.
 */
package com.kakao.playball.service;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.kakao.playball.api.v1.UserService;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.preferences.AuthPref;

import dagger.internal.Preconditions;

public final class DaggerUserInfoCheckService_UserInfoCheckServiceComponent implements UserInfoCheckService.UserInfoCheckServiceComponent {
  public ApplicationComponent applicationComponent;

  private DaggerUserInfoCheckService_UserInfoCheckServiceComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private UserInfoCheckService injectUserInfoCheckService(UserInfoCheckService instance) {
    // Each dependency is fetched from the ApplicationComponent at injection time. checkNotNull
    // throws a NullPointerException with the given message if that component returns null, so this
    // path does not assign a null field.
    UserInfoCheckService_MembersInjector.injectUserService(instance, Preconditions.checkNotNull(applicationComponent.getUserService(), "Cannot return null from a non-@Nullable component method"));
    UserInfoCheckService_MembersInjector.injectAuthPref(instance, Preconditions.checkNotNull(applicationComponent.getAuthPref(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(UserInfoCheckService userInfoCheckService) {
    injectUserInfoCheckService(userInfoCheckService);
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once with a NullPointerException, so a missing component shows up at this
      // call rather than later during injection.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public UserInfoCheckService.UserInfoCheckServiceComponent build() {
      // Throws IllegalStateException when applicationComponent(...) was not called first, since
      // inject() reads this field.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerUserInfoCheckService_UserInfoCheckServiceComponent(this);
    }
  }
}
