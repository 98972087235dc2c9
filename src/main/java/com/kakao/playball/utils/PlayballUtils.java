/*
 * Maps each PDLevel constant S, A, B and C to a fixed Korean display label; any other constant
 * falls back to C's code.
 */
package com.kakao.playball.utils;

import androidx.annotation.NonNull;

import com.kakao.playball.domain.model.user.PDLevel;

public class PlayballUtils {

  public static String getPdUserLevel(@NonNull PDLevel pdLevel) {
    switch(pdLevel) {
      case S:
        return "스타";
      case A:
        return "프로";
      case B:
        return "루키";
      case C:
        return "일반";
    }

    return PDLevel.C.getCode();
  }
}
