/*
 * Coroutine body that suspends until an OnlineCountState holding a ResponseInfo completes and then
 * returns its value. It is written as a two-state machine driven by label.
 */
package app.websocket;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.lib_commons.websocket.data.ResponseInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.utils.OnlineCountState;

public final class ResponseInfoLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final OnlineCountState<ResponseInfo> deferred;

   public ResponseInfoLambda(OnlineCountState<ResponseInfo> deferred, Continuation<? super ResponseInfoLambda> completion) {
      super(2, (Continuation) completion);
      this.deferred = deferred;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ResponseInfoLambda(this.deferred, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ResponseInfoLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      if (label != 0) {
         if (label != 1) {
            // unexpected state: build the error text and fail
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (c <= 127 && c >= 33) {
                  // Each printable character goes through DB.hW and is wrapped into the printable
                  // range by adding 94 when negative. Characters outside 33 through 127, such as
                  // spaces, are copied unchanged.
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
         // On resumption a failed result is rethrown here; otherwise the delivered value is
         // returned as it is.
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         // label must be 1 before awaiting, so that when await suspends and later resumes this
         // body, the label-1 branch takes the delivered result.
         this.label = 1;
         result = this.deferred.await(this);
         // If await completes at once, its value is returned directly; otherwise the suspension
         // marker goes back to the caller.
         if (result == suspended) {
            return suspended;
         }
      }
      return result;
   }
}
