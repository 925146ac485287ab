package unnamed

/**
 * The dialog is hidden in finally, so it closes on success, failure or cancellation.
 */
internal suspend fun AuthBaseActivity.runLoginRequest() {
    loginDialog?.showLoading(true)
    try {
        val session = AppContainer2.session
        val deviceName = session.deviceName()
        val loginSig = computeSignature()
        val api = RepositoryProvider.authRepository()
        val responseResult = api.login(7, appsflyerId = session.getAppsFlyerId(), attributionParams = AppContainer.session.session(), username = deviceName, password = loginSig)
        responseResult.onSuccess { body ->
            val token = body.component1()
            val message = body.component2()
            val code = body.component3()
            // Only code 1 saves the token; any other code shows the second field instead.
            if (code == 1) {
                Analytics.onLoginSuccess()
                saveAuthToken(token.token)
            } else {
                showErrorToast(message)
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
