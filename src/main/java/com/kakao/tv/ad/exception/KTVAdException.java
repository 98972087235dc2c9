package com.kakao.tv.ad.exception;

/**
 * 광고 처리 중 발생한 예외의 기반 클래스. Unchecked, so ad callbacks (Function1) can pass it on.
 */
public class KTVAdException extends RuntimeException {

    public KTVAdException() {
        super();
    }

    /**
     * @param message 사유
     */
    public KTVAdException(final String message) {
        super(message);
    }

    /**
     * @param throwable 원인
     */
    public KTVAdException(final Throwable throwable) {
        super(throwable);
    }

}
