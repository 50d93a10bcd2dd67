/*
 * Waits 800 milliseconds in a coroutine and then clears the live room's call state: the activity's
 * inCall flag, the float video controller's reserved flag, and the duration-text flag on the
 * controller's reserved state if one exists. label 0 starts the delay and 1 resumes after it; any
 * other label throws IllegalStateException. A failed resume result is rethrown, so the reset is
 * skipped in that case.
 */
package app.vibe.tasks;

import kotlin.jvm.functions.Function2;

import app.bonus2.FloatVideoController;

import app.call.controller.events.LiveRoomActivity;

import app.guide.ReservedState;

import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class ResetPlayerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LiveRoomActivity player;
   public int label;

   /**
    * Captures the activity whose state is reset; create passes this reference to each new
    * instance.
    */
   public ResetPlayerLambda(LiveRoomActivity player, Continuation<? super ResetPlayerLambda> completion) {
      super(2, (Continuation) completion);
      this.player = player;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ResetPlayerLambda(this.player, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ResetPlayerLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      int index = 0;
      if (label != 0) {
         if (label != 1) {
            char[] chars = new char[47];
            for (; index < 47; index++) {
               int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
               // Printable ASCII characters are rotated within the 33..126 range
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

         // Resumed after the delay: a failed result is rethrown here and the reset below does not
         // run.
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         // label is set to 1 before delaying so the resumed call skips the delay and goes straight
         // to the reset.
         this.label = 1;
         // If the delay returns without suspending, execution falls through to the reset within
         // the same call.
         if (CoroutineDelay.delay(800L, this) == suspended) {
            return suspended;
         }
      }

      // The reset runs on both paths: right after a delay that did not suspend, or on resume at
      // label 1.
      LiveRoomActivity player = this.player;
      player.inCall = false;
      FloatVideoController controller = player.getController();
      controller.reserved = false;
      ReservedState state = controller.reservedState;
      // reservedState may be null, in which case only the two flags above are cleared.
      if (state != null) {
         state.durationText = false;
      }

      return Unit.INSTANCE;
   }
}
