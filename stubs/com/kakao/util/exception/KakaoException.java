/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.util.exception.KakaoException. */
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {
    public KakaoException(String message) {
        super(message);
    }
}
