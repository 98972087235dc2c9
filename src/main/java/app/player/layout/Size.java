/*
 * Holds a mutable width and height pair compared by value, where the three-argument constructor
 * zeroes each dimension whose flag bit is set.
 */
package app.player.layout;


public final class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Bit 1 zeroes width and bit 2 zeroes height, so Size(640, 360, 2) yields width 640 and height
     * 0.
     */
    public Size(int width, int height, int flags) {
        int w = (flags & 1) != 0 ? 0 : width;
        int h = (flags & 2) != 0 ? 0 : height;
        this.width = w;
        this.height = h;
    }

    public Size() {
        this(0, 0, 3); // flags = width(1) + height(2) = 3
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Size) {
                Size other = (Size) o;
                if (this.width == other.width && this.height == other.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal sizes give equal hashes, e.g. 640 by 360 gives 640 * 31 + 360 = 20200.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}
