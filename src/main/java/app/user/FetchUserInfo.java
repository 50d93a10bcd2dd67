/*
 * Looks up one user record by uid through UserInfoCache.database as a coroutine body taking two
 * arguments. invoke builds a fresh instance through create, which copies the uid and keeps the
 * scope value in L$0, then runs invokeSuspend at once with Unit. invokeSuspend never suspends and
 * returns a qp5.kg_2 holding either the findByUid result or a qp5.kg_2.aK around the caught
 * Throwable.
 */
package app.user;

import app.user2.UserInfoRepository;

import app.utils.Cs;

import kotlin.Unit;

public final class FetchUserInfo extends quN.g2 implements qFu.pw_2 {
   private Object L$0;
   public final String $userId;

   public FetchUserInfo(String userId, kotlin.coroutines.Continuation<? super FetchUserInfo> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.$userId = userId;
   }

   @Override
   public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // A new instance per call keeps each run's scope value apart from the template instance,
      // which holds only the uid.
      FetchUserInfo task = new FetchUserInfo(this.$userId, (kotlin.coroutines.Continuation) completion);
      task.L$0 = value;
      return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) task;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchUserInfo) (Object) this.create((Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      qp5.mi.u($result);
      Cs scope = (Cs) this.L$0;
      String userId = this.$userId;
      Object outcome;
      // Read the user from the local database; any failure is wrapped into the result
      try {
         UserInfoCache.INSTANCE.getClass();
         outcome = ((UserInfoRepository) UserInfoCache.database.getValue()).findByUid(userId);
      } catch (Throwable e) {
         outcome = new qp5.kg_2.aK(e);
      }
      return new qp5.kg_2<>(outcome);
   }
}
