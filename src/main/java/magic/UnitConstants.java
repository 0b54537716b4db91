/*
 * Binary byte sizes and decimal time conversion factors.
 */
package magic;

public final class UnitConstants {
    // Bytes
    public static final long KB = 1024;
    public static final long MB = KB * KB;
    /**
     * GB is 1024 cubed, 1,073,741,824, and is a long, so products with it stay in long arithmetic.
     */
    public static final long GB = MB * KB;

    // Time
    public static final int NANOS_PER_SECOND = 1_000_000_000;
    /**
     * These time factors are int: 1,000,000,000 fits below Integer.MAX_VALUE, but multiplying them
     * by int counts can overflow, e.g. 3 * NANOS_PER_SECOND.
     */
    public static final int NANOS_PER_MILLISECOND = 1_000_000;
    public static final int MILLIS_PER_SECOND = 1_000;
}
