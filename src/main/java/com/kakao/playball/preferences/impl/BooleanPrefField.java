/*
 * Boolean preference bound to one key: reads call SharedPreferences.getBoolean, and writes put the
 * value through the base class's edit() and apply() helpers.
 */
package com.kakao.playball.preferences.impl;

import android.content.SharedPreferences;

/**
 * Boolean 타입의 PrefField 구현 클래스
 */
public final class BooleanPrefField extends AbstractPrefField<Boolean> {

  public BooleanPrefField(final SharedPreferences sharedPreferences,
                          final String key,
                          final Boolean defaultValue) {
    super(sharedPreferences, key, defaultValue);
  }

  @Override
  public Boolean getOr(final Boolean defaultValue) {
    // Returns the argument, not the field's own default, when the key is absent.
    return sharedPreferences.getBoolean(key, defaultValue);
  }

  @Override
  public void putInternal(Boolean value) {
    apply(
        edit()
            .putBoolean(key, value)
    );
  }
}
