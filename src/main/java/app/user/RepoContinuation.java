/*
 * Resumes a suspended UserInfoCache.updateUsers call. invokeSuspend stores the incoming result and
 * sets the sign bit of label so updateUsers treats the call as a resume. It passes null for the
 * list because the saved state lives in this object.
 */
package app.user;

public final class RepoContinuation extends quN.bD {

   public int label;
   public Object result;
   public final UserInfoCache this$;

   public RepoContinuation(UserInfoCache cache, kotlin.coroutines.Continuation<? super RepoContinuation> completion) {
      super((kotlin.coroutines.Continuation) completion);
      this.this$ = cache;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = UserInfoCache.updateUsers(this.this$, null, this);
      if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return new qp5.kg_2<>(outcome);
   }

}
