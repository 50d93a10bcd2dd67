/*
 * Posts ServiceLocator.getFormBody() to UserApi.queryYesterdayViolation and, on success, passes
 * the response message to the view model's liveTitle. State 0 sends the request, and state 1
 * resumes with the result after a suspension. Exceptions from the call, from a failed resume
 * result, or from casting the response are printed with printStackTrace and swallowed. The
 * coroutine then completes with Unit.
 */
package app.avatar2;

import androidx.appcompat.widget.DB;
import app.api3.UserApi;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.response.ServiceLocator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StatusNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 before the request and 1 after it suspended. Any other value throws IllegalStateException.
    */
   public int label;
   public final LiveRoomViewModel viewModel;

   public StatusNotifier(LiveRoomViewModel viewModel, Continuation<? super StatusNotifier> continuation) {
      super(2, (Continuation) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new StatusNotifier(viewModel, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((StatusNotifier) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      done: {
         Throwable error;
         failed: {
            if (label != 0) {
               if (label != 1) {
                  char[] cs = new char[47];
                  for (int i = 0; i < 47; i++) {
                     int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                     if (charAt <= 127 && charAt >= 33) {
                        // In this copy the shifted value comes from DB.hW instead of inline
                        // arithmetic. A negative value is still lifted by 94 before 33 is added.
                        int shifted = DB.hW(charAt, 33, 4, 94);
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
               try {
                  ResultKt.throwOnFailure(result);
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               // This check is outside the try, so a failure handed in at the start propagates
               // rather than being printed.
               ResultKt.throwOnFailure(result);
               try {
                  UserApi api = GsonFactory.getInstance(UserApi.class, true, true);
                  // label is set before the request, so a suspended call resumes in state 1.
                  this.label = 1;
                  result = api.queryYesterdayViolation(ServiceLocator.getFormBody(), this);
                  if (result == suspended) {
                     return suspended;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }
            try {
               ApiResponse response = (ApiResponse) result;
               // A non-success response leaves liveTitle unchanged, and nothing is logged.
               if (response.isSuccess()) {
                  viewModel.liveTitle.i5(response.getMsg());
               }
               break done;
            } catch (Exception e) {
               error = e;
            }
         }
         // Reached only through break failed. The exception is printed, and execution then returns
         // Unit normally.
         error.printStackTrace();
      }
      return Unit.INSTANCE;
   }
}
