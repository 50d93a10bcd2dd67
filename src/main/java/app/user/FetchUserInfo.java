package app.user;

import app.user2.UserInfoRepository;

import app.utils.Cs;

import qp5.nN;

/**
 * Coroutine body that looks up one user by id in the local database. It returns either the lookup
 * or the caught error, never throwing it.
 */
public final class FetchUserInfo extends quN.g2 implements qFu.pw_2 {
   private Object L$0;
   public final String $userId;

   public FetchUserInfo(String userId, qxy.al_2<? super FetchUserInfo> completion) {
      super(2, (qxy.al_2) completion);
      this.$userId = userId;
   }

   @Override
   public final qxy.al_2<nN> create(Object value, qxy.al_2<?> completion) {
      FetchUserInfo task = new FetchUserInfo(this.$userId, (qxy.al_2) completion);
      // The value passed to create is kept so invokeSuspend can read it back as the scope.
      task.L$0 = value;
      return (qxy.al_2<nN>) (qxy.al_2) task;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchUserInfo) (Object) this.create((Cs) scope, (qxy.al_2) completion)).invokeSuspend(nN.u);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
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
      // The lookup result and a caught error both come back through the same wrapper.
      return new qp5.kg_2<>(outcome);
   }
}
