/*
 * Message to show in the player, in two forms: CodedNotice adds an int code and a cancelable flag,
 * while MessageNotice carries only the text. Both subclasses reject a null message.
 */
package app.player.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlayerNotice {
    public final String message;

    /**
     * The marker is ignored, and the subclasses always pass null.
     */
    public PlayerNotice(String infoMessage, DefaultConstructorMarker marker) {
        this.message = infoMessage;
    }

    public static final class CodedNotice extends PlayerNotice {
        public final boolean cancelable;
        public final int code;

        public CodedNotice(int code, boolean cancelable, String infoMessage) {
            super(infoMessage, null);
            // The check runs after super, so a null message fails here before the object is handed
            // out.
            Intrinsics.checkNotNullParameter(infoMessage, "infoMessage");
            this.code = code;
            this.cancelable = cancelable;
        }
    }

    public static final class MessageNotice extends PlayerNotice {
        public MessageNotice(String infoMessage) {
            super(infoMessage, null);
            Intrinsics.checkNotNullParameter(infoMessage, "infoMessage");
        }
    }
}
