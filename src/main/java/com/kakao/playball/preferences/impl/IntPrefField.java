/*
 * Integer preference bound to one key, read with getInt and written with putInt through the base
 * class's edit() and apply() helpers. Reads also accept a value stored as a string.
 */
package com.kakao.playball.preferences.impl;

import android.content.SharedPreferences;

/**
 * Integer 타입의 PrefField 구현 클래스
 */
public final class IntPrefField extends AbstractPrefField<Integer> {

  public IntPrefField(final SharedPreferences sharedPreferences,
                      final String key,
                      final Integer defaultValue) {
    super(sharedPreferences, key, defaultValue);
  }

  @Override
  public Integer getOr(final Integer defaultValue) {
    try {
      return sharedPreferences.getInt(key, defaultValue);
    }
    catch (ClassCastException e) {
      try {
        // getInt throws ClassCastException when the key holds another type. A stored string "12"
        // then yields 12. A string "abc", or a non-string value, makes this fail, and the original
        // ClassCastException is rethrown.
        return Integer.parseInt(sharedPreferences.getString(key, "" + defaultValue));
      }
      catch (Exception ignored) {
        throw e;
      }
    }
  }

  @Override
  public void putInternal(Integer value) {
    apply(
        edit()
            .putInt(key, value)
    );
  }
}
