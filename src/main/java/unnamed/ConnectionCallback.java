package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Hears how binding a Play services client to its service ended (BaseGmsClient's connection
 * progress report).
 */
public interface ConnectionCallback {
    void onConnectionFailed(ConnectionResult result);
}
