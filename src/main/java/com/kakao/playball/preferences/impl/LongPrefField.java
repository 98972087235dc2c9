/*
 * Long preference bound to one key, read with getLong and written with putLong through the base
 * class's edit() and apply() helpers. Reads also accept a value stored as a string.
 */
package com.kakao.playball.preferences.impl;

import android.content.SharedPreferences;

/**
 * Long 타입의 PrefField 구현 클래스
 */
public final class LongPrefField extends AbstractPrefField<Long> {

  public LongPrefField(final SharedPreferences sharedPreferences, final String key, final Long defaultValue) {
    super(sharedPreferences, key, defaultValue);
  }

  @Override
  public Long getOr(final Long defaultValue) {
    try {
      return sharedPreferences.getLong(key, defaultValue);
    }
    catch (ClassCastException e) {
      try {
        // A value stored as the string "42" makes getLong throw ClassCastException and is parsed
        // here to 42L. Any failure in this fallback rethrows the first exception.
        return Long.parseLong(sharedPreferences.getString(key, "" + defaultValue));
      }
      catch (Exception ignored) {
        throw e;
      }
    }
  }

  @Override
  public void putInternal(Long value) {
    apply(
        edit()
            .putLong(key, value)
    );
  }
}
