/*
 * Signs a user in through Credential Manager and sends the Google ID token to the backend login
 * call. It shows the dialog's loading state, asks for a credential and checks that it is a Google
 * ID token credential. It then reads the token, profile picture and display name and calls the
 * repository login with attribution data. A status code of 1 saves the returned auth token. Other
 * results and errors end in an error toast, except coroutine cancellation, which is rethrown.
 */
package unnamed

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.weldevio.gengerator.R
import kotlinx.coroutines.CancellationException

internal suspend fun AuthBaseActivity.loginCoroutine() {
    loginDialog?.showLoading(true)

    Analytics.track("lgt")
    try {
        val credentialManager = CredentialManager.create(this@loginCoroutine)
        val googleIdOption = getString(R.string.default_web_client_id).let {
            // Any Google account on the device, not only those that signed in here before, so a new user can sign up.
            GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).setServerClientId(it).build()
        }
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        // Suspends while the system shows the account picker. A cancelled, empty or failed pick
        // arrives as one of the GetCredentialException types caught below.
        val response = credentialManager.getCredential(
            context = this@loginCoroutine,
            request = request,
        )

        when (val credential = response.credential) {
            is CustomCredential -> {
                // A Google ID token arrives as a CustomCredential tagged with this type string.
                // Any other custom type is rejected before parsing.
                if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    Analytics.trackWith("lgta", "s")
                    try {
                        // createFrom throws if the bundle is not a valid Google ID token
                        // credential, and the inner catch turns that into a toast.
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        val googleIdToken = googleIdTokenCredential.idToken
                        val iconPic = googleIdTokenCredential.profilePictureUri?.toString()
                        val attribution = AppContainer.session
                        val appsflyerId = attribution.id()
                        val attributionParams = attribution.session()

                        // A missing profile picture is sent as an empty avatar URL rather than
                        // null.
                        RepositoryProvider.authRepository().login(
                            loginType = 1,
                            avatarUrl = iconPic ?: "",
                            appsflyerId = appsflyerId,
                            attributionParams = attributionParams,
                            token = googleIdToken,
                            username = googleIdTokenCredential.displayName
                        ).onSuccess { (loginResData, message, statusCode) ->
                            if (statusCode == 1) {
                                // Only status code 1 counts as signed in: the event is tracked and
                                // the returned token saved. Any other code shows the server's
                                // message.
                                Analytics.trackDone()
                                saveAuthToken(loginResData.token)
                            } else {
                                showErrorToast(message)
                            }
                        }.onFailure { error ->
                            val errorMessage = error.message?.let {
                                // A host lookup failure, as when the device is offline, gets a
                                // friendlier text. Other messages are shown unchanged, and a null
                                // message becomes "Login failed".
                                if (it.contains("Unable to resolve host")) {
                                    "The network is unavailable. Please check."
                                } else {
                                    it
                                }
                            } ?: "Login failed"
                            showErrorToast(errorMessage)
                        }
                    } catch (e: CancellationException) {
                        // A cancelled screen's login is cancelled, not a failure.
                        throw e
                    } catch (e: Exception) {
                        // Errors raised after a token credential has arrived are handled here, so
                        // the outer handlers see only credential request failures.
                        showErrorToast(e.message ?: "Login failed")
                    }
                } else {
                    showErrorToast("Unexpected credential type")
                }
            }
            else -> {
                showErrorToast("Unexpected credential type")
            }
        }
    } catch (e: NoCredentialException) {
        // NoCredentialException is a GetCredentialException, so it must be caught before the
        // general handler below to get its own message.
        e.printStackTrace()
        showErrorToast("No credentials available. Please try again.")
    } catch (e: GetCredentialException) {
        // Maps each credential failure subtype to a toast text. Subtypes not listed fall through
        // to a generic text with the exception message.
        val message = when (e) {
            is GetCredentialCancellationException -> {
                "Login cancelled"
            }
            is GetCredentialInterruptedException -> {
                "Login process was interrupted"
            }
            is GetCredentialProviderConfigurationException -> {
                "Login failed,Configuration error:${e.message}"
            }
            is GetCredentialUnknownException -> {
                // Unknown errors are told apart by substrings of their message. A null message
                // matches neither check.
                when {
                    e.message?.contains("NETWORK_ERROR") == true -> {
                        "Network error,Check your internet connection."
                    }
                    e.message?.contains("SIGN_IN_FAILED") == true -> {
                        "Sign-in failed.Please try again."
                    }
                    else -> {
                        "unknown error:${e.message}"
                    }
                }
            }
            is GetCredentialUnsupportedException -> "This credential type is not supported"
            else -> {
                "Login failed:${e.message}"
            }
        }

        showErrorToast(message)
    } catch (e: CancellationException) {
        // This handler sits before the catch-all Exception handler, which would otherwise turn
        // coroutine cancellation into a login error toast.
        throw e
    } catch (e: Exception) {
        showErrorToast(
            e.message ?: "Login failed"
        )
    }
}
