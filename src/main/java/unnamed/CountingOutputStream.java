package unnamed;

import java.io.OutputStream;

/**
 * Discards what is written and counts its length in bytes.
 */
public final class CountingOutputStream extends OutputStream {
    public long length;

    @Override
    public void write(int b) {
        length++;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        length += len;
    }
}
