/*
 * Binds one key of a SharedPreferences store to a typed value with a fallback fixed at
 * construction. Subclasses supply the typed read in getOr and the write in putInternal, and get
 * simply calls getOr with the stored default.
 */
package com.kakao.playball.preferences.impl;

import android.content.SharedPreferences;

/**
 * 하나의 SharedPreferences 키를 타입에 맞게 읽고 쓰는 PrefField 의 기본 클래스
 */
public abstract class AbstractPrefField<T> {

  protected final SharedPreferences sharedPreferences;
  protected final String key;
  protected final T defaultValue;

  public AbstractPrefField(final SharedPreferences sharedPreferences, final String key, final T defaultValue) {
    this.sharedPreferences = sharedPreferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public final T get() {
    return getOr(defaultValue);
  }

  public final void put(final T value) {
    putInternal(value);
  }

  public final boolean exists() {
    return sharedPreferences.contains(key);
  }

  public final void remove() {
    apply(edit().remove(key));
  }

  public abstract T getOr(T defaultValue);

  protected abstract void putInternal(T value);

  protected SharedPreferences.Editor edit() {
    return sharedPreferences.edit();
  }

  /**
   * apply queues the write to disk and returns at once without reporting failure.
   */
  protected final void apply(final SharedPreferences.Editor editor) {
    editor.apply();
  }
}
