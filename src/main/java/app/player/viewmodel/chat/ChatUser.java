/*
 * Holds a chat user's nickname and uuid as two final strings, with no validation.
 */
package app.player.viewmodel.chat;

public final class ChatUser{

    public final String nickname;
    public final String uuid;

    public ChatUser(String nickname, String uuid) {
        this.nickname = nickname;
        this.uuid = uuid;
    }

}
