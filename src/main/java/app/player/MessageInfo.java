/*
 * Holds a message text and a cancelable flag; both constructors reject a null message.
 */
package app.player;

public final class MessageInfo {
    public final String message;
    public final boolean cancelable;

    // When bit 2 of mask is set, cancelable falls back to false.
    public MessageInfo(String message, boolean cancelable, int mask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        // For example, mask 2 or 3 gives false whatever was passed, while mask 0 or 1 keeps the
        // given flag.
        boolean resolvedCancelable = (mask & 2) != 0 ? false : cancelable;
        this.message = message;
        this.cancelable = resolvedCancelable;
    }

    public MessageInfo(String message, boolean cancelable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.cancelable = cancelable;
    }
}
