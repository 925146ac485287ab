/*
 * A Runnable that, when run, hands a stored GetCredentialException to the sign-in controller's
 * callback through onError.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

/**
 * Reports a sign-in error to the controller's callback, whatever the kind.
 */
public final class GetCredentialErrorTask implements Runnable {
    /**
     * Picks a switch branch in run, but all three branches make the same onError call.
     */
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
                // getCallback() is read when the task runs, not when it is built, so whichever
                // callback is current then receives the error.
                this.controller.getCallback().onError(this.exception);
                break;
            case 1:
                this.controller.getCallback().onError(this.exception);
                break;
            default:
                this.controller.getCallback().onError(this.exception);
                break;
        }
    }
}
