/*
 * Empty final class; an instance carries nothing beyond its identity.
 */
package app.model.result;

public final class Sentinel {
}
