package unnamed

/** The repositories' one entry to ApiCallUtils.safeApiCall. */
suspend fun <T> safeApiCall(apiCall: suspend () -> T): Result<T> = ApiCallUtils.safeApiCall(apiCall)
