/*
 * An empty type with no fields or behaviour; AdBlock keeps lists of it.
 */
package app.ads.model;

public final class AdMarker {
}
