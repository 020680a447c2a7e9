/*
 * Stores a WorkScheduler, a b_2 instance and a pending-work HashMap that starts empty. The class
 * declares no methods.
 */
package app.work;

import K0.n_2;

import java.util.HashMap;

import y5.b_2;

public final class DelayedWorkTracker {
    public static final String TAG = n_2.j("DelayedWorkTracker");

    public final WorkScheduler scheduler;
    public final b_2 clock;
    public final HashMap pendingWork;

    public DelayedWorkTracker(WorkScheduler scheduler, b_2 clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.pendingWork = new HashMap();
    }
}
