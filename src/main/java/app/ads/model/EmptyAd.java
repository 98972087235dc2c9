/*
 * An empty type with no fields or behaviour; AdBlock keeps a list of these as extras.
 */
package app.ads.model;

public final class EmptyAd {
}
