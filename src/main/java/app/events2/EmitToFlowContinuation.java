/*
 * Runs as a suspendable two-argument function that emits one stored value into an EventFlow's
 * shared flow, driven as a small state machine on label. invoke builds a fresh copy through create
 * and starts it. invokeSuspend emits on the first pass and, if the emit suspends, finishes on the
 * resumed pass.
 */
package app.events2;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class EmitToFlowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final EventFlow<Object> bus;
   public final Object value;

   public EmitToFlowContinuation(EventFlow<Object> bus, Object value, Continuation<? super EmitToFlowContinuation> completion) {
      super(2, (Continuation) completion);
      this.bus = bus;
      this.value = value;
   }

   @Override
   public final Object invokeSuspend(Object resultData) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A label of 0 means the first pass and 1 means resumption after a suspended emit; any other
      // value ends in an IllegalStateException.
      int label = this.label;
      if (label != 0) {
         if (label != 1) {
            // Shifts each printable ASCII character back by four places to restore the message
            char[] decoded = new char[47];
            for (int i = 0; i < 47; i++) {
               int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (ch <= 127 && ch >= 33) {
                  int shifted = DB.hW(ch, 33, 4, 94);
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  ch = shifted + 33;
               }
               decoded[i] = (char) ch;
            }
            String message = new String(decoded);
            throw new IllegalStateException(message);
         }
         // Rethrows a failure the emit was resumed with, so a failed emit reaches the caller
         // instead of completing with Unit.
         ResultKt.throwOnFailure(resultData);
      } else {
         ResultKt.throwOnFailure(resultData);
         MutableSharedFlow<Object> flow = bus.sharedFlow;
         // Set before emitting so that, if emit suspends and later resumes this continuation,
         // invokeSuspend takes the label-1 branch rather than emitting the value a second time.
         this.label = 1;
         if (flow.emit(value, this) == suspended) {
            return suspended;
         }
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new EmitToFlowContinuation(bus, value, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The first argument goes to create, which does not read it; the new lambda always starts
      // with Unit as its incoming result.
      return ((EmitToFlowContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }
}
