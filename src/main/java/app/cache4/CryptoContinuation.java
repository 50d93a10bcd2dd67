/*
 * Suspension state for KeyManager.obtainSession. invokeSuspend stores the resumed result, sets the
 * top bit of state to mark a resume, and re-enters obtainSession with this object.
 */
package app.cache4;

public final class CryptoContinuation extends quN.bD {
   public Object result;
   public int state;
   public qWc.al_2 context;
   public final KeyManager owner;

   public CryptoContinuation(KeyManager owner, kotlin.coroutines.Continuation<? super CryptoContinuation> completion) {
      super((kotlin.coroutines.Continuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= 0x80000000;
      return KeyManager.obtainSession(this.owner, this);
   }
}
