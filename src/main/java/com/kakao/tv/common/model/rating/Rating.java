/*
 * Holds a content rating as a company name, a serial number, an age limit and a list of string
 * values. The constructor checks every argument for null through Kotlin's Intrinsics and throws at
 * construction if any is missing, so each getter returns a non-null value.
 */
package com.kakao.tv.common.model.rating;

import com.kakao.tv.player.model.enums.AgeType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Rating {

  private final String companyName;
  private final String serialNumber;
  private final AgeType ageLimit;
  /**
   * Stored as the caller passed it, so getValues() hands back that same list reference.
   */
  private final List<String> values;

  public Rating(String companyName, String serialNumber, AgeType ageLimit, List<String> values) {
    Intrinsics.checkNotNullParameter(companyName, "companyName");
    Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
    Intrinsics.checkNotNullParameter(ageLimit, "ageLimit");
    Intrinsics.checkNotNullParameter(values, "values");
    this.companyName = companyName;
    this.serialNumber = serialNumber;
    this.ageLimit = ageLimit;
    this.values = values;
  }

  public final AgeType getAgeLimit() {
    return this.ageLimit;
  }

  public final String getCompanyName() {
    return this.companyName;
  }

  public final String getSerialNumber() {
    return this.serialNumber;
  }

  public final List<String> getValues() {
    return this.values;
  }
}
