/*
 * Stores a public-key credential controller and a CreateCredentialException so that one of three
 * controller callbacks can be run later as a Runnable, chosen by kind. run() passes the controller
 * class, a callback name, the controller and the exception to LibraryLambdasKt.libraryLambda.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class CredentialCallbackRunnable implements Runnable {
    public final int kind;
    /**
     * Handed unchanged to whichever callback kind selects; the constructor does no null check.
     */
    public final CreateCredentialException error;
    public final CredentialProviderCreatePublicKeyCredentialController controller;

    public CredentialCallbackRunnable(CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController, CreateCredentialException createCredentialException, int kind) {
        this.kind = kind;
        this.controller = credentialProviderCreatePublicKeyCredentialController;
        this.error = createCredentialException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        CreateCredentialException createCredentialException = this.error;
        CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController = this.controller;
        // Kind 0 names the invokePlayServices callback, kind 1 the first handleResponse callback,
        // and every other kind the second one; all three branches pass the same controller and
        // exception.
        switch (kind) {
            case 0:
                LibraryLambdasKt.libraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "invokePlayServices$lambda$4$0$0", credentialProviderCreatePublicKeyCredentialController, createCredentialException);
                return;
            case 1:
                LibraryLambdasKt.libraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "handleResponse$lambda$1$0", credentialProviderCreatePublicKeyCredentialController, createCredentialException);
                return;
            default:
                LibraryLambdasKt.libraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "handleResponse$lambda$3$0", credentialProviderCreatePublicKeyCredentialController, createCredentialException);
                return;
        }
    }
}
