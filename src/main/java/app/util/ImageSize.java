/*
 * Immutable width-and-height pair compared by value: two sizes are equal exactly when both
 * dimensions match, and hashCode uses only those two fields, so it agrees with equals.
 */
package app.util;

public final class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        // Because the class is final, instanceof here accepts only ImageSize itself.
        if (o instanceof ImageSize) {
            ImageSize other = (ImageSize) o;
            return width == other.width && height == other.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swapping the halves of width keeps transposed sizes apart: 1x2 hashes to 65538, 2x1 to
        // 131073.
        return height ^ (width >>> 16 | width << 16);
    }

    @Override
    public String toString() {
        // For example, new ImageSize(640, 480) prints as 640x480.
        return width + "x" + height;
    }

}
