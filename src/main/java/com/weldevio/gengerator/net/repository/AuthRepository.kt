/*
 * Wraps the account endpoints of ApiService (account info, guest account, login, logout), each run
 * inside ApiCallUtils.safeApiCall so callers get a Result instead of a raw response. The class
 * keeps no state of its own. getSafeAccountInfo builds on getAccountInfo and copies the returned
 * profile and wallet fields into the shared preferences reached through SessionStore.
 */
package com.weldevio.gengerator.net.repository

import android.os.Build
import androidx.core.content.edit
import com.weldevio.gengerator.net.ApiService
import com.weldevio.gengerator.net.request.AttributionInfo
import com.weldevio.gengerator.net.request.DeviceInfo
import com.weldevio.gengerator.net.request.EmptyRequest
import com.weldevio.gengerator.net.request.GuestAccountRequest
import com.weldevio.gengerator.net.request.LoginRequest
import com.weldevio.gengerator.net.request.ThirdPartyInfo
import com.weldevio.gengerator.net.response.AccountInfoResponse
import com.weldevio.gengerator.net.response.GuestAccountData
import com.weldevio.gengerator.net.response.LoginResponse
import com.weldevio.gengerator.net.response.LogoutResponse
import unnamed.ApiCallUtils
import unnamed.SessionStore

class AuthRepository(
    private val apiService: ApiService
) {

    suspend fun getAccountInfo(): Result<AccountInfoResponse> {
        return ApiCallUtils.safeApiCall {
            apiService.getAccountInfo()
        }
    }

    /**
     * Nothing is returned: on a failed Result or a status other than 1, stored preferences stay as
     * they were. Each field is written in its own edit block, so each write is applied separately
     * rather than together.
     */
    suspend fun getSafeAccountInfo() {
        val result = getAccountInfo()
        result.onSuccess {
            if (it.status == 1) {
                SessionStore.appSession.container().sharedPreferences.edit {
                    // A missing wallet or balance is stored as 0f rather than leaving the old
                    // value.
                    putFloat("user_balance", it.data.wallet?.balance?.toFloat() ?: 0f)
                }
                SessionStore.appSession.container().sharedPreferences.edit {
                    putFloat("total_recharge", it.data.wallet?.totalRecharge?.toFloat() ?: 0f)
                }
                SessionStore.appSession.container().sharedPreferences.edit {
                    putString("user_avatar", it.data.avatarUrl)
                }
                SessionStore.appSession.container().sharedPreferences.edit {
                    putString("user_name", it.data.username)
                }
                SessionStore.appSession.container().sharedPreferences.edit {
                    // When the wallet is null this puts a null string, which SharedPreferences
                    // treats as removing the key.
                    putString("key_user_email", it.data.wallet?.email)
                }
            }
        }
    }

    /**
     * Device model and OS version default to the running device's Build values but can be
     * overridden or passed as null.
     */
    suspend fun getGuestAccount(
        appsflyerId: String,
        attributionParams: String,
        deviceModel: String? = Build.MODEL,
        osVersion: String? = Build.VERSION.RELEASE
    ): Result<GuestAccountData> {
        return ApiCallUtils.safeApiCall {
            val request = GuestAccountRequest(
                appsflyerId,
                1,
                attributionParams,
                DeviceInfo(deviceModel, osVersion)
            )
            // Only the data part of the response is returned, so callers never see its status
            // field.
            apiService.getGuestAccount(request).data
        }
    }

    suspend fun login(
        loginType: Int,
        avatarUrl: String? = null,
        appsflyerId: String,
        attributionParams: String,
        token: String? = null,
        username: String? = null,
        email: String? = null,
        password: String? = null
    ): Result<LoginResponse> {
        return ApiCallUtils.safeApiCall {
            // Third-party info is only sent when a token, username or email is given
            val thirdPartyInfo = if (token.isNullOrBlank() && username.isNullOrBlank() && email.isNullOrBlank()) {
                // Blank strings count as absent, so a password given without a token, username or
                // email is dropped.
                null
            } else {
                ThirdPartyInfo(token, username, email, password)
            }
            val attributionInfo = AttributionInfo(
                appsflyerId = appsflyerId,
                platformId = 1,
                attributionParams = attributionParams
            )
            val loginRequest = LoginRequest(
                loginType = loginType,
                avatarUrl = avatarUrl,
                thirdPartyInfo = thirdPartyInfo,
                attributionInfo = attributionInfo
            )
            // Unlike getGuestAccount, the whole LoginResponse is returned.
            apiService.login(loginRequest)
        }
    }

    suspend fun logout(): Result<LogoutResponse> {
        return ApiCallUtils.safeApiCall {
            // Logout sends an empty request body.
            apiService.logout(EmptyRequest())
        }
    }
}
