/*
 * Stand-in for Google sign-in (Play services' credential provider), which cannot run here.
 *
 * The app's manifest names this class as the credential provider that androidx.credentials loads
 * (meta-data androidx.credentials.CREDENTIAL_PROVIDER_KEY, as Play services' own provider is
 * declared), so CredentialManager.getCredential runs unchanged through the library. Asked for a
 * Google ID token (GetGoogleIdOption), it answers with a GoogleIdTokenCredential for one Google
 * account: a JWT-shaped ID token (header.payload.signature, unsigned) whose base64url JSON payload
 * carries iss, aud (the option's server client ID), sub, email and name, which the stub server
 * accepts for a Google login. Any other request finds no credential.
 *
 * The library prefers the platform's credential service on SDK 34+; where that service is absent
 * (or reported unavailable, as under Robolectric with
 * ShadowServiceManager.setServiceAvailability("credential", false)), it falls back to this
 * provider. Tests may change the account (email, name, sub) or make the user cancel (cancel).
 */
package googlesignin

import android.content.Context
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.gson.Gson
import java.util.concurrent.Executor

class GoogleSignInProvider(private val context: Context) : CredentialProvider {

    companion object {
        /** The signed-in Google account. */
        @JvmField var email = "stand.in.user@gmail.com"
        @JvmField var name = "Stand-in User"
        @JvmField var sub = "100000000000000000001"

        /** True: the user backs out of the account picker. */
        @JvmField var cancel = false

        /** The ID token for [serverClientId]: header.payload.signature, each part base64url. */
        @JvmStatic
        fun idToken(serverClientId: String): String {
            fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            val payload = mapOf("iss" to "https://accounts.google.com", "aud" to serverClientId, "sub" to sub,
                "email" to email, "email_verified" to true, "name" to name)
            return part("""{"alg":"none","typ":"JWT"}""") + "." + part(Gson().toJson(payload)) + "." + part("stand-in")
        }
    }

    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        executor.execute {
            when {
                option == null -> callback.onError(NoCredentialException("No Google account is asked for"))
                cancel -> callback.onError(GetCredentialCancellationException("The user cancelled the sign-in"))
                else -> callback.onResult(
                    GetCredentialResponse(
                        GoogleIdTokenCredential.Builder().setId(email).setIdToken(idToken(option.serverClientId))
                            .setDisplayName(name).build()
                    )
                )
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("The Google sign-in stand-in saves no credentials")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }
}
