package app.core.client.ui.player;

import java.util.Objects;

/**
 * A notice the player screen shows in its dialog: a plain message, or a coded one that asks for
 * login (the code is the request code of the login screen).
 */
public abstract class PlayerNotice {
    public final String message;

    private PlayerNotice(String infoMessage) {
        this.message = infoMessage;
    }

    /**
     * A notice that also carries a code and whether it may be cancelled.
     */
    public static final class CodedNotice extends PlayerNotice {
        public final boolean cancelable;
        public final int code;

        public CodedNotice(int code, boolean cancelable, String infoMessage) {
            super(Objects.requireNonNull(infoMessage, "infoMessage"));
            this.code = code;
            this.cancelable = cancelable;
        }
    }

    public static final class MessageNotice extends PlayerNotice {
        public MessageNotice(String infoMessage) {
            super(Objects.requireNonNull(infoMessage, "infoMessage"));
        }
    }
}
