/*
 * Three scaling modes, each with a fixed integer code in value.
 */
package player.scale;

public enum ScaleMode {
    FIT(0),
    ZOOM(4),
    FILL(3);


    public final int value;

    private ScaleMode(int value) {
        this.value = value;
    }
}
