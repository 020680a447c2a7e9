/*
 * A suspend lambda that, given a State, reports whether it is the very instance that was expected,
 * with an expected FailedState or FinalState always giving false. invoke makes a fresh copy bound
 * to the argument through create and runs it at once, so value belongs to that copy only.
 */
package app.internal;

import internal.coroutines.CoroutineSupportKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateCheckContinuation extends SuspendLambda implements Function2 {
   public final State expected;
   public Object value;

   @Override
   public final Object invokeSuspend(Object result) {
      // The resume result is only checked for failure; invoke passes Unit, so it carries no data.
      CoroutineSupportKt.throwOnFailure(result);
      State current = (State)this.value;
      State expected = this.expected;
      // Compares by identity, not equals, and the Boolean result is boxed.
      return !(expected instanceof FailedState) && !(expected instanceof FinalState) && current == expected;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      StateCheckContinuation continuation = new StateCheckContinuation(this.expected, completion);
      continuation.value = value;
      return continuation;
   }

   public StateCheckContinuation(State expected, Continuation completion) {
      super(2, completion);
      this.expected = expected;
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      return ((StateCheckContinuation)this.create((State)state, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
