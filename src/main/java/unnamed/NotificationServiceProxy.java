/*
 * Client-side binder proxy for NotificationSideChannel: each method writes the interface token and
 * then its arguments into a pooled Parcel, and sends it as a one-way transaction on remote, with
 * code 1 for notify, 2 for cancel and 3 for cancelAll.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NotificationServiceProxy implements NotificationSideChannel {
    /**
     * Must be set before any call; a null remote throws NullPointerException inside the try, after
     * the parcel is obtained.
     */
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override // unnamed.NotificationSideChannel
    public final void cancel(String packageName, int id, String tag) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
            obtain.writeString(packageName);
            obtain.writeInt(id);
            obtain.writeString(tag);
            // Flag 1 is FLAG_ONEWAY, so no reply parcel is passed and the call returns without
            // waiting for the remote side.
            this.remote.transact(2, obtain, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            obtain.recycle();
        }
    }

    @Override // unnamed.NotificationSideChannel
    public final void cancelAll(String packageName) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
            obtain.writeString(packageName);
            this.remote.transact(3, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override // unnamed.NotificationSideChannel
    public final void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
            obtain.writeString(packageName);
            obtain.writeInt(id);
            obtain.writeString(tag);
            // A leading 1 or 0 tells the receiver whether a Notification follows; this write order
            // must match the receiver's read order.
            if (notification != null) {
                obtain.writeInt(1);
                notification.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            this.remote.transact(1, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
