package app.future;

import errors.CodedException;

/**
 * Holds the cause with which a future failed. The cause is never null.
 */
public final class Failure {
   public static final Failure FAILURE_FALLBACK = new Failure(new CodedException("Failure occurred while trying to finish a future.", 2));
   public final Throwable cause;

   public Failure(Throwable cause) {
      // reading the flag makes sure the future class is initialized
      boolean generateCauses = SubscriptionViewModel.GENERATE_CANCELLATION_CAUSES;
      // rejects a null cause
      cause.getClass();
      this.cause = cause;
   }
}
