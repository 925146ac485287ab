package unnamed;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

public final class CredentialCallbackRunnable implements Runnable {
    public final int kind;
    public final CreateCredentialException error;
    public final CredentialProviderCreatePublicKeyCredentialController controller;

    public CredentialCallbackRunnable(CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController, CreateCredentialException createCredentialException, int i) {
        this.kind = i;
        this.controller = credentialProviderCreatePublicKeyCredentialController;
        this.error = createCredentialException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        CreateCredentialException createCredentialException = this.error;
        CredentialProviderCreatePublicKeyCredentialController credentialProviderCreatePublicKeyCredentialController = this.controller;
        switch (i) {
            case 0:
                CredentialProviderCreatePublicKeyCredentialController.p(credentialProviderCreatePublicKeyCredentialController, createCredentialException);
                return;
            case 1:
                CredentialProviderCreatePublicKeyCredentialController.k(credentialProviderCreatePublicKeyCredentialController, createCredentialException);
                return;
            default:
                CredentialProviderCreatePublicKeyCredentialController.m(credentialProviderCreatePublicKeyCredentialController, createCredentialException);
                return;
        }
    }
}
