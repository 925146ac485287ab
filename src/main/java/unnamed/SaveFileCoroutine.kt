/*
 * Saves a download target's file to device storage and reports the result as a ResultState. It
 * returns skipped when FileDownloader.isAlreadySaved reports the same name and MIME type, success
 * after the bytes are written, and failure on any other exception.
 */
package unnamed

import android.content.Context
import android.os.Build
import kotlinx.coroutines.CancellationException

internal suspend fun SaveFileCoroutine(
  target: DownloadTarget,
  context: Context
): ResultState {
  return try {
    val fileName = FileDownloader.fileNameFor(target)
    if (FileDownloader.isAlreadySaved(context, fileName, target.mimeType)) {
      SaveSkipped
    } else {
      val bytes = FileDownloader.download(target.url)
      // Android 10 (Q) and later save through MediaStore, and older versions take the legacy path.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        FileDownloader.saveToMediaStore(context, bytes, fileName, target.mimeType)
      } else {
        FileDownloader.saveLegacy(context, bytes, fileName, target.mimeType)
      }
      SaveSuccess
    }
  } catch (e: CancellationException) {
    // A cancelled caller stays cancelled.
    throw e
  } catch (e: Exception) {
    // Any other Exception becomes a Failure. A null message becomes "Unknown error".
    Failure(e.message ?: "Unknown error")
  }
}
