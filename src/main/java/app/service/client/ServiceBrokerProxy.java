/*
 * Wraps the broker's remote IBinder and sends one kind of request. sendRequest writes the
 * interface token, the callback binder, an int 1 and the view model into a Parcel. It then runs
 * transaction 46 synchronously and rethrows any exception the remote side wrote into the reply.
 */
package app.service.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import r2.g1_2;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public ServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void sendRequest(ServiceCallback callback, SubscriptionViewModel subscriptionViewModel) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                obtain.writeStrongBinder(callback);
                obtain.writeInt(1);
                g1_2.a(subscriptionViewModel, obtain, 0);
                this.remote.transact(46, obtain, obtain2, 0);
                // Rethrows an exception that the remote side recorded in the reply.
                obtain2.readException();
            } finally {
                // Both parcels are recycled in finally, so they return to the pool even when
                // transact or readException throws.
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
