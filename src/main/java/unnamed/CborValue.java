package unnamed;

/**
 * A CBOR data item. Values order first by major type, then within the type.
 */
public abstract class CborValue implements Comparable {
    public abstract int getMajorType();

    public abstract int getDepth();

    /**
     * The major type is held in the top three bits of the initial byte.
     */
    public static int majorTypeOf(byte initialByte) {
        return (initialByte >> 5) & 7;
    }
}
