/*
 * Deprecated, non-instantiable holder of a single 512 buffer-size constant.
 */
package magic;

@Deprecated
public final class SizeConstants {

    @Deprecated
    public static final int BUFFER_SIZE = 512;

    private SizeConstants() {
    }
}
