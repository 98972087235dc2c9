package com.zenlenex.libdchat.model.livechat.nativechat;

/**
 * What the native chat needs to enter a room: the chat server's address, the entry key the room
 * request gave, and the session cookie and owner key sent along.
 */
public class ChatCreateItem {
    public String host;
    public int port;
    public String key;
    public int hide;
    public String ownerKey = "";
    public String sessionCookie = "";
}
