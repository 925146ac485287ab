package unnamed

import okio.Path

/**
 * An image source whose data is a file: [getPath] and [getFilePath] are its file and file-or-null.
 */
abstract class BaseSource : ImageDataSource() {
    abstract fun getPath(): Path

    abstract fun getFilePath(): Path?

    override fun materialize(): Path = getPath()

    override fun getFile(): Path? = getFilePath()
}
