/*
 * Unchecked exception built only from a causing throwable.
 */
package com.kakao.adfit.common.matrix.exception;

public final class InvalidDsnException extends RuntimeException {

    public InvalidDsnException(Throwable throwable) {
        super(throwable);
    }
}
