/*
 * An error record with three optional strings: error code, HTTP status and message. It is filled
 * through a mutable Builder that offers both chained setters and plain setters. ErrorModel copies
 * the builder's current values when it is constructed, so later builder changes don't reach models
 * already built. Each build() call makes a new model.
 */
package com.kakao.tv.player.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorModel {
  /**
   * Backs the static builder() entry point. Both routes return a fresh Builder.
   */
  public static final Companion Companion = new Companion(null);
  private final String errorCode;
  private final String httpStatus;
  private final String message;

  /**
   * Nothing here is checked for null. A field that is never set stays null in the built model.
   */
  public static final class Builder {
    private String errorCode;
    private String httpStatus;
    private String message;

    /**
     * Each call snapshots the current fields into a new ErrorModel, so one builder can produce
     * several models.
     */
    public final ErrorModel build() {
      return new ErrorModel(this);
    }

    public final Builder errorCode(String errorCode) {
      this.errorCode = errorCode;
      return this;
    }

    public final String getErrorCode() {
      return this.errorCode;
    }

    public final String getHttpStatus() {
      return this.httpStatus;
    }

    public final String getMessage() {
      return this.message;
    }

    public final Builder httpStatus(String httpStatus) {
      this.httpStatus = httpStatus;
      return this;
    }

    public final Builder message(String message) {
      this.message = message;
      return this;
    }

    public final void setErrorCode(String errorCode) {
      this.errorCode = errorCode;
    }

    public final void setHttpStatus(String httpStatus) {
      this.httpStatus = httpStatus;
    }

    public final void setMessage(String message) {
      this.message = message;
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public final Builder builder() {
      return new Builder();
    }

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Reads the three values from the builder once. The builder itself must be non-null, but its
   * fields may be null.
   */
  public ErrorModel(Builder builder) {
    Intrinsics.checkNotNullParameter(builder, "builder");
    this.httpStatus = builder.getHttpStatus();
    this.message = builder.getMessage();
    this.errorCode = builder.getErrorCode();
  }

  public final String getErrorCode() {
    return this.errorCode;
  }

  public final String getHttpStatus() {
    return this.httpStatus;
  }

  public final String getMessage() {
    return this.message;
  }

  public static final Builder builder() {
    return Companion.builder();
  }
}
