/*
 * Binder callback object for integrity token requests, carrying the service connection, the token
 * result source and a logger tagged for this callback.
 */
package unnamed;

public final class IntegrityTokenCallback extends CallbackBinder {
    public final IntegrityService connection;
    public final TokenResultSource tokenCallback;
    public final TagLogger responseHandler;

    public IntegrityTokenCallback(IntegrityService integrityService, TokenResultSource tokenResultSource) {
        super(0);
        this.connection = integrityService;
        // Registers this object under the callback descriptor so that binder lookups by that name
        // resolve to it locally.
        attachInterface(this, "com.google.android.play.core.integrity.protocol.IIntegrityServiceCallback");
        this.responseHandler = new TagLogger("OnRequestIntegrityTokenCallback");
        this.tokenCallback = tokenResultSource;
    }
}
