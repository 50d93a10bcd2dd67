/*
 * Runs a two-step coroutine that asks UserRepository to refresh the free-chat status and then
 * finishes with Unit. label 0 starts the refresh, 1 resumes after it, and any other value throws
 * IllegalStateException. No errors are caught here, so a failed start or resume result reaches the
 * caller.
 */
package app.vibe.tasks;

import androidx.appcompat.widget.DB;

import kotlin.jvm.functions.Function2;

import app.user.UserRepository;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class PlaceholderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;

   public PlaceholderLambda() {
      super(0);
      throw null;
   }

   /**
    * Called by create with arity 2, matching the two-argument invoke; it sets no other state.
    */
   public PlaceholderLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each launch gets a fresh instance, so label starts at 0 and no state is shared between
      // runs.
      return (Continuation<Unit>) (Continuation) new PlaceholderLambda(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PlaceholderLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         UserRepository repository = UserRepository.INSTANCE;
         // label is set before the call so a resumed invokeSuspend goes to case 1 instead of
         // starting the refresh again.
         this.label = 1;
         if (repository.refreshFreeChatStatus(this) == suspended) {
            return suspended;
         }
         break;
      case 1:
         // On resume the refresh result is only checked for failure; its value is otherwise
         // ignored.
         ResultKt.throwOnFailure(result);
         break;
      default:
         // Builds the exception message one character at a time from a fixed string before
         // throwing.
         char[] chars = new char[47];
         for (int index = 0; index < 47; index++) {
            int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
            // Printable ASCII characters are rotated within the 33..126 range
            if (ch <= 127 && ch >= 33) {
               int shifted = DB.hW(ch, 33, 4, 94);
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

      return Unit.INSTANCE;
   }
}
