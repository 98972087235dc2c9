package com.kakao.tv.ad.exception;

/**
 * 네트워크 호출 시 발생한 예외를 다루기 위한 예외클래스.
 */
public final class KTVAdNetworkException extends KTVAdException {

    /**
     * @param throwable 예외
     */
    public KTVAdNetworkException(final Throwable throwable) {
        // Keeps the network failure as the cause so its stack trace survives.
        super(throwable);
    }

}
