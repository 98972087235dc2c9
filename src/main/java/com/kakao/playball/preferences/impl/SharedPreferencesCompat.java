package com.kakao.playball.preferences.impl;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * String Set 값을 읽고 쓰는 도우미. 읽은 Set 은 복사본이라 고쳐도 저장된 값은 바뀌지 않는다.
 */
public final class SharedPreferencesCompat {

  private SharedPreferencesCompat() {
  }

  public static Set<String> getStringSet(final SharedPreferences sharedPreferences, final String key, final Set<String> defaultValue) {
    final Set<String> value = sharedPreferences.getStringSet(key, null);
    return value == null ? defaultValue : new HashSet<>(value);
  }

  public static void putStringSet(final SharedPreferences.Editor editor, final String key, final Set<String> value) {
    editor.putStringSet(key, value == null ? null : new HashSet<>(value));
  }
}
