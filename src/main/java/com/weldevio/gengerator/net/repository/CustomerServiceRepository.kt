/*
 * Wraps the customer-service backend calls (chat, complaints, ratings, reports, attachments, logs
 * and tutorial config) behind suspend functions. Each method builds a request object from its
 * arguments, hands it to ApiService inside safeApiCall, and gives the caller a Result instead of
 * the raw response. The only state is the injected ApiService, so the calls need no set order. The
 * one side effect is in safeTutorialConfig, which writes tutorial data into shared preferences.
 */
package com.weldevio.gengerator.net.repository

import androidx.core.content.edit
import com.google.gson.Gson
import com.weldevio.gengerator.net.ApiService
import com.weldevio.gengerator.net.request.AttachmentUploadRequest
import com.weldevio.gengerator.net.request.ChatHistoryRequest
import com.weldevio.gengerator.net.request.ComplaintOrderRequest
import com.weldevio.gengerator.net.request.ComplaintStatusRequest
import com.weldevio.gengerator.net.request.DeleteHistoryRequest
import com.weldevio.gengerator.net.request.EmptyRequest
import com.weldevio.gengerator.net.request.RatingRequest
import com.weldevio.gengerator.net.request.ReportRequest
import com.weldevio.gengerator.net.request.SendChatRequest
import com.weldevio.gengerator.net.request.SubmitLogRequest
import com.weldevio.gengerator.net.response.AttachmentUploadResponse
import com.weldevio.gengerator.net.response.ChatHistoryResponse
import com.weldevio.gengerator.net.response.ComplaintConfigResponse
import com.weldevio.gengerator.net.response.ComplaintOrderResponse
import com.weldevio.gengerator.net.response.ComplaintStatusResponse
import com.weldevio.gengerator.net.response.DeleteHistoryResponse
import com.weldevio.gengerator.net.response.RatingResponse
import com.weldevio.gengerator.net.response.ReadChatResponse
import com.weldevio.gengerator.net.response.ReportResponse
import com.weldevio.gengerator.net.response.SendChatResponse
import com.weldevio.gengerator.net.response.SubmitLogResponse
import com.weldevio.gengerator.net.response.TutorialConfigResponse
import com.weldevio.gengerator.net.response.UnreadCountResponse
import unnamed.AppContainer
import unnamed.safeApiCall

/**
 * 客服相关 API 的仓库
 */
class CustomerServiceRepository(private val apiService: ApiService) {

    suspend fun getTutorialConfig(): Result<TutorialConfigResponse> = safeApiCall {
        apiService.getTutorialConfig()
    }

    // 便捷方法：获取教程配置并自动更新缓存
    suspend fun safeTutorialConfig() {
        // The cache is written only on success; a failed call leaves any earlier cached value
        // untouched and returns nothing to the caller.
        getTutorialConfig().onSuccess { resp ->
            val (onboardingItems, _, showTutorial) = resp
            // Any value other than 1 skips the write but does not clear the key, so a stale config
            // from an earlier call stays cached.
            if (showTutorial == 1) {
                // A new Gson instance serializes the onboarding list to a JSON string, since
                // preferences store only strings.
                val json = Gson().toJson(onboardingItems)
                // The androidx edit extension applies by default, so the write finishes
                // asynchronously after this function returns.
                AppContainer.Attribution.prefs.edit {
                    putString("key_tutorial_config", json)
                }
            }
        }
    }

    /**
     * 获取聊天记录
     */
    suspend fun getChatHistory(pageSize: Int, pageNum: Int): Result<ChatHistoryResponse> = safeApiCall {
        // Page size and number are forwarded unchecked, so zero or negative values reach the
        // server as given.
        apiService.getChatHistory(ChatHistoryRequest(pageSize = pageSize, pageNum = pageNum))
    }

    /**
     * 删除聊天历史
     */
    suspend fun deleteHistory(orderId: String): Result<DeleteHistoryResponse> = safeApiCall {
        apiService.deleteHistory(DeleteHistoryRequest(orderId))
    }

    /**
     * 获取用户未读消息数量
     */
    suspend fun getUnreadMessageCount(): Result<UnreadCountResponse> = safeApiCall {
        apiService.getUnreadMessageCount()
    }

    /**
     * 发送聊天消息
     */
    suspend fun sendChatMessage(
        questionType: Int = 0,
        content: String? = null,
        attachments: List<String>? = null
    ): Result<SendChatResponse> = safeApiCall {
        // With the defaults, the request carries question type 0 and null content and attachments,
        // which are sent as null rather than empty.
        apiService.sendChatMessage(SendChatRequest(questionType, content, attachments))
    }

    suspend fun markChatRead(): Result<ReadChatResponse> = safeApiCall {
        // This endpoint takes no parameters, so an EmptyRequest serves as the body.
        apiService.markChatRead(EmptyRequest())
    }

    suspend fun getComplaintStatus(orderId: String): Result<ComplaintStatusResponse> = safeApiCall {
        apiService.getComplaintStatus(ComplaintStatusRequest(orderId))
    }

    /**
     * 提交订单投诉
     */
    suspend fun submitComplaint(
        orderId: String,
        complaintType: Int,
        content: String? = null
    ): Result<ComplaintOrderResponse> = safeApiCall {
        apiService.submitComplaint(ComplaintOrderRequest(orderId, complaintType, content))
    }

    /**
     * 对订单进行评分
     */
    suspend fun rateOrder(orderId: String, score: Double): Result<RatingResponse> = safeApiCall {
        // The score is sent as a Double with no range check here.
        apiService.rateOrder(RatingRequest(orderId, score))
    }

    /**
     * 提交举报
     */
    suspend fun submitReport(
        reportType: Int,
        targetId: String,
        content: String
    ): Result<ReportResponse> = safeApiCall {
        apiService.submitReport(ReportRequest(reportType, targetId, content))
    }

    suspend fun getComplaintConfig(): Result<ComplaintConfigResponse> = safeApiCall {
        apiService.getComplaintConfig(EmptyRequest())
    }

    suspend fun getAttachmentUploadUrl(extension: String): Result<AttachmentUploadResponse> = safeApiCall {
        // Only the file extension is sent; the response is meant to carry where the attachment
        // should be uploaded.
        apiService.getAttachmentUploadUrl(AttachmentUploadRequest(extension))
    }

    /**
     * 提交应用日志
     */
    suspend fun submitLog(logInfo: String): Result<SubmitLogResponse> = safeApiCall {
        apiService.submitLog(SubmitLogRequest(logInfo))
    }
}
