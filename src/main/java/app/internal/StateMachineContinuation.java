/*
 * Resumption record for DataReader.read: it keeps the resumed result and re-enters read with
 * itself as the continuation.
 */
package app.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final DataReader owner;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit and keeps the low bits, so label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return this.owner.read(null, this);
   }

   public StateMachineContinuation(DataReader owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }
}
