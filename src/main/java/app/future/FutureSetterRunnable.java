/*
 * Copies a finished task's result into the owning future and completes that future, but only while
 * the owner's value still holds this runnable as its placeholder.
 */
package app.future;

import futures.FutureResult;

public final class FutureSetterRunnable implements Runnable {
   public final SubscriptionViewModel owner;
   public final FutureResult task;

   @Override
   public final void run() {
      SubscriptionViewModel future = this.owner;
      if (future.value == this) {
         Object value = SubscriptionViewModel.getFutureValue(this.task);
         // The swap fails if another thread changed the value after the check above, so only the
         // thread that wins it calls complete.
         if (SubscriptionViewModel.ATOMIC_HELPER.compareAndSetValue(future, this, value)) {
            SubscriptionViewModel.complete(future);
         }
      }

   }

   public FutureSetterRunnable(SubscriptionViewModel owner, FutureResult task) {
      this.owner = owner;
      this.task = task;
   }
}
