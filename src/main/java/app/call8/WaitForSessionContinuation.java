/*
 * Continuation that resumes ImKitInitializer.waitForSession, keeping the resume result, label and
 * one saved string.
 */
package app.call8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitForSessionContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public String savedValue;
   public final ImKitInitializer owner;

   public WaitForSessionContinuation(ImKitInitializer owner, Continuation<? super WaitForSessionContinuation> completion) {
      super((Continuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The saved string is passed as both arguments. Unit is returned regardless of what
      // waitForSession produces.
      this.owner.waitForSession(savedValue, savedValue, false);
      return kotlin.Unit.INSTANCE;
   }
}
