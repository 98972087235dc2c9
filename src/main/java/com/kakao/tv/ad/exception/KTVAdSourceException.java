package com.kakao.tv.ad.exception;

/**
 * 광고정보를 얻을 수 없을 경우 고려되는 예외클래스.
 */
public final class KTVAdSourceException extends KTVAdException {

    /**
     * @param message 광고정보를 얻을 수 없는 사유
     */
    public KTVAdSourceException(final String message) {
        // The reason text becomes this exception's message.
        super(message);
    }

}
