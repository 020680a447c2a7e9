/*
 * Binder interface that exposes a config and a version. Either call can throw RemoteException.
 */
package app.service.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface IServiceBrokerInfo extends IInterface {
    S2.a_2 getConfig() throws RemoteException;
    int getVersion() throws RemoteException;
}
