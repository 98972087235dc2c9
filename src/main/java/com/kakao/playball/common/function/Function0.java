package com.kakao.playball.common.function;

/**
 * <pre>
 *     void 함수형 인터페이스
 * </pre>
 */
public interface Function0 extends Runnable {
}
