/*
 * Reports connection outcomes to the owner's connectionListener. reportResult forwards the result
 * it is given, while reportSuccess forwards b_2.e and returns true.
 */
package app.service.client;

import J2.b_2;

public final class ConnectionResultCallback extends BaseConnectionCallback {
    public final AppContextHolder owner;

    public ConnectionResultCallback(AppContextHolder contextHolder, int i) {
        super(contextHolder, i, null);
        this.owner = contextHolder;
    }

    @Override
    public final void reportResult(b_2 result) {
        this.owner.connectionListener.onConnectionResult(result);
        System.currentTimeMillis();
    }

    @Override
    public final boolean reportSuccess() {
        this.owner.connectionListener.onConnectionResult(b_2.e);
        return true;
    }
}
