package app.user;

import com.syradex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;

import java.util.List;

import app.user2.UserInfoRepository;

import app.utils.Cs;

import qp5.nN;

/**
 * Coroutine body that saves a list of basic user infos in the local database and returns the
 * caught error instead of throwing it.
 */
public final class UserListSaver extends quN.g2 implements qFu.pw_2 {
   private Object L$0;
   public final List<UserBasicInfo> $users;

   public UserListSaver(List<UserBasicInfo> users, qxy.al_2<? super UserListSaver> completion) {
      super(2, (qxy.al_2) completion);
      this.$users = users;
   }

   @Override
   public final qxy.al_2<nN> create(Object value, qxy.al_2<?> completion) {
      UserListSaver task = new UserListSaver(this.$users, (qxy.al_2) completion);
      // The value passed to create is kept so invokeSuspend can read it back as the scope.
      task.L$0 = value;
      return (qxy.al_2<nN>) (qxy.al_2) task;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UserListSaver) (Object) this.create((Cs) scope, (qxy.al_2) completion)).invokeSuspend(nN.u);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
      qp5.mi.u($result);
      Cs scope = (Cs) this.L$0;
      List<UserBasicInfo> users = this.$users;
      Object outcome;
      // Save the users to the local database; any failure is wrapped into the result
      try {
         // Getting the repository inside the try means that a failure to obtain it is also
         // returned rather than thrown.
         UserInfoCache.INSTANCE.getClass();
         ((UserInfoRepository) UserInfoCache.database.getValue()).saveBasicInfo(users);
         outcome = nN.u;
      } catch (Throwable e) {
         outcome = new qp5.kg_2.aK(e);
      }
      return new qp5.kg_2<>(outcome);
   }
}
