/*
 * Provides the same AtomicHelper operations without field updaters, guarding each compare-and-set
 * with the future's monitor and writing waiter fields directly. Swaps are atomic only against
 * other code that locks the same future.
 */
package app.future;

import internal.coroutines.AtomicHelper;

public final class SynchronizedAtomicHelper extends AtomicHelper {
   @Override
   public final boolean compareAndSetWaiters(SubscriptionViewModel future, Waiter expect, Waiter update) {
      // Checking and writing under one lock means two racing calls with the same expect cannot
      // both return true.
      synchronized(future) {
         if (future.waiters != expect) {
            return false;
         }

         future.waiters = update;
      }

      return true;
   }

   @Override
   public final void lazySetWaiterNext(Waiter waiter, Waiter next) {
      // A plain write to the volatile field; only one field changes, so no lock is taken.
      waiter.next = next;
   }

   @Override
   public final boolean compareAndSetListeners(SubscriptionViewModel future, Listener expect, Listener update) {
      synchronized(future) {
         if (future.listeners != expect) {
            return false;
         }

         future.listeners = update;
      }

      return true;
   }

   @Override
   public final boolean compareAndSetValue(SubscriptionViewModel future, Object expect, Object update) {
      synchronized(future) {
         if (future.value != expect) {
            return false;
         }

         future.value = update;
      }

      return true;
   }

   @Override
   public final void lazySetWaiterThread(Waiter waiter, Thread newValue) {
      waiter.thread = newValue;
   }
}
