/*
 * Enumerates the two channel kinds, TV and talk channel.
 */
package app.request;

public enum ChannelKind {
    TV,
    TALK_CHANNEL;
}
