package app.gamelaunch;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds launchGame's arguments across its single suspension point. Label 1 means it is waiting for
 * the game info fetch.
 */
public final class LaunchGameContinuation extends ContinuationImpl {
   public String gameId;
   public int label;
   public Object result;
   public Context context;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return GameLauncher.launchGame(null, null, this);
   }

   /**
    * This constructor always throws, so build instances with the continuation constructor.
    */
   public LaunchGameContinuation() {
      super(null);
      throw null;
   }

   public LaunchGameContinuation(Continuation continuation) {
      super(continuation);
   }
}
