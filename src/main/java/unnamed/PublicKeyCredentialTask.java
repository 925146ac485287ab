/*
 * Runnable that hands a credential controller and a throwable to one of the controller's library
 * lambdas, so the call runs later on whichever thread executes it.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class PublicKeyCredentialTask implements Runnable {
    public final CredentialProviderCreatePublicKeyCredentialController controller;
    /**
     * Passed unchanged to the chosen lambda; it is neither rethrown nor logged here.
     */
    public final Throwable error;
    public final int kind;

    public PublicKeyCredentialTask(CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController, Throwable throwable, int kind) {
        this.kind = kind;
        this.controller = credentialProviderCreatePublicKeyCredentialController;
        this.error = throwable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Throwable throwable = this.error;
        CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController = this.controller;
        // Kind 0 goes to the invokePlayServices lambda; every other value, negatives included,
        // goes to the handleResponse lambda.
        switch (kind) {
            case 0:
                LibraryLambdasKt.libraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "invokePlayServices$lambda$1$0", credentialProviderCreatePublicKeyCredentialController, throwable);
                return;
            default:
                LibraryLambdasKt.libraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "handleResponse$lambda$6$0", credentialProviderCreatePublicKeyCredentialController, throwable);
                return;
        }
    }
}
