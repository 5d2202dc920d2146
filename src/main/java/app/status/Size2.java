/*
 * Immutable width and height pair. Both values must pass Dimensions.isValid. Equality compares
 * both fields, the hash combines them, and toString prints them as Size(width=…, height=…).
 */
package app.status;

public final class Size2 {
    private final int width;
    private final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
        // Fields are assigned before the checks, but a failing check throws, so no invalid Size2
        // leaves the constructor; width is checked before height, and both failures give the same
        // message.
        if (!Dimensions.isValid(width)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (!Dimensions.isValid(height)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Size2)) return false;
        Size2 that = (Size2) other;
        if (this.width != that.width) return false;
        return this.height == that.height;
    }

    @Override
    public int hashCode() {
        // 31-multiplier combination: width 2 and height 3 give 31 * 2 + 3 = 65, so sizes equal by
        // equals always share a hash.
        int result = Integer.hashCode(width);
        result = 31 * result + Integer.hashCode(height);
        return result;
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}
