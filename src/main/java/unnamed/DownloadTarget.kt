package unnamed

/**
 * One result file to save to the gallery: an image, or a video when isImage is false.
 */
data class DownloadTarget(val url: String, val isImage: Boolean) {
    val mimeType: String
        get() = when {
            !isImage -> "video/mp4"
            url.substringBefore('?').endsWith(".png", ignoreCase = true) -> "image/png"
            url.substringBefore('?').endsWith(".webp", ignoreCase = true) -> "image/webp"
            else -> "image/jpeg"
        }
}
