/*
 * String-set preference whose reads and writes both go through SharedPreferencesCompat helpers
 * instead of calling SharedPreferences directly.
 */
package com.kakao.playball.preferences.impl;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * String Set 타입의 PrefField 구현 클래스
 */
public final class StringSetPrefField extends AbstractPrefField<Set<String>> {

  public StringSetPrefField(final SharedPreferences sharedPreferences, final String key, final Set<String> defaultValue) {
    super(sharedPreferences, key, defaultValue);
  }

  @Override
  public Set<String> getOr(final Set<String> defaultValue) {
    return SharedPreferencesCompat.getStringSet(sharedPreferences, key, defaultValue);
  }

  @Override
  public void putInternal(final Set<String> value) {
    // Takes the editor straight from sharedPreferences instead of the base edit() helper. The
    // compat helper fills it, and apply then saves it.
    final SharedPreferences.Editor editor = sharedPreferences.edit();

    SharedPreferencesCompat.putStringSet(editor, key, value);

    apply(editor);
  }
}
