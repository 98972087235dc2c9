/*
 * Base for a preference store tied to one SharedPreferences instance: subclasses call the typed
 * factory methods to make fields that all read and write that same instance under their own keys.
 * Each factory call builds a new field object, so two fields made for one key share the stored
 * value but may carry different defaults.
 */
package com.kakao.playball.preferences.impl;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * 하나의 SharedPreferences 파일 위에 타입별 PrefField 를 만들어 주는 기본 클래스
 */
public abstract class SharedPreferencesHelper {

  protected final Context context;
  protected final SharedPreferences sharedPreferences;

  public SharedPreferencesHelper(final Context context, final SharedPreferences sharedPreferences) {
    this.context = context;
    this.sharedPreferences = sharedPreferences;
  }

  public SharedPreferences getSharedPreferences() {
    return sharedPreferences;
  }

  /**
   * Removes every value of this store.
   */
  public void clear() {
    // Drops every key, so exists() on any field made here then returns false; apply() writes in
    // the background without reporting failure.
    sharedPreferences.edit().clear().apply();
  }

  protected IntPrefField intField(final String key, final int defaultValue) {
    return new IntPrefField(sharedPreferences, key, defaultValue);
  }

  protected LongPrefField longField(final String key, final long defaultValue) {
    return new LongPrefField(sharedPreferences, key, defaultValue);
  }

  protected FloatPrefField floatField(final String key, final float defaultValue) {
    return new FloatPrefField(sharedPreferences, key, defaultValue);
  }

  protected BooleanPrefField booleanField(final String key, final boolean defaultValue) {
    return new BooleanPrefField(sharedPreferences, key, defaultValue);
  }

  protected StringPrefField stringField(final String key, final String defaultValue) {
    return new StringPrefField(sharedPreferences, key, defaultValue);
  }

  protected StringSetPrefField stringSetField(final String key, final Set<String> defaultValue) {
    return new StringSetPrefField(sharedPreferences, key, defaultValue);
  }
}
