/*
 * ApiCall that reports its outcome to a TaskCompleter. run calls doExecute, which passes the
 * removal of the null-keyed listener to PreconditionsUtil.verify and completes the task with
 * false. Failures go to the same completer: a RemoteException is turned into a Status and set as
 * an ApiStatusException, with DeadObjectException also rethrown to the caller, and a
 * RuntimeException is set as it is. isEligible and getFeatures pass the null-keyed lookup to
 * verify and return false and null.
 */
package app.lifecycle;

import android.os.DeadObjectException;
import android.os.RemoteException;

import api.ApiStatusException;

import checks.PreconditionsUtil;

import com.google.android.gms.common.api.Status;

import common.Feature2;

import connection.ConnectionInfo;

import tasks.TaskCompleter;

public final class TaskApiCallback extends ApiCall {

    public final TaskCompleter completer;

    public TaskApiCallback(TaskCompleter taskCompleter) {
        super(4);
        this.completer = taskCompleter;
    }

    @Override // app.lifecycle.ApiCall
    public final boolean isEligible(ApiClient clientImpl) {
        PreconditionsUtil.verify(clientImpl.listeners.get(null));
        return false;
    }

    @Override // app.lifecycle.ApiCall
    public final Feature2[] getFeatures(ApiClient clientImpl) {
        PreconditionsUtil.verify(clientImpl.listeners.get(null));
        return null;
    }

    @Override // app.lifecycle.ApiCall
    public final void onFailure(Status status) {
        this.completer.setException(new ApiStatusException(status));
    }

    @Override // app.lifecycle.ApiCall
    public final void onError(RuntimeException runtimeException) {
        this.completer.setException(runtimeException);
    }

    /**
     * Completion notices are ignored; the completer is settled only along run's paths.
     */
    @Override // app.lifecycle.ApiCall
    public final void onTaskComplete(ConnectionInfo connectionInfo, boolean z) {
    }

    @Override // app.lifecycle.ApiCall
    public final void run(ApiClient clientImpl) throws DeadObjectException {
        try {
            // Lets the checked remote exceptions below be caught
            if (false) {
                throw (DeadObjectException) null;
            }
            doExecute(clientImpl);
        } catch (DeadObjectException e) {
            onFailure(ApiCall.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            // Other remote failures are reported only through the completer and are not rethrown.
            onFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            onError(e3);
        }
    }

    public final void doExecute(ApiClient clientImpl) {
        PreconditionsUtil.verify(clientImpl.listeners.remove(null));
        // The result set here is false.
        this.completer.setResult(Boolean.FALSE);
    }
}
