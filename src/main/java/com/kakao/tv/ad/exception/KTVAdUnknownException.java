package com.kakao.tv.ad.exception;

/**
 * 알수 없는 에러.
 */
public final class KTVAdUnknownException extends KTVAdException {

    /**
     * @param throwable 예외
     */
    public KTVAdUnknownException(final Throwable throwable) {
        // Keeps the unexpected failure as the cause, with its original stack trace.
        super(throwable);
    }

}
