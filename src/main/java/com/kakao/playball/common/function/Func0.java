package com.kakao.playball.common.function;

/**
 * 리턴 값이 있음, 인자가 없는 함수형 인터페이스
 */
public interface Func0<T> {
    /**
     * A zero-argument function.
     */
    T call();
}
