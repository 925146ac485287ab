/*
 * Fetches the device's history accounts for this device ID and package name. On success with
 * status 1, it saves the data as JSON in settings under key_device_account.
 */
package unnamed

import com.weldevio.gengerator.WeldevioApplication

suspend fun saveDeviceAccount() {
    val utilsPojo = WeldevioApplication.instance
    val deviceId = SessionStore.instance.deviceId()
    val packageName = "com.weldevio.gengerator"
    val result = RepositoryProvider.getToolRepository().getDeviceHistoryAccounts(
        deviceId, packageName
    )

    result.onSuccess { body ->
        val (data, _, status) = body
        // Any other status, or a failed result, leaves the stored value unchanged.
        if (status == 1) {
            val settings = SessionStore.container.settings()
            val editor = settings.prefs.edit()
            editor.putString("key_device_account", settings.gson.toJson(data))
            editor.apply()
        }
    }
}
