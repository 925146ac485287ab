package unnamed;

/**
 * Thrown for a CBOR value that breaks the encoding's limits.
 */
public class CborException extends Exception {
    public CborException(String message) {
        super(message);
    }
}
