/*
 * Runs a download of the given targets for the view model and emits a start message. It then emits
 * one summary message chosen from the downloaded, failed and existing counts, and logs an
 * analytics event for three of the four outcomes.
 */
package unnamed

import android.content.Context

internal suspend fun StateViewModel.downloadTargets(context: Context, targets: List<DownloadTarget>) {
    mutableEvents.emit(ShowErrorMessageEvent("Start downloading"))
    val result = FileDownloader.download(context, targets)
    val total = result.downloaded + result.failed + result.existing
    val msg = when {
        // This is checked first, so an empty target list, with all counts zero, is reported as
        // already downloaded.
        result.existing == total -> {
            Analytics.logEvent("crdck", "hd")
            "The files have already been downloaded."
        }
        result.failed == total -> {
            Analytics.logEvent("crdrst", "f")
            "Download failed. Please try again."
        }
        // A partial failure logs no event: 3 downloaded and 1 failed gives "Downloaded 3 files
        // successfully, 1 failed."
        result.failed > 0 -> "Downloaded ${result.downloaded} files successfully, ${result.failed} failed."
        else -> {
            Analytics.logEvent("crdrst", "s")
            "Download complete."
        }
    }
    mutableEvents.emit(ShowErrorMessageEvent(msg))
}
