/*
 * Describes one subtitle track by its origin name and language code, plus whether it is selected.
 * The two strings are checked for null at construction.
 */
package com.kakao.tv.player.models;

import kotlin.jvm.internal.Intrinsics;

public final class Subtitle {
  private final String languageCode;
  private final String originName;
  private final boolean isSelected;

  /**
   * The parameters run name first, then language code, which is the reverse of the field order.
   */
  public Subtitle(String originName, String languageCode, boolean isSelected) {
    Intrinsics.checkNotNullParameter(originName, "originName");
    Intrinsics.checkNotNullParameter(languageCode, "languageCode");
    this.originName = originName;
    this.languageCode = languageCode;
    this.isSelected = isSelected;
  }

  public final String getLanguageCode() {
    return this.languageCode;
  }

  public final String getOriginName() {
    return this.originName;
  }

  public final boolean isSelected() {
    return this.isSelected;
  }
}
