/*
 * Carries out the AtomicHelper operations on SubscriptionViewModel and Waiter fields through five
 * AtomicReferenceFieldUpdater instances, one per field, all supplied by the constructor. The three
 * compare-and-set methods retry a failed swap while the field still reads the expected value, so a
 * false result only comes from a real mismatch. The two lazy setters use lazySet, an ordered write
 * that other threads may not see at once.
 */
package app.future;

import internal.coroutines.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeAtomicHelper extends AtomicHelper {
   public final AtomicReferenceFieldUpdater waiterThreadUpdater;
   public final AtomicReferenceFieldUpdater waiterNextUpdater;
   public final AtomicReferenceFieldUpdater waitersUpdater;
   public final AtomicReferenceFieldUpdater listenersUpdater;
   public final AtomicReferenceFieldUpdater valueUpdater;

   @Override
   public final boolean compareAndSetWaiters(SubscriptionViewModel future, Waiter expect, Waiter update) {
      boolean result;
      // A failed compareAndSet is tried again only when a fresh read still equals expect; only an
      // actual mismatch ends the loop with false.
      while(true) {
         AtomicReferenceFieldUpdater updater = this.waitersUpdater;
         if (updater.compareAndSet(future, (Object)expect, (Object)update)) {
            result = true;
            break;
         }

         // If another thread has already replaced the head, false is returned instead of spinning.
         Object current = updater.get(future);
         if (current != expect) {
            result = false;
            break;
         }
      }

      return result;
   }

   @Override
   public final void lazySetWaiterNext(Waiter waiter, Waiter next) {
      // lazySet keeps the write ordered after earlier writes, but readers may briefly still see
      // the old next link.
      this.waiterNextUpdater.lazySet(waiter, (Object)next);
   }

   @Override
   public final boolean compareAndSetValue(SubscriptionViewModel future, Object expect, Object update) {
      boolean result;
      while(true) {
         AtomicReferenceFieldUpdater updater = this.valueUpdater;
         if (updater.compareAndSet(future, expect, update)) {
            result = true;
            break;
         }

         // Same retry rule as the waiters swap: a false result means the value field really held
         // something other than expect.
         Object current = updater.get(future);
         if (current != expect) {
            result = false;
            break;
         }
      }

      return result;
   }

   @Override
   public final boolean compareAndSetListeners(SubscriptionViewModel future, Listener expect, Listener update) {
      boolean result;
      while(true) {
         AtomicReferenceFieldUpdater updater = this.listenersUpdater;
         if (updater.compareAndSet(future, (Object)expect, (Object)update)) {
            result = true;
            break;
         }

         Object current = updater.get(future);
         if (current != expect) {
            result = false;
            break;
         }
      }

      return result;
   }

   @Override
   public final void lazySetWaiterThread(Waiter waiter, Thread newValue) {
      // Same lazySet ordering as the next link; the thread field may briefly read as its old value
      // elsewhere.
      this.waiterThreadUpdater.lazySet(waiter, newValue);
   }

   /**
    * Each updater must target the field its name matches on the right class; the constructor
    * stores them without checking.
    */
   public SafeAtomicHelper(AtomicReferenceFieldUpdater waiterThreadUpdater, AtomicReferenceFieldUpdater waiterNextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
      this.waiterThreadUpdater = waiterThreadUpdater;
      this.waiterNextUpdater = waiterNextUpdater;
      this.waitersUpdater = waitersUpdater;
      this.listenersUpdater = listenersUpdater;
      this.valueUpdater = valueUpdater;
   }
}
