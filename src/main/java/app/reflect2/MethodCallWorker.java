/*
 * Coroutine body that calls a stored reflective Method on a stored target with stored arguments
 * and discards the call's return value. create copies all three fields into a new instance bound
 * to the new completion, and invoke starts that instance with Unit.
 */
package app.reflect2;

import java.lang.reflect.Method;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MethodCallWorker extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Method method;
   public final Object callee;
   public final Object[] args;

   public MethodCallWorker(Method method, Object callee, Object[] args, Continuation<? super MethodCallWorker> $completion) {
      super(2, (Continuation) $completion);
      this.method = method;
      this.callee = callee;
      this.args = args;
   }

   @Override
   public final Continuation<Unit> create(final Object value, Continuation<?> $completion) {
      return (Continuation<Unit>) (Continuation) (new MethodCallWorker(this.method, this.callee, this.args, (Continuation) $completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((MethodCallWorker) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object $result) {
      try {
         final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure($result);
         Object callee = this.callee;
         Object[] args = this.args;
         // A null argument array becomes an empty one, which fits a method that takes no
         // parameters.
         if (args == null) {
            args = new Object[0];
         }

         // A fresh copy of the array is passed, so the stored array itself is not the one given to
         // Method.invoke.
         args = Arrays.copyOf(args, args.length);
         this.method.invoke(callee, args);
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Anything Method.invoke throws, including its InvocationTargetException wrapper around
         // the target's own exception, reaches the caller unchanged.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions from Method.invoke without wrapping them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
