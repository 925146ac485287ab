/*
 * Wraps each ApiService call in safeApiCall, building request objects from the plain arguments
 * where an endpoint takes one. safeLayout is the only member with a side effect: it stores parts
 * of the layout response in the SessionStore preferences.
 */
package com.weldevio.gengerator.net.repository

import androidx.core.content.edit
import com.google.gson.Gson
import com.weldevio.gengerator.net.ApiService
import com.weldevio.gengerator.net.request.GlobalMessagesRequest
import com.weldevio.gengerator.net.request.RecordEventRequest
import com.weldevio.gengerator.net.request.SimulationAttributionRequest
import unnamed.SessionStore
import unnamed.safeApiCall

/** The app-wide calls: base and layout info, global messages, device accounts, events. */
class ToolRepository(private val apiService: ApiService) {

    suspend fun getBaseInfo() = safeApiCall { apiService.getBaseInfo() }

    suspend fun getLayoutInfo() = safeApiCall { apiService.getLayoutInfo() }

    /** Fetches the layout info and keeps its keys in the session store. */
    suspend fun safeLayout() {
        // Only a successful call with status 1 and non-null data writes anything; otherwise the
        // keys keep their earlier values.
        getLayoutInfo().onSuccess { resp ->
            val data = resp.data
            if (resp.status == 1 && data != null) {
                val gson = Gson()
                // All four keys go in one edit block and are applied together; core-ktx edit
                // applies rather than commits by default. A null hideDeleteAccount counts as true,
                // so the show flag is then false.
                SessionStore.getInstance().preferences.edit {
                    putString("key_layout_info", gson.toJson(data.configTabItems))
                    putString("key_layout_emile", data.email)
                    // The key says whether to show the button: the opposite of hideDeleteAccount.
                    putBoolean("key_show_delete_button", !(data.hideDeleteAccount ?: true))
                    putString("key_layout_report", gson.toJson(data.templateReports))
                }
            }
        }
    }

    suspend fun getGlobalMessages(msgType: Int) =
        safeApiCall { apiService.getGlobalMessages(GlobalMessagesRequest(msgType)) }

    suspend fun getDeviceHistoryAccounts(deviceId: String, pkgName: String) =
        safeApiCall { apiService.getDeviceHistoryAccounts(deviceId, pkgName) }

    suspend fun recordEvent(eventType: String, eventData: String?) =
        safeApiCall { apiService.recordEvent(RecordEventRequest(eventType, eventData)) }

    suspend fun getSimulationAttribution(count: Int) =
        safeApiCall { apiService.getSimulationAttribution(SimulationAttributionRequest(count)) }
}
