package unnamed;

import android.app.Notification;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote interface that posts and cancels notifications on behalf of a package.
 */
public interface NotificationSideChannel extends IInterface {
    String DESCRIPTOR = "android.support.v4.app.INotificationSideChannel";

    void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;

    void cancel(String packageName, int id, String tag) throws RemoteException;

    void cancelAll(String packageName) throws RemoteException;
}
