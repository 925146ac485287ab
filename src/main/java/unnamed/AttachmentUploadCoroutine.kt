package unnamed

import android.content.Context
import android.net.Uri

/**
     * Upload an attachment:
     *  1) Obtain an upload URL from the customer service repository
     *  2) Upload the file via UploadFileRepository
     *  3) Cache and return the string the upload returns
     */
    suspend fun ChatViewModel.uploadAttachment(uri: Uri, context: Context): String {
        // Return cached path if this URI was already uploaded
        uploadCache[uri.toString()]?.let { return it }

        // An unknown type is treated as image/jpeg, so it gets the "jpg" extension.
        val mime = context.contentResolver.getType(uri) ?: "image/jpeg"
        // Substring checks; the first match wins, and any non-video type not listed becomes "jpg".
        val extension = when {
            mime.contains("png") -> "png"
            mime.contains("gif") -> "gif"
            mime.contains("webp") -> "webp"
            mime.contains("pdf") -> "pdf"
            // Video MIME types
            mime.startsWith("video/") -> when {
                mime.contains("mp4")       -> "mp4"
                mime.contains("quicktime") -> "mov"  // .mov is video/quicktime
                mime.contains("webm")      -> "webm"
                mime.contains("3gpp")      -> "3gp"
                else                       -> "mp4"  // fallback for any other video type
            }
            else -> "jpg"                        // fallback for everything else
        }

        // Step 1 — get upload URL
        val customerService = RepositoryProvider.customerService()
        // The destructuring order must match the result's component order: upload data, message,
        // status.
        val (uploadData, message, status) = customerService.getAttachmentUploadUrl(extension).getOrElse { error ->
            throw Exception("Failed to obtain the upload link: ${error.message}")
        }
        // Any status other than 1 is a failure, even when the call itself succeeded.
        if (status != 1) {
            throw Exception("Failed to obtain the upload link: $message")
        }

        // Step 2 — upload the file
        val uploadFileRepository = RepositoryProvider.uploadFileRepository.value
        // The upload goes to the URL and path returned in step 1.
        val storedFilename = uploadFileRepository.uploadFile(
            context = context,
            uploadUrl = uploadData.uploadUrl,
            getUrl = uploadData.filePath,
            uri = uri
        ).getOrElse { error ->
            throw Exception("Upload of file failed: ${error.message}")
        }

        // Cache by URI so the same file isn't uploaded again
        uploadCache[uri.toString()] = storedFilename
        // Only successful uploads are cached, so a failed URI is uploaded again on retry.
        return storedFilename
    }
