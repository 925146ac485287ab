/*
 * Declares the backend's HTTP contract as a Retrofit interface. Each function is a suspend call
 * that POSTs to a fixed relative path and decodes the reply into its own response class. Retrofit
 * generates the implementation at runtime, so the base URL and converter chosen where the Retrofit
 * instance is built decide how request objects are serialized and how response bodies are parsed.
 * Callers must run these functions inside a coroutine. A non-2xx status surfaces as an
 * HttpException and a transport failure as an IOException, so no response object is returned in
 * either case.
 */
package com.weldevio.gengerator.net

import com.weldevio.gengerator.net.request.AttachmentUploadRequest
import com.weldevio.gengerator.net.request.BehaviorReportRequest
import com.weldevio.gengerator.net.request.CategoryListRequest
import com.weldevio.gengerator.net.request.ChatHistoryRequest
import com.weldevio.gengerator.net.request.ComplaintOrderRequest
import com.weldevio.gengerator.net.request.ComplaintStatusRequest
import com.weldevio.gengerator.net.request.CreateTaskRequest
import com.weldevio.gengerator.net.request.DeleteHistoryRequest
import com.weldevio.gengerator.net.request.EmptyRequest
import com.weldevio.gengerator.net.request.GetUserInfoRequest
import com.weldevio.gengerator.net.request.GlobalMessagesRequest
import com.weldevio.gengerator.net.request.GuestAccountRequest
import com.weldevio.gengerator.net.request.HistoryRequest
import com.weldevio.gengerator.net.request.InitPaymentRequest
import com.weldevio.gengerator.net.request.LoginRequest
import com.weldevio.gengerator.net.request.OrderStatusRequest
import com.weldevio.gengerator.net.request.PushMessagesRequest
import com.weldevio.gengerator.net.request.RatingRequest
import com.weldevio.gengerator.net.request.RechargeConfigRequest
import com.weldevio.gengerator.net.request.RecordEventRequest
import com.weldevio.gengerator.net.request.ReportRequest
import com.weldevio.gengerator.net.request.SaveUserInfoRequest
import com.weldevio.gengerator.net.request.SendChatRequest
import com.weldevio.gengerator.net.request.SetMessageReadRequest
import com.weldevio.gengerator.net.request.SimulationAttributionRequest
import com.weldevio.gengerator.net.request.SubmitLogRequest
import com.weldevio.gengerator.net.request.TaskStatusRequest
import com.weldevio.gengerator.net.request.TemplateListRequest
import com.weldevio.gengerator.net.request.TransactionHistoryRequest
import com.weldevio.gengerator.net.request.UploadUrlRequest
import com.weldevio.gengerator.net.request.VerifyPaymentRequest
import com.weldevio.gengerator.net.response.AccountInfoResponse
import com.weldevio.gengerator.net.response.AttachmentUploadResponse
import com.weldevio.gengerator.net.response.BaseInfoResponse
import com.weldevio.gengerator.net.response.CategoryListResponse
import com.weldevio.gengerator.net.response.ChatHistoryResponse
import com.weldevio.gengerator.net.response.ComplaintConfigResponse
import com.weldevio.gengerator.net.response.ComplaintOrderResponse
import com.weldevio.gengerator.net.response.ComplaintStatusResponse
import com.weldevio.gengerator.net.response.CreateTaskResponse
import com.weldevio.gengerator.net.response.DeleteAccountResponse
import com.weldevio.gengerator.net.response.DeleteHistoryResponse
import com.weldevio.gengerator.net.response.DeviceHistoryResponse
import com.weldevio.gengerator.net.response.EventRecordResponse
import com.weldevio.gengerator.net.response.GenerationHistoryResponse
import com.weldevio.gengerator.net.response.GetUserInfoResponse
import com.weldevio.gengerator.net.response.GlobalMessagesResponse
import com.weldevio.gengerator.net.response.GuestAccountResponse
import com.weldevio.gengerator.net.response.InitPaymentResponse
import com.weldevio.gengerator.net.response.LayoutInfoResponse
import com.weldevio.gengerator.net.response.LoginResponse
import com.weldevio.gengerator.net.response.LogoutResponse
import com.weldevio.gengerator.net.response.OrderStatusResponse
import com.weldevio.gengerator.net.response.PaymentChannelsResponse
import com.weldevio.gengerator.net.response.PushMessagesResponse
import com.weldevio.gengerator.net.response.RatingResponse
import com.weldevio.gengerator.net.response.ReadChatResponse
import com.weldevio.gengerator.net.response.RechargeConfigResponse
import com.weldevio.gengerator.net.response.ReportBehaviorResponse
import com.weldevio.gengerator.net.response.ReportResponse
import com.weldevio.gengerator.net.response.SaveUserInfoResponse
import com.weldevio.gengerator.net.response.SendChatResponse
import com.weldevio.gengerator.net.response.SetMessageReadResponse
import com.weldevio.gengerator.net.response.SimulationAttributionResponse
import com.weldevio.gengerator.net.response.SubmitLogResponse
import com.weldevio.gengerator.net.response.TaskStatusResponse
import com.weldevio.gengerator.net.response.TemplateListResponse
import com.weldevio.gengerator.net.response.TransactionHistoryResponse
import com.weldevio.gengerator.net.response.TutorialConfigResponse
import com.weldevio.gengerator.net.response.UnreadCountResponse
import com.weldevio.gengerator.net.response.UploadUrlResponse
import com.weldevio.gengerator.net.response.VerifyPaymentResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * None of the paths start with a slash, so Retrofit resolves each one against the base URL's path.
 * That base must end in "/" or its last segment is dropped, and adding a leading slash to a path
 * here would replace the whole base path instead.
 */
