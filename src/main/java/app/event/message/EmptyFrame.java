/*
 * Event message carrying no data, outside the IndexedItem hierarchy.
 */
package app.event.message;

public class EmptyFrame {
    public EmptyFrame() {}
}
