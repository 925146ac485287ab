/*
 * Exposes account-related server calls as suspend functions. Each method builds a request object
 * from its arguments, passes it to the matching ApiService method inside ApiCallUtils.safeApiCall,
 * and returns the resulting Result. Methods share only the injected ApiService and need no call
 * order.
 */
package com.weldevio.gengerator.net.repository

import com.weldevio.gengerator.net.ApiService
import com.weldevio.gengerator.net.request.BehaviorReportRequest
import com.weldevio.gengerator.net.request.EmptyRequest
import com.weldevio.gengerator.net.request.PushMessagesRequest
import com.weldevio.gengerator.net.request.SetMessageReadRequest
import com.weldevio.gengerator.net.request.TransactionHistoryRequest
import com.weldevio.gengerator.net.response.DeleteAccountResponse
import com.weldevio.gengerator.net.response.PushMessagesResponse
import com.weldevio.gengerator.net.response.ReportBehaviorResponse
import com.weldevio.gengerator.net.response.SetMessageReadResponse
import com.weldevio.gengerator.net.response.TransactionHistoryResponse
import unnamed.ApiCallUtils

class AccountRepository(private val apiService: ApiService) {

    suspend fun deleteAccount(): Result<DeleteAccountResponse> {
        // The delete call carries no fields, so an empty request body is sent.
        return ApiCallUtils.safeApiCall { apiService.deleteAccount(EmptyRequest()) }
    }

    /**
     * Every filter defaults to null, so getPushMessages(status = 0) leaves the other four null.
     */
    suspend fun getPushMessages(
        pageSize: Int? = null,
        pageNum: Int? = null,
        startTime: Long? = null,
        endTime: Long? = null,
        status: Int? = null
    ): Result<PushMessagesResponse> {
        return ApiCallUtils.safeApiCall {
            // Arguments are positional, so their order must follow the PushMessagesRequest
            // constructor, with pageSize before pageNum.
            apiService.getPushMessages(PushMessagesRequest(pageSize, pageNum, startTime, endTime, status))
        }
    }

    suspend fun getTransactionHistory(
        pageNum: Int? = null,
        pageSize: Int? = null
    ): Result<TransactionHistoryResponse> {
        return ApiCallUtils.safeApiCall {
            // Here pageNum comes before pageSize, the reverse of the push-message request.
            apiService.getTransactionHistory(TransactionHistoryRequest(pageNum, pageSize))
        }
    }

    /**
     * Only behaviorType is required.
     */
    suspend fun reportBehavior(
        behaviorType: Int,
        behaviorParams: String? = null
    ): Result<ReportBehaviorResponse> {
        return ApiCallUtils.safeApiCall {
            apiService.reportBehavior(BehaviorReportRequest(behaviorType, behaviorParams))
        }
    }

    suspend fun setMessageRead(messageId: Int): Result<SetMessageReadResponse> {
        return ApiCallUtils.safeApiCall {
            apiService.setMessageRead(SetMessageReadRequest(messageId))
        }
    }
}
