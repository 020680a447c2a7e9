/*
 * Given a queued message and an optional cause, it fails the response job of an update message so
 * anything waiting on it gets an error; other message types fall through to a Unit result.
 */
package app.internal;

import java.util.concurrent.CancellationException;

import jobs.CompletedWithError;
import jobs.DeferredResult;
import jobs.JobBase;
import jobs.JobStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DataStoreCancelHandler extends Lambda implements Function2 {
   public static final DataStoreCancelHandler INSTANCE = new DataStoreCancelHandler(2);

   @Override
   public final Object invoke(Object message, Object cause) {
      Message msg = (Message)message;
      Throwable error = (Throwable)cause;
      Intrinsics.checkNotNullParameter(msg, "msg");
      if (msg instanceof UpdateMessage) {
         UpdateMessage update = (UpdateMessage)msg;
         // A null cause means a plain cancellation, so a CancellationException with fixed text is
         // used instead.
         Throwable e = error == null
               ? new CancellationException("DataStore scope was cancelled before updateData could complete") : error;
         JobBase job = (DeferredResult)update.response;
         job.getClass();
         CompletedWithError completion = new CompletedWithError(e, false);
         Object state;
         // completes the pending update exceptionally, retrying while asked to
         do {
            // The loop re-reads the job state before each attempt and repeats only when
            // tryComplete answers RETRY; ALREADY_DONE, WAITING_CHILDREN or any other answer ends
            // it.
            state = job.tryComplete(job.getState(), completion);
         } while (state != JobStates.ALREADY_DONE && state != JobStates.WAITING_CHILDREN && state == JobStates.RETRY);
      }

      return Unit.INSTANCE;
   }

   public DataStoreCancelHandler(int arity) {
      super(arity);
   }
}
