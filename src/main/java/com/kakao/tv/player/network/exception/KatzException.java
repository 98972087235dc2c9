/*
 * Checked exception carrying a numeric status and a required KatzError, taking its message and
 * error code from that error object rather than from the Exception superclass.
 */
package com.kakao.tv.player.network.exception;

import com.kakao.tv.player.model.error.KatzError;

import kotlin.jvm.internal.Intrinsics;

public final class KatzException extends Exception {
    public final KatzError data;
    public final int status;

    public KatzException(int status, KatzError data) {
        // A null data is rejected with an exception before any field is assigned, so later methods
        // dereference data without checking.
        Intrinsics.checkNotNullParameter(data, "data");
        this.status = status;
        this.data = data;
    }

    /**
     * Gives an empty string, never null, when the error has no code.
     */
    public final String getErrorCode() {
        String code = this.data.getCode();
        return code != null ? code : "";
    }

    @Override
    public String getMessage() {
        return this.data.getMessage();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("KlimtException(status=");
        builder.append(this.status);
        builder.append(", ");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
