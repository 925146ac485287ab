/*
 * Turns a local file into a fetch result: an okio source over the system file system, a MIME type
 * guessed from the file extension, and a disk origin. The type is null when the extension is empty
 * or unknown.
 */
package unnamed

import android.webkit.MimeTypeMap
import java.io.File
import okio.FileSystem
import okio.Path.Companion.toOkioPath

class FileFetcher(val file: File) : Fetcher {
    override suspend fun fetch(): TypedSerializerKey {
        val source = FileSource(file.toOkioPath(), FileSystem.SYSTEM, null, null)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
        return TypedSerializerKey(source, mimeType, DataOrigin.DISK)
    }
}
