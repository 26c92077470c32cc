/*
 * Makes a single blocking Binder call to a remote service broker. getService writes the interface
 * token, the callback binder and the request into one Parcel, transacts, and rethrows any
 * exception found in the reply. Checked exceptions leave without a throws clause.
 */
package gms.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        remote = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return remote;
    }

    public final void getService(ServiceCallback serviceCallback, ConnectionRequest connectionRequest) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                // The token must be written first, because the receiving side checks it before it
                // reads the rest; the write order must match the reader's order.
                obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                obtain.writeStrongBinder(serviceCallback);
                obtain.writeInt(1);
                ParcelableWriter.write(connectionRequest, obtain, 0);
                remote.transact(46, obtain, obtain2, 0);
                // readException rethrows any exception that the remote side wrote into the reply,
                // so failures on the far end surface in this call.
                obtain2.readException();
            } finally {
                // Both parcels are recycled in finally, so they return to the pool even when
                // transact or readException throws.
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            // Passes RemoteException and other checked errors up unchanged; sneakyThrow never
            // returns, so the outer throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
