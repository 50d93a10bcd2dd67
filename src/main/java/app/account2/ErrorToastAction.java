/*
 * Shows the captured message as a short toast. LoginFlowAction runs it on the main dispatcher
 * through withContext, so the toast appears from the main thread.
 */
package app.account2;

import app.activity.ToastUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorToastAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $message;

   /**
    * The message is captured at construction, and create copies it into each new instance.
    */
   public ErrorToastAction(String message, Continuation<? super ErrorToastAction> completion) {
      super(2, (Continuation) completion);
      this.$message = message;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ErrorToastAction(this.$message, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ErrorToastAction) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // There is no suspension point, so no label is needed. A failure passed in through result is
      // rethrown before any toast is shown.
      ResultKt.throwOnFailure(result);
      ToastUtils.showShortToast(this.$message);
      return Unit.INSTANCE;
   }
}
