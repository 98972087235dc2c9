/*
 * Six grade levels, declared in order from NONE to HIGH.
 */
package com.kakao.tv.common.model.rating;

public enum RatingGrade {
  NONE, LOW, NORMAL, LOW_HIGH, MEDIUM_HIGH, HIGH
}
