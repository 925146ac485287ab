/*
 * Wraps the payment endpoints of ApiService so that callers receive a Result instead of calling
 * the service directly. Each method puts its arguments into a request object, hands the service
 * call to safeApiCall, and returns that call's Result.
 */
package com.weldevio.gengerator.net.repository

import com.weldevio.gengerator.net.ApiService
import com.weldevio.gengerator.net.request.InitPaymentRequest
import com.weldevio.gengerator.net.request.OrderStatusRequest
import com.weldevio.gengerator.net.request.RechargeConfigRequest
import com.weldevio.gengerator.net.request.VerifyPaymentRequest
import com.weldevio.gengerator.net.response.InitPaymentResponse
import com.weldevio.gengerator.net.response.OrderStatusResponse
import com.weldevio.gengerator.net.response.PaymentChannelsResponse
import com.weldevio.gengerator.net.response.RechargeConfigResponse
import com.weldevio.gengerator.net.response.VerifyPaymentResponse
import unnamed.safeApiCall

/**
 * The injected apiService is the only state, so every method shares the one instance.
 */
class PaymentRepository(private val apiService: ApiService) {
    suspend fun getPaymentChannels(): Result<PaymentChannelsResponse> = safeApiCall {
        apiService.getPaymentChannels()
    }

    /**
     * The order number is forwarded unchanged inside an OrderStatusRequest.
     */
    suspend fun getPaymentOrderStatus(orderNo: String): Result<OrderStatusResponse> = safeApiCall {
        apiService.getPaymentOrderStatus(OrderStatusRequest(orderNo = orderNo))
    }

    /**
     * paymentType is passed through as an Int with no range check here.
     */
    suspend fun getRechargeConfigs(paymentType: Int): Result<RechargeConfigResponse> = safeApiCall {
        apiService.getRechargeConfigs(RechargeConfigRequest(paymentType = paymentType))
    }

    /**
     * configId is the only field this method puts into InitPaymentRequest.
     */
    suspend fun initPayment(configId: Int): Result<InitPaymentResponse> = safeApiCall {
        apiService.initPayment(
            InitPaymentRequest(
                configId = configId,
            )
        )
    }

    /**
     * Both strings are forwarded as given, and empty values are not rejected here.
     */
    suspend fun verifyPayment(orderNo: String, verificationData: String): Result<VerifyPaymentResponse> = safeApiCall {
        apiService.verifyPayment(
            VerifyPaymentRequest(
                orderNo = orderNo,
                verificationData = verificationData
            )
        )
    }
}
