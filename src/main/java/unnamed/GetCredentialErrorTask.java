package unnamed;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

/**
 * Reports a sign-in error to the controller. kind selects the callback: 0 calls e, 1 calls s, and
 * any other value calls f.
 */
public final class GetCredentialErrorTask implements Runnable {
    public final int kind;
    public final CredentialProviderGetSignInIntentController controller;
    public final GetCredentialException exception;

    public GetCredentialErrorTask(CredentialProviderGetSignInIntentController controller, GetCredentialException exception, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.exception = exception;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                CredentialProviderGetSignInIntentController.e(this.controller, this.exception);
                break;
            case 1:
                CredentialProviderGetSignInIntentController.s(this.controller, this.exception);
                break;
            default:
                CredentialProviderGetSignInIntentController.f(this.controller, this.exception);
                break;
        }
    }
}
