package app.user;

public final class RepoContinuation extends quN.bD {

   public int label;
   public Object result;
   public final UserInfoCache this$;

   public RepoContinuation(UserInfoCache cache, qxy.al_2<? super RepoContinuation> completion) {
      super((qxy.al_2) completion);
      this.this$ = cache;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit flags this continuation as a resume, so updateUsers can tell it from
      // a fresh caller.
      this.label |= Integer.MIN_VALUE;
      Object outcome = UserInfoCache.updateUsers(this.this$, null, this);
      if (outcome == qAu.g.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return new qp5.kg_2<>(outcome);
   }

}
