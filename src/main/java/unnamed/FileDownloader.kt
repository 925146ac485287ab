/*
 * Downloads result files over HTTP and saves them to shared gallery folders chosen by MIME type:
 * video types go to Movies/Gengerator and all others to Pictures/Gengerator. From Android Q it
 * writes through MediaStore. Before that it writes plain files and hands them to the media
 * scanner. The batch download gives each target to SaveFileCoroutine and tallies the outcome. The
 * other members supply a file name, a duplicate check, the fetch and the two ways to write, each
 * running on Dispatchers.IO.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Saves result files to the gallery: Pictures/Gengerator for images, Movies/Gengerator for
 * videos, through MediaStore from Android Q and as plain files before it.
 */
object FileDownloader {
    private const val FOLDER = "Gengerator"
    /**
     * One OkHttp client is made on the first fetch and shared by all later fetches, so they reuse
     * its connection pool.
     */
    private val client by lazy { OkHttpClient() }

    data class Summary(val downloaded: Int, val failed: Int, val existing: Int)

    /**
     * Saves each target in turn and counts the outcomes.
     */
    suspend fun download(context: Context, targets: List<DownloadTarget>): Summary {
        var downloaded = 0
        var failed = 0
        var existing = 0
        targets.forEach {
            // Targets are saved one after another, not in parallel. A success counts as
            // downloaded, a skip as existing and a failure as failed.
            when (SaveFileCoroutine(it, context)) {
                SaveSuccess -> downloaded++
                SaveSkipped -> existing++
                is Failure -> failed++
            }
        }
        return Summary(downloaded, failed, existing)
    }

    /**
     * The last path segment of the url, without its query.
     */
    fun fileNameFor(target: DownloadTarget): String =
        target.url.substringBefore('?').substringAfterLast('/')

    suspend fun isAlreadySaved(context: Context, fileName: String, mimeType: String): Boolean =
        withContext(Dispatchers.IO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Matches a row with this exact display name in this MIME type's folder. A found
                // row means the file is saved, and a null cursor counts as not saved.
                context.contentResolver.query(
                    collection(mimeType),
                    arrayOf(MediaStore.MediaColumns._ID),
                    "${MediaStore.MediaColumns.DISPLAY_NAME} = ? AND ${MediaStore.MediaColumns.RELATIVE_PATH} = ?",
                    arrayOf(fileName, relativePath(mimeType)),
                    null
                )?.use { it.moveToFirst() } ?: false
            } else {
                File(legacyDir(mimeType), fileName).exists()
            }
        }

    /**
     * A non-2xx response throws IllegalStateException naming the HTTP code. Otherwise the whole
     * body is read into memory.
     */
    suspend fun download(url: String): ByteArray = withContext(Dispatchers.IO) {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
            response.body!!.bytes()
        }
    }

    suspend fun saveToMediaStore(context: Context, bytes: ByteArray, fileName: String, mimeType: String) =
        withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath(mimeType))
                // IS_PENDING 1 hides the entry from other apps until its bytes are written.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val uri = resolver.insert(collection(mimeType), values)
                ?: throw IllegalStateException("MediaStore insert failed")
            try {
                resolver.openOutputStream(uri)!!.use { it.write(bytes) }
                // The values are cleared first so the update changes only IS_PENDING, which
                // publishes the finished file.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            } catch (e: Exception) {
                // A failed write deletes the pending row so no empty entry remains, then passes
                // the error on to the caller.
                resolver.delete(uri, null, null)
                throw e
            }
        }

    @Suppress("DEPRECATION")
    suspend fun saveLegacy(context: Context, bytes: ByteArray, fileName: String, mimeType: String) =
        withContext(Dispatchers.IO) {
            val dir = legacyDir(mimeType).apply { mkdirs() }
            val file = File(dir, fileName)
            file.writeBytes(bytes)
            // Scanning adds the new file to the media index so gallery apps can list it.
            android.media.MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf(mimeType), null)
        }

    private fun isVideo(mimeType: String) = mimeType.startsWith("video/")

    private fun collection(mimeType: String) =
        if (isVideo(mimeType)) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /**
     * For example, image/png gives Pictures/Gengerator/ and video/mp4 gives Movies/Gengerator/.
     */
    private fun relativePath(mimeType: String) =
        (if (isVideo(mimeType)) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES) + "/" + FOLDER + "/"

    @Suppress("DEPRECATION")
    private fun legacyDir(mimeType: String) = File(
        Environment.getExternalStoragePublicDirectory(
            if (isVideo(mimeType)) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        ), FOLDER
    )
}
