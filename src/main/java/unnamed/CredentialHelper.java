/*
 * Static wrappers over the platform credential request classes. They build a clear-state request
 * from a bundle, add an option to a get-request builder, and turn on app-info sending for a create
 * request.
 */
package unnamed;

import android.credentials.ClearCredentialStateRequest;
import android.credentials.CreateCredentialRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public abstract class CredentialHelper {

	public static ClearCredentialStateRequest toClearCredentialStateRequest(Bundle requestBundle) {
		return new ClearCredentialStateRequest(requestBundle);
	}

	public static void addCredentialOption(GetCredentialRequest.Builder getCredentialRequestBuilder,
			CredentialOption option) {
		getCredentialRequestBuilder.addCredentialOption(option);
	}

	public static CreateCredentialRequest.Builder setAlwaysSendAppInfo(
			CreateCredentialRequest.Builder builder) {
		// Always sets the flag to true and returns the builder the platform call returns, so calls
		// can be chained.
		return builder.setAlwaysSendAppInfoToProvider(true);
	}

	// Intentionally empty.
	public static void noOp() {
	}
}
