package unnamed

/**
 * The dialog is hidden in finally, so it closes on success, failure or cancellation.
 */
internal suspend fun AuthBaseActivity.runLoginRequest() {
    loadingDialog?.showLoading(true)
    try {
        val f = AppContainer2.session
        val n = f.user().name()
        val p = f.user().password()
        val loginSig = loginSignature()
        val api = RepositoryProvider.authRepository()
        val responseResult = api.login(7, name = n, password = p, sign = loginSig)
        responseResult.onSuccess { body ->
            val token = body.component1()
            val success = body.component2()
            val code = body.component3()
            // Only code 1 saves the token; any other code shows the second field instead.
            if (code == 1) {
                Analytics.onLoginSuccess()
                saveAuthToken(token.getToken())
            } else {
                showErrorToast(success)
            }
        }
        responseResult.onFailure { error ->
            if (!isCancellation(error)) {
                showErrorToast(buildErrorMessage(error, responseResult))
            }
        }
    } finally {
        loadingDialog?.showLoading(false)
    }
}
