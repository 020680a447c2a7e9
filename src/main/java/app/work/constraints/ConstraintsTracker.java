/*
 * Tracks seven constraint controllers over a set of work items and answers whether a given work id
 * may run. replaceWork gives every controller a new work collection, detaching this tracker before
 * and reattaching it afterwards; isConstrained reads the controllers' current values and work
 * lists; reset empties those lists. Every method holds lock, so these calls never interleave with
 * each other.
 */
package app.work.constraints;

import controllers.ConstraintController;
import controllers.ConstraintUpdateCallback;
import controllers.ControllerImpl;
import controllers.NetworkController;
import controllers.StorageController;

import logging.LogTags;

import tasks.TaskExecutor;

import trackers.HistoryBinding;
import trackers.WorkDatabase;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

public final class ConstraintsTracker implements ConstraintUpdateCallback {
    public static final String TAG = LogTags.createTag("WorkConstraintsTracker");
    public final ConstraintListener listener;
    public final ConstraintController[] controllers;
    public final Object lock;

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintListener constraintListener) {
        Context applicationContext = context.getApplicationContext();
        this.listener = constraintListener;
        // Five ControllerImpl instances with the ints 0, 1, 4, 2 and 3, then a storage and a
        // network controller, both given the database from HistoryBinding.getInstance. This array
        // order is the order isConstrained checks them in, so the first matching controller is the
        // one logged.
        this.controllers = new ConstraintController[]{new ControllerImpl(applicationContext, taskExecutor, 0), new ControllerImpl(applicationContext, taskExecutor, 1), new ControllerImpl(applicationContext, taskExecutor, 4), new ControllerImpl(applicationContext, taskExecutor, 2), new ControllerImpl(applicationContext, taskExecutor, 3), new StorageController((WorkDatabase) HistoryBinding.getInstance(applicationContext, taskExecutor).database), new NetworkController((WorkDatabase) HistoryBinding.getInstance(applicationContext, taskExecutor).database)};
        this.lock = new Object();
    }

    // Returns true only when no controller currently constrains the given work.
    public final boolean isConstrained(String str) {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                Object obj = constraintController.value;
                // A controller with no value yet is skipped; one counts only when its value is
                // constraining and the id is in its matchingWorkIds.
                if (obj != null && constraintController.isConstrained(obj) && constraintController.matchingWorkIds.contains(str)) {
                    LogTags.get().log(TAG, "Work " + str + " constrained by " + constraintController.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Each of the three loops finishes over all controllers before the next starts, so no
     * controller has this tracker attached while any controller's work list is being replaced; the
     * first and third passes touch only controllers whose tracker field needs changing.
     */
    public final void replaceWork(Collection collection) {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                if (constraintController.tracker != null) {
                    constraintController.tracker = null;
                    constraintController.updateTracker(null, constraintController.value);
                }
            }
            for (ConstraintController constraintController2 : this.controllers) {
                constraintController2.replaceWork(collection);
            }
            for (ConstraintController constraintController3 : this.controllers) {
                if (constraintController3.tracker != this) {
                    constraintController3.tracker = this;
                    constraintController3.updateTracker(this, constraintController3.value);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                ArrayList arrayList = constraintController.matchingWorkIds;
                // Only controllers that held ids are cleared and reported to their listener; an
                // already empty list causes no callback.
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                    constraintController.listener.onConstraintChanged(constraintController);
                }
            }
        }
    }
}
