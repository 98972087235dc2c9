/*
 * Holds a status string and a message string that are never null, with a Kotlin-style constructor
 * whose bitmask replaces omitted arguments with empty strings. The Builder starts from an
 * all-default instance, lets callers set the status, and build() copies its values into a new
 * ErrorModel.
 */
package app.video.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorModel {

    public String status; 
    public String message;

    // bit 0 of defaults replaces status with "", bit 1 replaces message with ""
    public ErrorModel(String status, String message, int defaults) {
        if ((defaults & 1) != 0) {
            status = "";
        }
        if ((defaults & 2) != 0) {
            message = "";
        }
        // The checks run after the defaults are applied, so a null argument passes only when its
        // bit is set. For example, (null, "x", 1) gives status "" and message "x", while (null,
        // "x", 0) throws.
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.message = message;
    }

    public ErrorModel() {
        // A mask of 3 sets both bits, so the no-argument form yields "" for both fields.
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorModel)) return false;
        ErrorModel that = (ErrorModel) other;
        if (!Intrinsics.areEqual(this.status, that.status)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences both fields directly, relying on the constructor checks that keep them
        // non-null.
        int result = status.hashCode();
        result = 31 * result + message.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ErrorModel(status=" + status + ", message=" + message + ')';
    }

    /**
     * Copies the builder model's current values and checks them again. A builder that never called
     * setStatus produces "" for both fields, and message always stays "" because the builder has
     * no setter for it.
     */
    public ErrorModel(ErrorModel.Builder builder, DefaultConstructorMarker marker) {
        String status = builder.model.status;
        String message = builder.model.message;
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.message = message;
    }

    public static final class Builder {

        /**
         * Created with mask 3, so it starts with two empty strings, and setStatus writes straight
         * into it.
         */
        public final ErrorModel model = new ErrorModel(null, null, 3);

        public Builder() {

        }

        public final ErrorModel.Builder setStatus(String status) {
            Intrinsics.checkNotNullParameter(status, "status");
            this.model.status = status;
            return this;
        }

        public final ErrorModel build() {
            return new ErrorModel(this, null);
        }
    }
}