interface ApiService {

    /**
     * getBaseInfo declares no parameter, so the POST carries no serialized object from the caller.
     * The same holds for getLayoutInfo, getAccountInfo, getPaymentChannels, getUnreadMessageCount
     * and getTutorialConfig.
     */
    @POST("itermjolfbxj")
    suspend fun getBaseInfo(): BaseInfoResponse

    /**
     * The return type is the decoded body rather than Response<T>. Status code and response
     * headers are therefore not visible to callers, and any failure status becomes an exception
     * thrown from this call.
     */
    @POST("gypbjgsqljvb")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    @POST("qoznbduehoqz")
    suspend fun getUserInfo(@Body request: GetUserInfoRequest): GetUserInfoResponse

    @POST("qgqkgdnhccsb")
    suspend fun saveUserInfo(@Body request: SaveUserInfoRequest): SaveUserInfoResponse

    @POST("baenecmmxgde")
    suspend fun getTemplateList(@Body request: TemplateListRequest): TemplateListResponse

    @POST("ksiqmfmdqial")
    suspend fun createTask(@Body request: CreateTaskRequest): CreateTaskResponse

    /**
     * This returns upload information only. ApiService declares no method that sends file bytes,
     * so any transfer to a returned location happens outside this interface, and the same applies
     * to getUploadUrl further down.
     */
    @POST("hvebsnqbqqpk")
    suspend fun getAttachmentUploadUrl(@Body request: AttachmentUploadRequest): AttachmentUploadResponse

    @POST("xhoqbjhjdqdk")
    suspend fun getGenerationHistory(@Body request: HistoryRequest): GenerationHistoryResponse

    @POST("hyrknpuxqjrv")
    suspend fun getTaskStatus(@Body request: TaskStatusRequest): TaskStatusResponse

    @POST("zfeekihseywj")
    suspend fun getCategoryList(@Body request: CategoryListRequest): CategoryListResponse

    /**
     * logout and deleteAccount take an EmptyRequest instead of declaring no parameter, so the
     * converter writes that object into the POST body. Changing either to a parameterless
     * signature would change what is sent on the wire, even though the Kotlin call sites would
     * look almost the same.
     */
    @POST("vjlxshrgijyw")
    suspend fun logout(@Body request: EmptyRequest): LogoutResponse

    @POST("xxhdlzlitsol")
    suspend fun deleteAccount(@Body request: EmptyRequest): DeleteAccountResponse

    @POST("cjoasofumxln")
    suspend fun getLayoutInfo(): LayoutInfoResponse

    @POST("yccaqztnvujx")
    suspend fun getRechargeConfigs(@Body request: RechargeConfigRequest): RechargeConfigResponse

    @POST("sldpbfrmoctx")
    suspend fun getAccountInfo(): AccountInfoResponse

