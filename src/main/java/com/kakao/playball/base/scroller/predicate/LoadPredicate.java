/*
 * A Func0<Boolean> whose call signals load readiness, plus a top-of-list check.
 */
package com.kakao.playball.base.scroller.predicate;

import com.kakao.playball.common.function.Func0;

public interface LoadPredicate extends Func0<Boolean> {
    boolean isItemViewOnTop();
}
