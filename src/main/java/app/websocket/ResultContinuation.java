/*
 * Continuation frame for WsConnection.disconnectInternal. Its fields keep that function's state
 * across suspension, and each resumption stores the result and calls the function again with this
 * frame.
 */
package app.websocket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ResultContinuation extends ContinuationImpl {
   public int label;
   /**
    * mutex and connection hold values that disconnectInternal needs again after it resumes.
    */
   public Mutex mutex;
   public Object result;
   public WsConnection connection;
   public final WsConnection owner;

   public ResultContinuation(WsConnection owner, Continuation<? super ResultContinuation> completion) {
      super((Continuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the call as resumed before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
      return WsConnection.disconnectInternal(this.owner, this);
   }
}