    @POST("jetpkhegepau")
    suspend fun verifyPayment(@Body request: VerifyPaymentRequest): VerifyPaymentResponse

    @POST("zuuvkfbtjpfo")
    suspend fun initPayment(@Body request: InitPaymentRequest): InitPaymentResponse

    @POST("qbfeondtkgxi")
    suspend fun getPaymentChannels(): PaymentChannelsResponse

    @POST("btxvvutvegdr")
    suspend fun getDeviceHistoryAccounts(
        @Header("device-id") deviceId: String,
        @Header("pkg-name") pkgName: String
    ): DeviceHistoryResponse

    /**
     * Because this is a suspend function, the event is sent only when a coroutine calls it, and
     * network or status failures are thrown into that coroutine. Callers that treat reporting as
     * optional must catch those exceptions, or they propagate and can cancel the enclosing scope.
     */
    @POST("pziyegedeapm")
    suspend fun recordEvent(@Body request: RecordEventRequest): EventRecordResponse

    @POST("btrjkmkqipsu")
    suspend fun getGuestAccount(@Body request: GuestAccountRequest): GuestAccountResponse

    @POST("izikvqiiecvp")
    suspend fun deleteHistory(@Body request: DeleteHistoryRequest): DeleteHistoryResponse

    @POST("npjknzmfzdsb")
    suspend fun submitComplaint(@Body request: ComplaintOrderRequest): ComplaintOrderResponse

    @POST("zoqpusakvdvd")
    suspend fun getComplaintStatus(@Body request: ComplaintStatusRequest): ComplaintStatusResponse

    @POST("lxllpgtjlsed")
    suspend fun getPushMessages(@Body request: PushMessagesRequest): PushMessagesResponse

    @POST("xrfxbasydgcq")
    suspend fun setMessageRead(@Body request: SetMessageReadRequest): SetMessageReadResponse

    @POST("sqsqfwadykdj")
    suspend fun getGlobalMessages(@Body request: GlobalMessagesRequest): GlobalMessagesResponse

    @POST("yzygkuvvjhah")
    suspend fun getUnreadMessageCount(): UnreadCountResponse

    @POST("ohjbkxrajhhn")
    suspend fun getTransactionHistory(@Body request: TransactionHistoryRequest): TransactionHistoryResponse

    @POST("vonugactlagj")
    suspend fun getChatHistory(@Body request: ChatHistoryRequest): ChatHistoryResponse

    /**
     * markChatRead also sends EmptyRequest, so nothing in its signature selects a particular chat
     * or message, unlike setMessageRead, which takes its own request type.
     */
    @POST("xnjxkwfbnqvk")
    suspend fun markChatRead(@Body request: EmptyRequest): ReadChatResponse

    @POST("njlofocqlbok")
    suspend fun sendChatMessage(@Body request: SendChatRequest): SendChatResponse

    @POST("ytvvwbxrejwa")
    suspend fun submitReport(@Body request: ReportRequest): ReportResponse

    @POST("ehjesaxcbudp")
    suspend fun getUploadUrl(@Body request: UploadUrlRequest): UploadUrlResponse

    @POST("sikjgkhumvde")
    suspend fun rateOrder(@Body request: RatingRequest): RatingResponse

    @POST("kbkrlypfimfu")
    suspend fun reportBehavior(@Body request: BehaviorReportRequest): ReportBehaviorResponse

    /**
     * getComplaintConfig sends an EmptyRequest body, while parameterless calls such as
     * getTutorialConfig send no object at all. Keep each form as declared when editing, because
     * the two produce different request bodies.
     */
    @POST("rhekcyoxdzba")
    suspend fun getComplaintConfig(@Body request: EmptyRequest): ComplaintConfigResponse

    @POST("panubenitneh")
    suspend fun submitLog(@Body request: SubmitLogRequest): SubmitLogResponse

    @POST("ilotkfxeapcm")
    suspend fun getTutorialConfig(): TutorialConfigResponse

    @POST("gqmwxbrtvnpz")
    suspend fun getSimulationAttribution(@Body request: SimulationAttributionRequest): SimulationAttributionResponse

    @POST("hdlltjqkdmkm")
    suspend fun getPaymentOrderStatus(@Body request: OrderStatusRequest): OrderStatusResponse
}
