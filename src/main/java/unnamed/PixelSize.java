/*
 * Positive pixel count compared by value; hashCode is the count itself, and toString prints just
 * the number, so 42 gives "42".
 */
package unnamed;

public final class PixelSize extends Dimension {
    public final int pixels;

    public PixelSize(int pixels) {
        this.pixels = pixels;
        // Zero or negative values throw IllegalArgumentException, so every instance holds at least
        // 1.
        if (pixels <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PixelSize) && this.pixels == ((PixelSize) obj).pixels;
    }

    public final int hashCode() {
        return this.pixels;
    }

    public final String toString() {
        return String.valueOf(this.pixels);
    }
}
