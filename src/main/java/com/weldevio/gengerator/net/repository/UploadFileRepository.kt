package com.weldevio.gengerator.net.repository

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 文件上传仓库
 * 封装文件上传相关的操作
 */
class UploadFileRepository {

    /**
     * 上传专用OkHttpClient，延迟创建
     */
    private val uploadClient: OkHttpClient by lazy {
        // Write timeout is the longest because the request body is the whole file;
        // connection-failure retries resend that body.
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)      // 连接超时：30秒
            .writeTimeout(120, TimeUnit.SECONDS)       // 写入超时：120秒
            .readTimeout(60, TimeUnit.SECONDS)         // 读取超时：60秒
            .retryOnConnectionFailure(true)            // 启用连接失败重试
            .build()
    }

    /**
     * 将输入流写入临时文件，以支持可重复请求体
     * @param inputStream 输入流
     * @return 临时文件
     */
    private fun createTempFileFromInputStream(inputStream: InputStream): File {
        val tempFile = File.createTempFile("upload_", ".tmp")
        // use closes both streams, also when the copy fails; a failed copy deletes the partial file.
        runCatching {
            inputStream.use { tempFile.outputStream().use { tempOut -> inputStream.copyTo(tempOut) } }
        }.onFailure { tempFile.delete() }.getOrThrow()
        return tempFile
    }

    /**
     * 文件上传
     * @param context 上下文
     * @param uploadUrl 上传地址（PUT）
     * @param getUrl 上传成功后返回的访问地址
     * @param uri 文件Uri
     * @return 上传结果（成功时返回getUrl，失败时返回异常）
     */
    suspend fun uploadFile(
        context: Context,
        uploadUrl: String,
        getUrl: String,
        uri: Uri,
    ): Result<String> {
        // execute() blocks the calling thread, so the whole upload runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val sourcePath = uri.path

            // Declared outside try so finally can delete the temp file on every path.
            var tempFile: File? = null
            try {
                // 获取文件MIME类型
                // 例如: image/jpeg, image/png, audio/mp3, video/mp4, application/pdf等
                val mimeType = context.contentResolver.getType(uri) ?: "application/octet-stream"

                // 读取文件输入流
                val inputStream = context.contentResolver.openInputStream(uri)
                    ?: return@withContext Result.failure<String>(IllegalArgumentException("Cannot open input stream for Uri: $uri"))

                // 将输入流写入临时文件，以支持可重复请求体
                tempFile = createTempFileFromInputStream(inputStream)

                // 创建可重复请求体
                val requestBody = tempFile.asRequestBody(mimeType.toMediaTypeOrNull())

                val fileRequest = Request.Builder()
                    .url(uploadUrl)
                    .put(requestBody)
                    .addHeader("Content-Type", mimeType)
                    .build()

                // use closes the response, and its body and connection, on every path.
                uploadClient.newCall(fileRequest).execute().use { uploadResponse ->
                    // Any 2xx counts as success; the caller gets getUrl back, not the response body.
                    if (uploadResponse.isSuccessful) {
                        Result.success(getUrl)
                    } else {
                        val responseMessage = uploadResponse.message

                        Result.failure(Exception("Upload failed: ${uploadResponse.code} $responseMessage"))
                    }
                }
            } catch (e: Exception) {
                // Network and IO exceptions become a failed Result instead of propagating.
                Result.failure(e)
            } finally {
                // 清理临时文件
                tempFile?.delete()
            }
        }
    }
}
