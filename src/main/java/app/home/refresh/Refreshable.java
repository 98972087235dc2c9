/*
 * Lets callers ask an implementing component to refresh itself through one call that takes no
 * arguments.
 */
package app.home.refresh;

public interface Refreshable {
    void refresh();
}
