package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

/**
 * Reports a credential-creation error to the controller. kind 0 calls p, and every other kind
 * calls r.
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
                CreatePublicKeyCredentialController.p(this.controller, this.exception);
                break;
            default:
                CreatePublicKeyCredentialController.r(this.controller, this.exception);
                break;
        }
    }
}
