package unnamed

import java.io.Closeable
import java.io.IOException
import okio.BufferedSource
import okio.Path

/**
 * The source an image is read from.
 */
abstract class ImageDataSource : Closeable {
    /** The data as a file, copied out of the source first where it is not in one yet. */
    abstract fun materialize(): Path

    /** The file that holds the data, or null while it is only a source. */
    abstract fun getFile(): Path?

    /** What is known of where the data comes from, if anything. */
    abstract fun getMetadata(): SourceMetadata?

    /** A source over the data, opened on the first call and shared by later ones. */
    @Throws(IOException::class)
    abstract fun openSource(): BufferedSource
}
