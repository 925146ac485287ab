package unnamed

/**
 * The dialog is hidden in finally, so it closes on success, failure or cancellation.
 */
internal suspend fun AuthBaseActivity.runLoginRequest() {
    loginDialog?.showLoading(true)
    try {
        val f = SessionStore.session
        val n = f.deviceName()
        val loginSig = computeSignature()
        val api = RepositoryProvider.authRepository()
        val responseResult = api.login(7, appsflyerId = f.getAppsFlyerId(), attributionParams = AppContainer.session.session(), username = n, password = loginSig)
        responseResult.onSuccess { body ->
            val token = body.component1()
            val success = body.component2()
            val code = body.component3()
            // Only code 1 saves the token; any other code shows the second field instead.
            if (code == 1) {
                Analytics.onLoginSuccess()
                saveAuthToken(token.token)
            } else {
                showErrorToast(success)
            }
        }
        responseResult.onFailure { error ->
            if (!isCancellation(error)) {
                showErrorToast(getLoginErrorMessage(error, responseResult))
            }
        }
    } finally {
        loginDialog?.showLoading(false)
    }
}
