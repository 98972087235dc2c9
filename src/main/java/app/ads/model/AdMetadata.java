/*
 * A mutable holder for a key, a label and a value, all null until assigned.
 */
package app.ads.model;

public final class AdMetadata {
    public String key;
    public String label;
    public String value;
}
