/*
 * Turns each JSON string from an upstream flow into a UserInfo, or null for an empty string, and
 * emits it to the wrapped collector. emit is a hand-written suspend state machine. The first pass
 * parses and forwards the value. If the downstream emit suspends, EmitContinuation stores the
 * resumed result and calls emit again, which then finishes at label 1.
 */
package app.prefs;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import qp5.mi;
import kotlin.Unit;
import quN.bD;
import kotlin.coroutines.Continuation;

import app.json3.JsonUtil;

public final class UserInfoCollector<T> implements FlowCollector {
   public UserInfoCollector(FlowCollector collector) {
      this.collector = collector;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      EmitContinuation continuation;
      resolve: {
         if (EmitContinuation.class.isInstance(completion)) {
            continuation = (EmitContinuation) (Object) completion;
            // A set sign bit marks a resumption through invokeSuspend, and adding MIN_VALUE clears
            // it: 1 | MIN_VALUE plus MIN_VALUE overflows back to 1.
            if ((continuation.label & Integer.MIN_VALUE) != 0) {
               continuation.label += Integer.MIN_VALUE;
               break resolve;
            }
         }

         // A fresh call wraps the caller's completion in a new continuation starting at label 0.
         continuation = new EmitContinuation(completion);
      }

      Object result = continuation.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (continuation.label) {
      case 0:
         mi.u(result);
         String json = (String) value;
         // A non-String value throws ClassCastException, and a null one throws
         // NullPointerException at length().
         UserInfo info = json.length() > 0 ? (UserInfo) JsonUtil.fromJson2(UserInfo.class, json) : null;

         // The label must be set before the downstream call so that a resume lands in case 1
         // instead of parsing again.
         continuation.label = 1;
         if (this.collector.emit(info, continuation) == suspended) {
            return suspended;
         }
         break;
      case 1:
         mi.u(result);
         break;
      // Any other label is an impossible state and throws IllegalStateException.
      default: {
         // Shifts printable ASCII characters back to recover the message.
         char[] chars = new char[47];
         for (int i = 0; i < 47; i++) {
            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
            if (c <= 127 && c >= 33) {
               c -= 37;
               int shifted = c % 94;
               if (shifted < 0) {
                  shifted += 94;
               }
               c = shifted + 33;
            }
            chars[i] = (char) c;
         }
         throw new IllegalStateException(new String(chars));
      }
      }

      return Unit.INSTANCE;
   }

   final class EmitContinuation extends bD {
      public int label;
      public Object result;

      public EmitContinuation(Continuation completion) {
         super(completion);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         this.result = result;
         this.label |= Integer.MIN_VALUE;
         return UserInfoCollector.this.emit(null, this);
      }
   }

   public final FlowCollector collector;
}
