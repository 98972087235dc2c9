/*
 * Declares a single dispose method that takes no arguments.
 */
package app.lifecycle;

public interface Disposable {
    public void dispose();
}
