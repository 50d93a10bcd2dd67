/*
 * Applies a transform to one user's basic info, then writes the result to userCache and through
 * UserInfoCache.updateUsers. invokeSuspend runs on label. State 0 finds the user, state 1 resumes
 * after a lookup that suspended, and state 2 resumes after a suspended updateUsers call and just
 * returns Unit.
 */
package app.user;

import com.syradex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;

import java.util.Collections;
import java.util.List;

import app.utils.Cs;

import kotlin.Unit;

public final class UserInfoUpdater extends quN.g2 implements qFu.pw_2 {
   public int label;
   public final String userId;
   public final kotlin.jvm.functions.Function1<UserBasicInfo, UserBasicInfo> transform;

   public UserInfoUpdater(String userId, kotlin.jvm.functions.Function1<? super UserBasicInfo, UserBasicInfo> transform, kotlin.coroutines.Continuation<? super UserInfoUpdater> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.userId = userId;
      this.transform = (kotlin.jvm.functions.Function1<UserBasicInfo, UserBasicInfo>) transform;
   }

   @Override
   public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // Each run gets a new instance at label 0 with the same uid and transform; the scope value
      // is not kept.
      return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new UserInfoUpdater(userId, this.transform, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UserInfoUpdater) (Object) this.create((Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons workResult = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      if (state != 0) {
         if (state != 1) {
            if (state == 2) {
               qp5.mi.u($result);
               ((qp5.kg_2) $result).getClass();
               return Unit.INSTANCE;
            }
            // Labels above 2 are invalid; the message is built by shifting the printable
            // characters of a fixed string before an IllegalStateException is thrown.
            char[] cArr = new char[47];
            for (int i = 0; i < 47; i++) {
               int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (charAt <= 127 && charAt >= 33) {
                  charAt -= 37;
                  int shifted = charAt % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               cArr[i] = (char) charAt;
            }
            String message = new String(cArr);
            throw new IllegalStateException(message);
         }
         qp5.mi.u($result);
      } else {
         qp5.mi.u($result);
         UserInfoCache cache = UserInfoCache.INSTANCE;
         // label is set to 1 before the lookup so that, if qOz.gK.eI suspends, the resume lands in
         // the branch that goes straight to the transform with the looked-up user.
         this.label = 1;
         cache.getClass();
         String userId = this.userId;
         // Use the cached user if present, otherwise load it on the cache's dispatcher
         if (userId == null) {
            // A null uid gives a null user, so nothing is transformed or saved and the method
            // returns Unit.
            $result = null;
         } else {
            UserBasicInfo cached = UserInfoCache.INSTANCE.getUser(userId);
            if (cached == null) {
               UserLookupTask task = new UserLookupTask(userId, null);
               $result = qOz.gK.eI(UserInfoCache.scope, task, this);
            } else {
               $result = cached;
            }
         }
         if ($result == workResult) {
            return workResult;
         }
      }

      UserBasicInfo info = (UserBasicInfo) $result;
      if (info != null) {
         UserBasicInfo updated = this.transform.invoke(info);
         // The updated value is cached under the uid of the info before the transform, so a
         // transform that changes the uid still replaces the original entry.
         UserInfoCache.userCache.put(info.getUid(), updated);
         UserInfoCache cache = UserInfoCache.INSTANCE;
         List users = Collections.singletonList(updated);
         // label 2 is set first so that a suspended updateUsers resumes in the branch that returns
         // Unit without transforming again.
         this.label = 2;
         if (cache.updateUsers(users, this) == workResult) {
            return workResult;
         }
      }

      return Unit.INSTANCE;
   }
}
