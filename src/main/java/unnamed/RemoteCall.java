package unnamed;

/**
 * One call to a Play services remote service: it runs on the connected client and completes the
 * task source with the service's answer.
 */
public interface RemoteCall {
    void accept(Object apiClient, Object taskSource);
}
