/*
 * String preference whose writes pass the value through AES.encrypt and whose reads pass the
 * stored text through AES.decrypt. Each direction falls back to the unconverted text when the AES
 * call throws, so a key can hold either form.
 */
package com.kakao.playball.preferences.impl;

import android.content.SharedPreferences;

import com.kakao.playball.utils.AES;

/**
 * {@link String} 타입의 PrefField 구현 클래스
 */
public class StringPrefField extends AbstractPrefField<String> {

  public StringPrefField(final SharedPreferences sharedPreferences,
                         final String key,
                         final String defaultValue) {
    super(sharedPreferences, key, defaultValue);
  }

  @Override
  public String getOr(final String defaultValue) {
    try {
      return AES.decrypt(sharedPreferences.getString(key, defaultValue));
    } catch (Exception e) {
      // When decrypt throws, the stored text, or the default if the key is absent, is returned as
      // it is. This also covers text written by the plain fallback in putInternal.
      return sharedPreferences.getString(key, defaultValue);
    }
  }

  @Override
  public void putInternal(final String value) {
    try {
      apply(
          edit()
              .putString(key, AES.encrypt(value))
      );
    } catch (Exception e) {
      // If encrypt throws, the plain value is stored so the write still happens.
      apply(
          edit()
              .putString(key, value)
      );
    }
  }
}
