/*
 * Passes Android's ServiceConnection callbacks on to the owning AppContextHolder. On connect it
 * stores a broker proxy under brokerLock and posts message 7 with a ConnectionResultCallback to
 * the owner's handler. On disconnect it clears the broker and posts message 6. A null binder
 * instead posts message 5 or 4, chosen by connectionState. startId travels as arg1 of messages 7
 * and 6, while the null-binder message carries connectionCounter's current value. These callbacks
 * only update state and enqueue messages, leaving the follow-up work to the handler.
 */
package app.service.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionHandler implements ServiceConnection {
    public final AppContextHolder owner;
    public final int startId;

    public ServiceConnectionHandler(AppContextHolder contextHolder, int i) {
        this.owner = contextHolder;
        this.startId = i;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i;
        if (iBinder == null) {
            AppContextHolder contextHolder = this.owner;
            synchronized (contextHolder.stateLock) {
                // connectionState is read under stateLock, and the copy is used after the lock is
                // released.
                i = contextHolder.connectionState;
            }
            int what;
            // State 3 also sets nullBindingReceived and picks message 5, while any other state
            // picks 4. Both messages carry arg2 16.
            if (i == 3) {
                contextHolder.nullBindingReceived = true;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = contextHolder.handler;
            handler.sendMessage(handler.obtainMessage(what, contextHolder.connectionCounter.get(), 16));
            return;
        }
        synchronized (this.owner.brokerLock) {
            AppContextHolder contextHolder2 = this.owner;
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A local interface is reused only if it is a ServiceBrokerProxy. Otherwise, including
            // when the binder is remote, a new proxy wraps the binder.
            contextHolder2.serviceBroker = iInterface == null || !(iInterface instanceof ServiceBrokerProxy) ? new ServiceBrokerProxy(iBinder) : (ServiceBrokerProxy) iInterface;
        }
        AppContextHolder contextHolder3 = this.owner;
        ConnectionResultCallback callback = new ConnectionResultCallback(contextHolder3, 0);
        Handler handler = contextHolder3.handler;
        handler.sendMessage(handler.obtainMessage(7, this.startId, -1, callback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        AppContextHolder contextHolder;
        synchronized (this.owner.brokerLock) {
            contextHolder = this.owner;
            // Cleared under the same brokerLock that guards the assignment in onServiceConnected.
            contextHolder.serviceBroker = null;
        }
        Handler handler = contextHolder.handler;
        handler.sendMessage(handler.obtainMessage(6, this.startId, 1));
    }
}
