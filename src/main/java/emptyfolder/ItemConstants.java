/*
 * Holds one constant, zero; the private constructor prevents instances.
 */
package emptyfolder;

/**
 * The empty-folder list's row type.
 */
public final class ItemConstants {
    public static final int type = 0;

    private ItemConstants() {
    }
}
