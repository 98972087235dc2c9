/*
 * Enumerates three chat room kinds, NONE, MAIN and RELAY, carrying no extra data.
 */
package app.player.viewmodel.chat;

public enum ChatRoomType {
    NONE,
    MAIN,
    RELAY;

    private ChatRoomType() {
    }
}
