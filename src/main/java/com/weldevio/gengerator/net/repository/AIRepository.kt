/*
 * Each suspend method packs its arguments into a single request object and passes it to the
 * matching ApiService endpoint. That call runs inside safeApiCall, and the Result it gives back is
 * returned unchanged. The class keeps no state except the injected service, so the methods need no
 * order of calls.
 */
package com.weldevio.gengerator.net.repository

import com.weldevio.gengerator.net.ApiService
import com.weldevio.gengerator.net.request.CategoryListRequest
import com.weldevio.gengerator.net.request.CreateTaskRequest
import com.weldevio.gengerator.net.request.GetUserInfoRequest
import com.weldevio.gengerator.net.request.HistoryFilters
import com.weldevio.gengerator.net.request.HistoryRequest
import com.weldevio.gengerator.net.request.SaveUserInfoRequest
import com.weldevio.gengerator.net.request.TaskParams
import com.weldevio.gengerator.net.request.TaskStatusRequest
import com.weldevio.gengerator.net.request.TemplateListRequest
import com.weldevio.gengerator.net.request.UploadUrlRequest
import com.weldevio.gengerator.net.response.CategoryListResponse
import com.weldevio.gengerator.net.response.CreateTaskResponse
import com.weldevio.gengerator.net.response.GenerationHistoryResponse
import com.weldevio.gengerator.net.response.GetUserInfoResponse
import com.weldevio.gengerator.net.response.SaveUserInfoResponse
import com.weldevio.gengerator.net.response.TaskStatusResponse
import com.weldevio.gengerator.net.response.TemplateListResponse
import com.weldevio.gengerator.net.response.UploadUrlResponse
import unnamed.safeApiCall

/**
 * 将 ApiService 的各个接口调用包装为 Result
 */
class AIRepository(private val apiService: ApiService) {

    /**
     * 创建任务
     */
    suspend fun createTask(templateId: Int, params: TaskParams): Result<CreateTaskResponse> {
        return safeApiCall {
            // templateId and params are sent together in one CreateTaskRequest body.
            apiService.createTask(CreateTaskRequest(templateId, params))
        }
    }

    /**
     * 获取分类列表
     */
    suspend fun getCategoryList(categoryType: Int): Result<CategoryListResponse> {
        return safeApiCall {
            apiService.getCategoryList(CategoryListRequest(categoryType))
        }
    }

    /**
     * 获取用户生成历史
     */
    suspend fun getGenerationHistory(
        pageSize: Int? = null,
        pageNum: Int? = null,
        filters: HistoryFilters? = null
    ): Result<GenerationHistoryResponse> {
        return safeApiCall {
            // Omitted arguments stay null and go into HistoryRequest as they are, so a call with
            // no arguments sends a request whose three fields are all null.
            apiService.getGenerationHistory(HistoryRequest(pageSize, pageNum, filters))
        }
    }

    /**
     * 获取任务状态
     */
    suspend fun getTaskStatus(orderUids: List<String>): Result<TaskStatusResponse> {
        return safeApiCall {
            // Every id in orderUids goes into one request, so a single call can query several
            // tasks; an empty list is still sent, as nothing here checks it.
            apiService.getTaskStatus(TaskStatusRequest(orderUids))
        }
    }

    /**
     * 获取模板列表
     */
    suspend fun getTemplateList(listType: List<Int>): Result<TemplateListResponse> {
        return safeApiCall {
            // listType is forwarded whole, with no filtering or sorting here.
            apiService.getTemplateList(TemplateListRequest(listType))
        }
    }

    /**
     * 获取上传文件URL
     */
    suspend fun getUploadUrl(extension: String): Result<UploadUrlResponse> {
        return safeApiCall {
            // extension is passed on without any checking or normalizing.
            apiService.getUploadUrl(UploadUrlRequest(extension))
        }
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(saveType: Int): Result<GetUserInfoResponse> {
        return safeApiCall {
            // saveType is forwarded as given, the same as in saveUserInfo.
            apiService.getUserInfo(GetUserInfoRequest(saveType))
        }
    }

    /**
     * 保存用户信息
     */
    suspend fun saveUserInfo(saveType: Int, content: String): Result<SaveUserInfoResponse> {
        return safeApiCall {
            // content is sent as a plain string inside the request, with no encoding or length
            // check here.
            apiService.saveUserInfo(SaveUserInfoRequest(saveType, content))
        }
    }
}
