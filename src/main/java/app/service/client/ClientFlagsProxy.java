/*
 * isEnabled passes code 7, together with the result of c0, to a0. It reads one int from the
 * returned Parcel, treats nonzero as true, and recycles the Parcel before returning.
 */
package app.service.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Q5_2;

public final class ClientFlagsProxy extends Q5_2 implements ClientFlags {
    public ClientFlagsProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final boolean isEnabled() throws RemoteException {
        Parcel a0 = a0(c0(), 7);
        int i = Y2.b_2.a;
        boolean z = a0.readInt() != 0;
        a0.recycle();
        return z;
    }
}
