package app.future;

public final class Waiter {
   /**
    * Marker waiter built without any thread.
    */
   public static final Waiter SENTINEL = new Waiter(0);
   public volatile Thread thread;
   public volatile Waiter next;

   // builds a waiter without registering the current thread
   public Waiter(int marker) {
   }

   public Waiter() {
      // Records the calling thread as the one that waits.
      SubscriptionViewModel.ATOMIC_HELPER.lazySetWaiterThread(this, Thread.currentThread());
   }
}
