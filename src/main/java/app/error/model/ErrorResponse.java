/*
 * Holds an HTTP status code and an optional parsed KatzError, compared by value over both fields.
 */
package app.error.model;

import com.kakao.tv.player.model.error.KatzError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {
    public int httpCode;
    public KatzError katzError;
    public static final Companion Companion = new Companion(null);

    public ErrorResponse(int httpCode, KatzError katzError) {
        this.httpCode = httpCode;
        this.katzError = katzError;
    }

    // Default-argument constructor: bit 1 of the mask defaults httpCode to 0, katzError is always null.
    public ErrorResponse(int httpCode, KatzError katzError, int mask) {
        // For example, mask 2 gives (httpCode, null) and mask 3 gives (0, null); the other mask
        // bits are ignored.
        this((mask & 1) != 0 ? 0 : httpCode, null);
    }

    public ErrorResponse() {
        this(0, null, 3);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResponse)) {
            return false;
        }
        ErrorResponse errorResponse = (ErrorResponse) obj;
        if (httpCode != errorResponse.httpCode) {
            return false;
        }
        if (!Intrinsics.areEqual(katzError, errorResponse.katzError)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, code 404 with no KatzError hashes to 404 * 31 = 12524; equal objects hash
        // equally because equals and hashCode use the same two fields.
        int i = httpCode * 31;
        KatzError katzError = this.katzError;
        return i + (katzError == null ? 0 : katzError.hashCode());
    }

    public String toString() {
        StringBuilder t = new StringBuilder("ErrorResponse(httpCode=");
        t.append(httpCode);
        t.append(", katzError=");
        t.append(katzError);
        t.append(')');
        return t.toString();
    }

    /**
     * Has no members, and its only instance is the static Companion field.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
