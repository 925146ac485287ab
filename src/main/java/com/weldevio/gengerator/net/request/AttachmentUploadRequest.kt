package com.weldevio.gengerator.net.request

import com.google.gson.annotations.SerializedName

/**
 * 获取上传附件URL请求
 *
 * @property extension 文件扩展名 (如: "jpg", "png", "mp3", "mp4" 等)
 */
data class AttachmentUploadRequest(
    @SerializedName("eqepcizlgxbs")
    val extension: String
)
