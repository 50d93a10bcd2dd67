/*
 * Runs UserListViewModel.fetchUsersBatch as a Kotlin suspend lambda, capturing the type, page,
 * keyword and forceRefresh arguments. invoke builds a fresh instance through create and starts
 * invokeSuspend. The state field records progress: 0 launches the fetch, and 1 means the coroutine
 * has resumed after the fetch suspended.
 */
package app.avatar2;

import androidx.appcompat.widget.DB;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LoadFollowsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int state;
   public final UserListViewModel repository;
   public final int type;
   public final int page;
   public final String keyword;
   public final boolean forceRefresh;

   public LoadFollowsCoroutine(UserListViewModel repository, int type, int page, String keyword, boolean forceRefresh, Continuation<? super LoadFollowsCoroutine> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.type = type;
      this.page = page;
      this.keyword = keyword;
      this.forceRefresh = forceRefresh;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new LoadFollowsCoroutine(this.repository, this.type, this.page, this.keyword, this.forceRefresh, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadFollowsCoroutine) (Object) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.state;
      if (state != 0) {
         if (state != 1) {
            // Unknown state: build the exception message and fail.
            char[] chars = new char[47];
            // Each character from 33 to 127 is passed through DB.hW with 33, 4 and 94, gets 94
            // added when the result is negative, and is then offset by 33; other characters are
            // copied as they are.
            for (int i = 0; i < 47; i++) {
               int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (c <= 127 && c >= 33) {
                  int shifted = DB.hW(c, 33, 4, 94);
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  c = shifted + 33;
               }
               chars[i] = (char) c;
            }
            String message = new String(chars);
            throw new IllegalStateException(message);
         }
         // Rethrows any failure the suspended fetch resumed with; otherwise the coroutine
         // completes with Unit.
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         UserListViewModel repository = this.repository;
         int type = this.type;
         int page = this.page;
         String keyword = this.keyword;
         boolean forceRefresh = this.forceRefresh;
         // The state is set before the call so that, if fetchUsersBatch suspends and later resumes
         // this continuation, invokeSuspend takes the resume branch instead of starting the fetch
         // again.
         this.state = 1;
         if (UserListViewModel.fetchUsersBatch(repository, type, page, keyword, forceRefresh, this) == suspended) {
            return suspended;
         }
      }
      return Unit.INSTANCE;
   }
}
