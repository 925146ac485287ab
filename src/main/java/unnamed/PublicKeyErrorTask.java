/*
 * A Runnable that, when run, hands a stored CreateCredentialException and its controller to one of
 * two handleResponse lambdas of CreatePublicKeyCredentialController, picked by kind.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

/**
 * Reports a credential-creation error to the controller. kind 0 runs its handleResponse lambda 1,
 * and every other kind its lambda 4.
 */
public final class PublicKeyErrorTask implements Runnable {
    public final int kind;
    public final CreatePublicKeyCredentialController controller;
    public final CreateCredentialException exception;

    public PublicKeyErrorTask(CreatePublicKeyCredentialController controller, CreateCredentialException exception, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.exception = exception;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                // The target lambda is named by a string rather than referenced directly, so the
                // compiler cannot check that it exists.
                LibraryLambdasKt.libraryLambda(CreatePublicKeyCredentialController.class, "handleResponse$lambda$1$0", this.controller, this.exception);
                break;
            default:
                LibraryLambdasKt.libraryLambda(CreatePublicKeyCredentialController.class, "handleResponse$lambda$4$0", this.controller, this.exception);
                break;
        }
    }
}
