/*
 * Writes a list of basic user records through saveBasicInfo on UserInfoCache.database as a
 * coroutine body taking two arguments. invoke builds a new instance via create, which copies the
 * list and keeps the scope value in L$0, then runs invokeSuspend with Unit. invokeSuspend never
 * suspends. It returns a qp5.kg_2 holding Unit on success or a qp5.kg_2.aK around any Throwable
 * the save throws.
 */
package app.user;

import com.syradex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;

import java.util.List;

import app.user2.UserInfoRepository;

import app.utils.Cs;

import kotlin.Unit;

public final class UserListSaver extends quN.g2 implements qFu.pw_2 {
   private Object L$0;
   public final List<UserBasicInfo> $users;

   public UserListSaver(List<UserBasicInfo> users, kotlin.coroutines.Continuation<? super UserListSaver> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.$users = users;
   }

   @Override
   public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // A fresh instance per call keeps the template's list while the scope value belongs to this
      // run only.
      UserListSaver task = new UserListSaver(this.$users, (kotlin.coroutines.Continuation) completion);
      task.L$0 = value;
      return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) task;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UserListSaver) (Object) this.create((Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      qp5.mi.u($result);
      Cs scope = (Cs) this.L$0;
      List<UserBasicInfo> users = this.$users;
      Object outcome;
      // Save the users to the local database; any failure is wrapped into the result
      try {
         UserInfoCache.INSTANCE.getClass();
         ((UserInfoRepository) UserInfoCache.database.getValue()).saveBasicInfo(users);
         // Unit marks success because saveBasicInfo's own return value is not used.
         outcome = Unit.INSTANCE;
      } catch (Throwable e) {
         outcome = new qp5.kg_2.aK(e);
      }
      return new qp5.kg_2<>(outcome);
   }
}
