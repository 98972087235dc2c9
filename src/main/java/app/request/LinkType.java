/*
 * Enumerates link kinds a PlayerVideoItem can hold: clip, live, or none.
 */
package app.request;

public enum LinkType {
    CLIP,
    LIVE,
    NONE
}
