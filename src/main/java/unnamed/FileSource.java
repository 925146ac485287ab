/*
 * A closeable source for one file on an okio FileSystem. It opens a buffered reader lazily and
 * gives the same instance back on each later openSource call. Path access and opening are
 * synchronized and throw IllegalStateException once close has run. Close marks the source closed,
 * then quietly closes the reader, if one was opened, and the optional extra Closeable.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class FileSource extends BaseSource {
    public final Path path;
    public final FileSystem fileSystem;
    public final String key;
    public final Closeable closeable;
    public boolean closed;
    /**
     * Null until openSource first succeeds, then reused by each later call.
     */
    public BufferedSource source;

    public FileSource(
            Path path,
            FileSystem fileSystem,
            String key,
            Closeable closeable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.closeable = closeable;
    }

    @Override
    public SourceMetadata getMetadata() {
        return null;
    }

    @Override
    public synchronized Path getPath() {
        if (closed) throw new IllegalStateException("closed");
        return path;
    }

    @Override
    public Path getFilePath() {
        return getPath();
    }

    @Override
    public synchronized BufferedSource openSource() throws IOException {
        if (closed) throw new IllegalStateException("closed");
        BufferedSource source = this.source;
        // If opening fails, the field stays null and the next call tries again.
        if (source != null) return source;
        return this.source = Okio.buffer(fileSystem.source(path));
    }

    @Override
    public synchronized void close() {
        closed = true;
        BufferedSource source = this.source;
        if (source != null) ImageUtils.closeQuietly(source);
        if (closeable != null) ImageUtils.closeQuietly(closeable);
    }
}
