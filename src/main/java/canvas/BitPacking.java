/*
 * Splits a 64-bit long into its low and high 32-bit int halves; toLong returns its argument
 * unchanged.
 */
package canvas;

public abstract class BitPacking {
    public static long toLong(long value) {
        return value;
    }

    public static final int lowInt(long value) {
        return (int) (value & 0xFFFFFFFFL);
    }

    public static final int highInt(long value) {
        // The arithmetic shift copies the sign bit into the upper bits, but the int cast keeps
        // only the low 32, so the result is exactly the original high word.
        return (int) (value >> 32);
    }
}
