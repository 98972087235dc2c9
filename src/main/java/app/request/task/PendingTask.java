/*
 * Runnable subtype that adds no methods; each implementation defines run.
 */
package app.request.task;

public interface PendingTask extends Runnable {
}
