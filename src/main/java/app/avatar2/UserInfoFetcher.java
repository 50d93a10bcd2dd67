/*
 * Asks UserRepository for the current user info and, when the result is non-null, hands it to the
 * liveData of the view model held in the repository field. State 0 makes the request, and state 1
 * resumes with its result after a suspension. Nothing is caught, so a failed request propagates to
 * the launching scope.
 */
package app.avatar2;

import app.user.UserRepository;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UserInfoFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 before the request and 1 after it suspended. Any other value throws IllegalStateException.
    */
   public int label;
   /**
    * Despite its name, this holds the UserInfoViewModel whose liveData receives the fetched user.
    */
   public final UserInfoViewModel repository;

   public UserInfoFetcher(UserInfoViewModel repository, Continuation<? super UserInfoFetcher> continuation) {
      super(2, (Continuation) continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new UserInfoFetcher(repository, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((UserInfoFetcher) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      if (label != 0) {
         if (label != 1) {
            char[] cs = new char[47];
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
               cs[i] = (char) charAt;
            }
            String message = new String(cs);
            throw new IllegalStateException(message);
         }
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         UserRepository userRepository = UserRepository.INSTANCE;
         // label is set before the request, so a suspended call resumes in state 1.
         this.label = 1;
         result = UserRepository.requestUserInfo(userRepository, this);
         if (result == suspended) {
            return suspended;
         }
      }
      // The cast accepts null, so a missing user reaches the null check below instead of failing
      // here.
      UserInfo info = (UserInfo) result;
      androidx.lifecycle.zM<UserInfo> liveData = repository.liveData;
      // A null result ends the coroutine without touching liveData, so the previous value stays in
      // place.
      if (info == null) {
         return Unit.INSTANCE;
      }
      liveData.i5(info);
      return Unit.INSTANCE;
   }
}
