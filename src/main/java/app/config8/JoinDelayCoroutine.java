/*
 * Coroutine that waits 300 ms, then passes a LayoutConfig with a fixed name and default settings
 * to PushEngineController.collectEvents, and suspends until that call completes. step records
 * progress: 0 before the delay, 1 after it and 2 after collectEvents. Any other value throws
 * IllegalStateException with a message built by character rotation.
 */
package app.config8;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class JoinDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int step;
   public final PushEngineController controller;

   public JoinDelayCoroutine(PushEngineController controller, Continuation<? super JoinDelayCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.controller = controller;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new JoinDelayCoroutine(this.controller, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((JoinDelayCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int step = this.step;
      // index is shared by both loops; only one loop runs per call because the first always ends
      // by throwing, so the second starts at 0.
      int index = 0;
      if (step != 0) {
         if (step != 1) {
            if (step == 2) {
               // Step 2 means collectEvents has finished, so the run ends with Unit.
               ResultKt.throwOnFailure(result);
               return Unit.INSTANCE;
            }

            char[] chars = new char[47];

            for (; index < 47; index++) {
               int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
               if (ch <= 127 && ch >= 33) {
                  ch -= 37;
                  int shifted = ch % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }

                  ch = shifted + 33;
               }

               chars[index] = (char) ch;
            }

            String message = new String(chars);
            throw new IllegalStateException(message);
         }

         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         this.step = 1;
         // step is set before the delay so a resume goes straight to building the config; if delay
         // returns without suspending, control falls through at once.
         if (DelayKt.delay(300L, this) == suspended) {
            return suspended;
         }
      }

      char[] nameChars = new char[8];

      for (; index < 8; index++) {
         int ch = "vxgcmrmx".charAt(index);
         if (ch <= 127 && ch >= 33) {
            ch -= 37;
            int shifted = ch % 94;
            if (shifted < 0) {
               shifted += 94;
            }

            ch = shifted + 33;
         }

         nameChars[index] = (char) ch;
      }

      String name = new String(nameChars);
      // Mask 62 is 2+4+8+16+32, so priority, container, enabled and mode take their defaults,
      // which equal the values already passed; bit 32 is not read by the constructor.
      LayoutConfig config = new LayoutConfig(name, 0, null, false, 0, 62);
      this.step = 2;
      // Setting step to 2 first means a resume after a suspended collectEvents returns Unit
      // without building the config again.
      if (this.controller.collectEvents(config, this) == suspended) {
         return suspended;
      }

      return Unit.INSTANCE;
   }
}
