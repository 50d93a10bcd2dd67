/*
 * Sends a welcome request through AccountApi's default sendWelcome helper and discards whatever it
 * returns. State 0 makes the call, and state 1 resumes after it suspended. Exceptions from the
 * call, or from a failed resumed result, are printed with printStackTrace and swallowed, so the
 * task still completes with Unit.
 */
package app.avatar2;

import app.api3.AccountApi;
import app.net5.GsonFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PrefetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 before the call and 1 after it suspended. Any other value throws IllegalStateException.
    */
   public int label;

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // The arity 2 passed here matches Function2, and each create yields an instance whose label
      // starts at 0.
      return (Continuation<Unit>) (Continuation) new PrefetchTask(2, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PrefetchTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      done: {
         Throwable error;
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
            try {
               // A failed resume result is rethrown here and caught, so it is printed rather than
               // propagated.
               ResultKt.throwOnFailure(result);
               break done;
            } catch (Exception e) {
               error = e;
            }
         } else {
            ResultKt.throwOnFailure(result);
            try {
               AccountApi api = GsonFactory.getInstance(AccountApi.class, true, true);
               // label is set before the call, so the resume goes to state 1.
               this.label = 1;
               if (AccountApi.AccountApiDefaults.sendWelcomeDefault(api, this) == suspended) {
                  return suspended;
               }
               break done;
            } catch (Exception e) {
               error = e;
            }
         }
         // Both catch paths converge here. Successful paths skip this through break done.
         error.printStackTrace();
      }
      return Unit.INSTANCE;
   }

   /**
    * This constructor always throws NullPointerException through throw null, so usable instances
    * come only from the two-argument constructor.
    */
   public PrefetchTask() {
      super(0);
      throw null;
   }

   public PrefetchTask(int arity, Continuation continuation) {
      super(arity, continuation);
   }
}
