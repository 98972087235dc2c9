package app.video.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorModel2 {

    public String status; 
    public String message;

    // bit 0 of defaults replaces status with "", bit 1 replaces message with ""
    public ErrorModel2(String status, String message, int defaults) {
        if ((defaults & 1) != 0) {
            status = "";
        }
        if ((defaults & 2) != 0) {
            message = "";
        }
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.message = message;
    }

    /**
     * Passes 3, so both fields become empty strings and the null arguments are never stored.
     */
    public ErrorModel2() {
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorModel2)) return false;
        ErrorModel2 that = (ErrorModel2) other;
        if (!Intrinsics.areEqual(this.status, that.status)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        result = 31 * result + message.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ErrorModel(status=" + status + ", message=" + message + ')';
    }

    /**
     * Copies the builder's current status and message, so later builder changes do not affect the
     * built instance.
     */
    public ErrorModel2(ErrorModel2.Builder builder, DefaultConstructorMarker marker) {
        String status = builder.model.status;
        String message = builder.model.message;
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.message = message;
    }

    /**
     * Starts with empty status and message. Only status has a setter, so message stays empty
     * unless model.message is written directly.
     */
    public static final class Builder {

        public final ErrorModel2 model = new ErrorModel2(null, null, 3);

        public Builder() {

        }

        public final ErrorModel2.Builder setStatus(String status) {
            Intrinsics.checkNotNullParameter(status, "status");
            this.model.status = status;
            return this;
        }

        public final ErrorModel2 build() {
            return new ErrorModel2(this, null);
        }
    }
}
