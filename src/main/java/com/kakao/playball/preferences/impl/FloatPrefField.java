/*
 * Float preference bound to one key, read with getFloat and written with putFloat through the base
 * class's edit() and apply() helpers. Reads also accept a value stored as a string.
 */
package com.kakao.playball.preferences.impl;

import android.content.SharedPreferences;

/**
 * Float 타입의 PrefField 구현 클래스
 */
public final class FloatPrefField extends AbstractPrefField<Float> {

  public FloatPrefField(final SharedPreferences sharedPreferences,
                        final String key,
                        final Float defaultValue) {
    super(sharedPreferences, key, defaultValue);
  }

  @Override
  public Float getOr(final Float defaultValue) {
    try {
      return sharedPreferences.getFloat(key, defaultValue);
    }
    catch (ClassCastException e) {
      try {
        // getFloat throws ClassCastException when the key holds another type. A stored string such
        // as "1.5" is then parsed to 1.5f. If getString or the parse throws, the original
        // ClassCastException is rethrown.
        return Float.parseFloat(sharedPreferences.getString(key, "" + defaultValue));
      }
      catch (Exception ignored) {
        throw e;
      }
    }
  }

  @Override
  public void putInternal(Float value) {
    apply(
        edit()
            .putFloat(key, value)
    );
  }
}
