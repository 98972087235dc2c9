/*
 * Unchecked exception with no constructor of its own, so mechanism, throwable and thread start
 * null until set directly through the public fields.
 */
package com.kakao.adfit.common.matrix.exception;

import com.kakao.adfit.model.Mechanism;

public final class ExceptionMechanismException extends RuntimeException {

    public Mechanism mechanism;
    public Throwable throwable;
    public Thread thread;

    public final Mechanism getMechanism() {
        return mechanism;
    }

    public final Thread getThread() {
        return thread;
    }

    public final Throwable getThrowable() {
        return throwable;
    }
}
